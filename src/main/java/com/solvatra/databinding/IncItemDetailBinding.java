/*
 * Binds the inc_item_detail layout, resolving an icon, four text views and a nested LinearLayout,
 * all reachable through final fields. Both inflate overloads end in bind, which searches the six
 * ids in field order under the root and throws a NullPointerException naming the first one not
 * found. The root is cast to LinearLayout only after all six are present.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

/**
 * Binding for inc_item_detail, the title, description and reminder lines under a card.
 */
public final class IncItemDetailBinding implements ViewBinding {
  /**
   * Distinct from wrapperReminder: findChildViewById searches only the root's descendants, so the
   * root itself is never matched by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconRemind;

  @NonNull
  public final TextView tvItemDateMatch;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvRemindStatus;

  @NonNull
  public final LinearLayout wrapperReminder;

  private IncItemDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIconRemind,
      @NonNull TextView tvItemDateMatch, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemTitle, @NonNull TextView tvRemindStatus,
      @NonNull LinearLayout wrapperReminder) {
    this.rootView = rootView;
    this.imgIconRemind = imgIconRemind;
    this.tvItemDateMatch = tvItemDateMatch;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
    this.tvRemindStatus = tvRemindStatus;
    this.wrapperReminder = wrapperReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root; with true it would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.inc_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncItemDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      // Example: with only tv_item_desc absent, the first two finds succeed, id becomes
      // tv_item_desc, and the break carries that id to the message.
      id = R.id.img_icon_remind;
      ImageView imgIconRemind = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRemind == null) {
        break missingId;
      }

      id = R.id.tv_item_date_match;
      TextView tvItemDateMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDateMatch == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_status;
      TextView tvRemindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindStatus == null) {
        break missingId;
      }

      id = R.id.wrapper_reminder;
      LinearLayout wrapperReminder = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReminder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; all six views are non-null at this
      // point.
      return new IncItemDetailBinding((LinearLayout) rootView, imgIconRemind, tvItemDateMatch,
          tvItemDesc, tvItemTitle, tvRemindStatus, wrapperReminder);
    }
    // Runs only after a break, with id still holding the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
