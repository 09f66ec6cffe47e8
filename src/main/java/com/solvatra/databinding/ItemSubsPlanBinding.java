/*
 * Binds the subscription plan item: a RelativeLayout root holding a MolaButtonView and four text
 * views. inflate produces the view tree from the layout resource and passes it to bind. bind
 * resolves every required child by ID and builds a holder whose fields cannot be reassigned, and
 * callers then read those public fields directly. A missing child stops binding with a
 * NullPointerException naming the first absent ID.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class ItemSubsPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from a generic lookup, so a view with this ID but a different class fails with
   * ClassCastException at the assignment rather than at the null check.
   */
  @NonNull
  public final MolaButtonView mbvMoreInfo;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvStartPriceLabel;

  /**
   * The root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout wrapperPackageItem;

  private ItemSubsPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull MolaButtonView mbvMoreInfo, @NonNull TextView tvBest,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvStartPriceLabel, @NonNull RelativeLayout wrapperPackageItem) {
    this.rootView = rootView;
    this.mbvMoreInfo = mbvMoreInfo;
    this.tvBest = tvBest;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvStartPriceLabel = tvStartPriceLabel;
    this.wrapperPackageItem = wrapperPackageItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, then added only when
    // attachToParent is true; a null parent with true makes addView fail.
    View root = inflater.inflate(R.layout.item_subs_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing for null, so a break always leaves id naming the view
    // that could not be found.
    missingId: {
      id = R.id.mbv_more_info;
      MolaButtonView mbvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (mbvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_start_price_label;
      TextView tvStartPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceLabel == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so it cannot trigger the missing-ID path.
      RelativeLayout wrapperPackageItem = (RelativeLayout) rootView;

      return new ItemSubsPlanBinding((RelativeLayout) rootView, mbvMoreInfo, tvBest, tvPackageName,
          tvPackagePrice, tvStartPriceLabel, wrapperPackageItem);
    }
    // For example, if only tv_package_price is absent, id is R.id.tv_package_price and that
    // resource's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
