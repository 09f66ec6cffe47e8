/*
 * Binds the inc_subscription_call_center layout, a LinearLayout holding a close button and two
 * description texts, to typed fields. The inflate overloads produce the root, and bind checks the
 * three children by id before calling the private constructor. bind throws for the first child
 * that is absent.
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

public final class IncSubscriptionCallCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MolaButtonView btnClose;

  @NonNull
  public final TextView tvDescEn;

  @NonNull
  public final TextView tvDescId;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout wrapperSubscriptionCallCenter;

  private IncSubscriptionCallCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MolaButtonView btnClose, @NonNull TextView tvDescEn, @NonNull TextView tvDescId,
      @NonNull LinearLayout wrapperSubscriptionCallCenter) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDescEn = tvDescEn;
    this.tvDescId = tvDescId;
    this.wrapperSubscriptionCallCenter = wrapperSubscriptionCallCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSubscriptionCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSubscriptionCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the root is added to that
    // parent only when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_subscription_call_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSubscriptionCallCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Checked in the order btn_close, tv_desc_en, tv_desc_id; when one is null the block is left
    // with id naming it.
    missingId: {
      id = R.id.btn_close;
      MolaButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_desc_en;
      TextView tvDescEn = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEn == null) {
        break missingId;
      }

      id = R.id.tv_desc_id;
      TextView tvDescId = ViewBindings.findChildViewById(rootView, id);
      if (tvDescId == null) {
        break missingId;
      }

      // No lookup is needed since this is the root; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      LinearLayout wrapperSubscriptionCallCenter = (LinearLayout) rootView;

      return new IncSubscriptionCallCenterBinding((LinearLayout) rootView, btnClose, tvDescEn,
          tvDescId, wrapperSubscriptionCallCenter);
    }
    // E.g. a layout without tv_desc_id yields Missing required view with ID:
    // com.solvatra:id/tv_desc_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
