/*
 * Binds inc_parental_blocker_blocked, holding its button view and two text views as final fields
 * under a LinearLayout root. Both inflate overloads inflate without attaching and call bind. bind
 * looks up mbv_ok_btn, tv_content and tv_title in that order and throws a NullPointerException
 * naming the first absent id.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

/**
 * Binding for inc_parental_blocker_blocked, the panel shown when the menu is not allowed.
 */
public final class IncParentalBlockerBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns findChildViewById's result straight to this type, so a view with this id of
   * another class throws ClassCastException.
   */
  @NonNull
  public final MolaButtonView mbvOkBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private IncParentalBlockerBlockedBinding(@NonNull LinearLayout rootView,
      @NonNull MolaButtonView mbvOkBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mbvOkBtn = mbvOkBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncParentalBlockerBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncParentalBlockerBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; attaching is done below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.inc_parental_blocker_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncParentalBlockerBlockedBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.mbv_ok_btn;
      MolaButtonView mbvOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (mbvOkBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Ids are app-wide and tv_title is looked up by other bindings too; only this root's
      // descendants are searched.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncParentalBlockerBlockedBinding((LinearLayout) rootView, mbvOkBtn, tvContent,
          tvTitle);
    }
    // Unreachable once all three views are found, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
