/*
 * Binds the inc_subscription_order_detail layout, a RelativeLayout root, to typed fields. These
 * cover a back-navigation include, a subscribe button view, a set of price, label and status
 * texts, and a loading container. Either inflate overload yields the root, and bind resolves every
 * child by id in a fixed order, wrapping the included back layout in its own LayoutBackBinding
 * before continuing. Once every looked-up child is found, they go with the root to the private
 * constructor; the first absent one stops binding with an exception.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class IncSubscriptionOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included back layout, built by bind from the view found under inc_back
   * rather than held as a plain View.
   */
  @NonNull
  public final LayoutBackBinding incBack;

  @NonNull
  public final MolaButtonView mbvSubscribe;

  @NonNull
  public final TextView tvChargeIndihome;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvLabelLoading;

  @NonNull
  public final TextView tvLabelPpn;

  @NonNull
  public final TextView tvLabelSubtotal;

  @NonNull
  public final TextView tvLabelTotal;

  @NonNull
  public final TextView tvPpn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubsOrderPackage;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * A LinearLayout container looked up like the texts; bind requires it to exist but does not
   * check its visibility.
   */
  @NonNull
  public final LinearLayout vwLoading;

  /**
   * Same RelativeLayout as rootView, filled from one cast of the root in bind.
   */
  @NonNull
  public final RelativeLayout wrapperSubscriptionOrderDetail;

  private IncSubscriptionOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBackBinding incBack, @NonNull MolaButtonView mbvSubscribe,
      @NonNull TextView tvChargeIndihome, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvLabelLoading,
      @NonNull TextView tvLabelPpn, @NonNull TextView tvLabelSubtotal,
      @NonNull TextView tvLabelTotal, @NonNull TextView tvPpn, @NonNull TextView tvPrice,
      @NonNull TextView tvSubsOrderPackage, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice, @NonNull LinearLayout vwLoading,
      @NonNull RelativeLayout wrapperSubscriptionOrderDetail) {
    this.rootView = rootView;
    this.incBack = incBack;
    this.mbvSubscribe = mbvSubscribe;
    this.tvChargeIndihome = tvChargeIndihome;
    this.tvErrorMessage = tvErrorMessage;
    this.tvExpiredTime = tvExpiredTime;
    this.tvLabelLoading = tvLabelLoading;
    this.tvLabelPpn = tvLabelPpn;
    this.tvLabelSubtotal = tvLabelSubtotal;
    this.tvLabelTotal = tvLabelTotal;
    this.tvPpn = tvPpn;
    this.tvPrice = tvPrice;
    this.tvSubsOrderPackage = tvSubsOrderPackage;
    this.tvSubtotal = tvSubtotal;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.vwLoading = vwLoading;
    this.wrapperSubscriptionOrderDetail = wrapperSubscriptionOrderDetail;
  }

  /**
   * Returns the RelativeLayout root; incBack's views are inside this tree too, reached through
   * that nested binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSubscriptionOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own with no parent; the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSubscriptionOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds the root's layout params for that container while
    // still returning the root, not the parent, so bind receives the right view; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.inc_subscription_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSubscriptionOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below, and whichever returns null first ends the block with id
    // naming it; e.g. missing both tv_ppn and tv_price reports tv_ppn.
    missingId: {
      id = R.id.inc_back;
      // Found as a plain View because the include is bound separately; only its presence is
      // checked here.
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      // Binds the include before the remaining lookups, so whatever LayoutBackBinding.bind does
      // with this view happens even if a later child turns out to be missing.
      LayoutBackBinding binding_incBack = LayoutBackBinding.bind(incBack);

      id = R.id.mbv_subscribe;
      MolaButtonView mbvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mbvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_charge_indihome;
      TextView tvChargeIndihome = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeIndihome == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tv_label_loading;
      TextView tvLabelLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLoading == null) {
        break missingId;
      }

      id = R.id.tv_label_ppn;
      TextView tvLabelPpn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPpn == null) {
        break missingId;
      }

      id = R.id.tv_label_subtotal;
      TextView tvLabelSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      TextView tvLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.id.tv_ppn;
      TextView tvPpn = ViewBindings.findChildViewById(rootView, id);
      if (tvPpn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subs_order_package;
      TextView tvSubsOrderPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsOrderPackage == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.vw_loading;
      LinearLayout vwLoading = ViewBindings.findChildViewById(rootView, id);
      if (vwLoading == null) {
        break missingId;
      }

      // The root is cast instead of searched, so it skips the null check; a root other than a
      // RelativeLayout throws ClassCastException here, after all children were found.
      RelativeLayout wrapperSubscriptionOrderDetail = (RelativeLayout) rootView;

      return new IncSubscriptionOrderDetailBinding((RelativeLayout) rootView, binding_incBack,
          mbvSubscribe, tvChargeIndihome, tvErrorMessage, tvExpiredTime, tvLabelLoading, tvLabelPpn,
          tvLabelSubtotal, tvLabelTotal, tvPpn, tvPrice, tvSubsOrderPackage, tvSubtotal, tvTitle,
          tvTotalPrice, vwLoading, wrapperSubscriptionOrderDetail);
    }
    // This is reached only by a break. The message names the first missing view by resource name,
    // e.g. a layout without tv_ppn reports com.solvatra:id/tv_ppn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
