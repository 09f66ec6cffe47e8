/*
 * Binds the fragment_subs_stop layout to typed fields. inflate builds the tree from that layout
 * and passes the root to bind. bind finds two buttons, a linear container and six text views, and
 * only then builds an instance whose fields are all final. Callers get the root through getRoot
 * and each child through its public field.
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

/**
 * Holds nine child views, all required; an instance cannot exist with any of them absent.
 */
public final class FragmentSubsStopBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MolaButtonView btnUnsubscribe;

  @NonNull
  public final MolaButtonView btnUnsubscribeBack;

  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvUnsubsDescription;

  @NonNull
  public final TextView tvUnsubsName;

  @NonNull
  public final TextView tvUnsubsPricing;

  @NonNull
  public final TextView tvUnsubsPricingUnit;

  @NonNull
  public final TextView tvUnsubsUom;

  private FragmentSubsStopBinding(@NonNull RelativeLayout rootView,
      @NonNull MolaButtonView btnUnsubscribe, @NonNull MolaButtonView btnUnsubscribeBack,
      @NonNull LinearLayout itemWrapper, @NonNull TextView tvDetailInfo,
      @NonNull TextView tvUnsubsDescription, @NonNull TextView tvUnsubsName,
      @NonNull TextView tvUnsubsPricing, @NonNull TextView tvUnsubsPricingUnit,
      @NonNull TextView tvUnsubsUom) {
    this.rootView = rootView;
    this.btnUnsubscribe = btnUnsubscribe;
    this.btnUnsubscribeBack = btnUnsubscribeBack;
    this.itemWrapper = itemWrapper;
    this.tvDetailInfo = tvDetailInfo;
    this.tvUnsubsDescription = tvUnsubsDescription;
    this.tvUnsubsName = tvUnsubsName;
    this.tvUnsubsPricing = tvUnsubsPricing;
    this.tvUnsubsPricingUnit = tvUnsubsPricingUnit;
    this.tvUnsubsUom = tvUnsubsUom;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself. addView then
    // does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_subs_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsStopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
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

      id = R.id.tv_unsubs_description;
      TextView tvUnsubsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsDescription == null) {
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

      // Reached only when all nine lookups returned non-null, so every field receives a real view.
      return new FragmentSubsStopBinding((RelativeLayout) rootView, btnUnsubscribe,
          btnUnsubscribeBack, itemWrapper, tvDetailInfo, tvUnsubsDescription, tvUnsubsName,
          tvUnsubsPricing, tvUnsubsPricingUnit, tvUnsubsUom);
    }
    // id was last set just before the failing lookup. If btn_unsubscribe_back is absent, the
    // earlier R.id.btn_unsubscribe has already been replaced, and the message names
    // btn_unsubscribe_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
