/*
 * Binds the inc_subscription_info layout, a LinearLayout root with an OK button, an icon, and
 * title and body texts, to typed fields. Views flow from either inflate overload into bind, which
 * resolves each child by id. bind then passes the four children plus the root to the private
 * constructor, or throws naming the first child it cannot find.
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

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class IncSubscriptionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MolaButtonView btnInfoOk;

  @NonNull
  public final ImageView ivSubsIcon;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Alias of rootView: bind sets both from the same cast of the root.
   */
  @NonNull
  public final LinearLayout wrapperSubscriptionInfo;

  private IncSubscriptionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MolaButtonView btnInfoOk, @NonNull ImageView ivSubsIcon,
      @NonNull TextView tvInfoText, @NonNull TextView tvInfoTitle,
      @NonNull LinearLayout wrapperSubscriptionInfo) {
    this.rootView = rootView;
    this.btnInfoOk = btnInfoOk;
    this.ivSubsIcon = ivSubsIcon;
    this.tvInfoText = tvInfoText;
    this.tvInfoTitle = tvInfoTitle;
    this.wrapperSubscriptionInfo = wrapperSubscriptionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the overload below never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_subscription_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSubscriptionInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The order of checks is btn_info_ok, iv_subs_icon, tv_info_text, tv_info_title; if several
    // are absent, only the earliest is reported.
    missingId: {
      id = R.id.btn_info_ok;
      MolaButtonView btnInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoOk == null) {
        break missingId;
      }

      id = R.id.iv_subs_icon;
      ImageView ivSubsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsIcon == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error below.
      LinearLayout wrapperSubscriptionInfo = (LinearLayout) rootView;

      return new IncSubscriptionInfoBinding((LinearLayout) rootView, btnInfoOk, ivSubsIcon,
          tvInfoText, tvInfoTitle, wrapperSubscriptionInfo);
    }
    // Resolves id, which still holds the lookup that failed, to its resource name for the
    // exception message, e.g. com.solvatra:id/iv_subs_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
