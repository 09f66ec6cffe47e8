/*
 * Binds the inc_usee_subscription_detail layout's views to typed final fields. Both inflate
 * overloads lead into bind, which finds each required child by id in declaration order and hands
 * them all to the private constructor. The first child not found stops binding with a
 * NullPointerException naming its id. The root LinearLayout fills both rootView, which getRoot
 * returns, and the public wrapperSubscriptionDetail field, so the two always refer to the same
 * view.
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

public final class IncUseeSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MolaButtonView btnUnsubscribe;

  @NonNull
  public final MolaButtonView btnUnsubscribeBack;

  /**
   * A LinearLayout found among the root's children by its own id, unlike
   * wrapperSubscriptionDetail, which is the root itself.
   */
  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvSubsDetailTax;

  @NonNull
  public final TextView tvSubsDetailTitle;

  @NonNull
  public final TextView tvUnsubsDescription;

  @NonNull
  public final TextView tvUnsubsExpireAt;

  @NonNull
  public final TextView tvUnsubsName;

  @NonNull
  public final TextView tvUnsubsPricing;

  @NonNull
  public final TextView tvUnsubsPricingUnit;

  @NonNull
  public final TextView tvUnsubsUom;

  /**
   * Not looked up: bind fills it with the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout wrapperSubscriptionDetail;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before calling it.
   */
  private IncUseeSubscriptionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MolaButtonView btnUnsubscribe, @NonNull MolaButtonView btnUnsubscribeBack,
      @NonNull LinearLayout itemWrapper, @NonNull TextView tvDetailInfo,
      @NonNull TextView tvSubsDetailTax, @NonNull TextView tvSubsDetailTitle,
      @NonNull TextView tvUnsubsDescription, @NonNull TextView tvUnsubsExpireAt,
      @NonNull TextView tvUnsubsName, @NonNull TextView tvUnsubsPricing,
      @NonNull TextView tvUnsubsPricingUnit, @NonNull TextView tvUnsubsUom,
      @NonNull LinearLayout wrapperSubscriptionDetail) {
    this.rootView = rootView;
    this.btnUnsubscribe = btnUnsubscribe;
    this.btnUnsubscribeBack = btnUnsubscribeBack;
    this.itemWrapper = itemWrapper;
    this.tvDetailInfo = tvDetailInfo;
    this.tvSubsDetailTax = tvSubsDetailTax;
    this.tvSubsDetailTitle = tvSubsDetailTitle;
    this.tvUnsubsDescription = tvUnsubsDescription;
    this.tvUnsubsExpireAt = tvUnsubsExpireAt;
    this.tvUnsubsName = tvUnsubsName;
    this.tvUnsubsPricing = tvUnsubsPricing;
    this.tvUnsubsPricingUnit = tvUnsubsPricingUnit;
    this.tvUnsubsUom = tvUnsubsUom;
    this.wrapperSubscriptionDetail = wrapperSubscriptionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncUseeSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and the returned root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncUseeSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is built detached with the parent's
    // layout params, then added below if the caller asked for it.
    View root = inflater.inflate(R.layout.inc_usee_subscription_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncUseeSubscriptionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins. If btn_unsubscribe and
      // btn_unsubscribe_back exist but item_wrapper does not, id holds R.id.item_wrapper when the
      // break leaves the block, and the later text views are never checked.
      id = R.id.btn_unsubscribe;
      MolaButtonView btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribe == null) {
        break missingId;
      }

      id = R.id.btn_unsubscribe_back;
      MolaButtonView btnUnsubscribeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribeBack == null) {
        break missingId;
      }

      id = R.id.item_wrapper;
      LinearLayout itemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapper == null) {
        break missingId;
      }

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_subs_detail_tax;
      TextView tvSubsDetailTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsDetailTax == null) {
        break missingId;
      }

      id = R.id.tv_subs_detail_title;
      TextView tvSubsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_unsubs_description;
      TextView tvUnsubsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsDescription == null) {
        break missingId;
      }

      id = R.id.tv_unsubs_expire_at;
      TextView tvUnsubsExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsExpireAt == null) {
        break missingId;
      }

      id = R.id.tv_unsubs_name;
      TextView tvUnsubsName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsName == null) {
        break missingId;
      }

      id = R.id.tv_unsubs_pricing;
      TextView tvUnsubsPricing = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsPricing == null) {
        break missingId;
      }

      id = R.id.tv_unsubs_pricing_unit;
      TextView tvUnsubsPricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsPricingUnit == null) {
        break missingId;
      }

      id = R.id.tv_unsubs_uom;
      TextView tvUnsubsUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsUom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and this shows up
      // only after all twelve child lookups succeed.
      LinearLayout wrapperSubscriptionDetail = (LinearLayout) rootView;

      return new IncUseeSubscriptionDetailBinding((LinearLayout) rootView, btnUnsubscribe,
          btnUnsubscribeBack, itemWrapper, tvDetailInfo, tvSubsDetailTax, tvSubsDetailTitle,
          tvUnsubsDescription, tvUnsubsExpireAt, tvUnsubsName, tvUnsubsPricing,
          tvUnsubsPricingUnit, tvUnsubsUom, wrapperSubscriptionDetail);
    }
    // Runs only after a break; the resource name in the message identifies which required id the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
