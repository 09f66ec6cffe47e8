/*
 * Binds the item_package_subscription layout to typed fields for a price container and five text
 * views, named for expiry, description, name, price and unit. inflate builds the tree and passes
 * the root to bind, which resolves the six children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. On success the root LinearLayout is stored as
 * both rootView and wrapperPackageItem, so either field reaches the same tree.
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

import com.solvatra.R;

public final class ItemPackageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container found by id, distinct from the root; bind requires it to exist but checks nothing
   * about its children.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvExpireAt;

  @NonNull
  public final TextView tvPackageDescription;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvUom;

  /**
   * Alias of rootView, set from the same cast.
   */
  @NonNull
  public final LinearLayout wrapperPackageItem;

  private ItemPackageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull TextView tvExpireAt,
      @NonNull TextView tvPackageDescription, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvUom,
      @NonNull LinearLayout wrapperPackageItem) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.tvExpireAt = tvExpireAt;
    this.tvPackageDescription = tvPackageDescription;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvUom = tvUom;
    this.wrapperPackageItem = wrapperPackageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, which is what bind expects;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_package_subscription, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run in this order: ll_price, tv_expire_at, tv_package_description, tv_package_name,
    // tv_package_price, tv_uom. For example, if tv_package_name and tv_uom are both absent, the
    // message names tv_package_name.
    missingId: {
      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_expire_at;
      TextView tvExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireAt == null) {
        break missingId;
      }

      id = R.id.tv_package_description;
      TextView tvPackageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDescription == null) {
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

      id = R.id.tv_uom;
      TextView tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // Cast only after all six lookups succeed; a root of another type throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout wrapperPackageItem = (LinearLayout) rootView;

      return new ItemPackageSubscriptionBinding((LinearLayout) rootView, llPrice, tvExpireAt,
          tvPackageDescription, tvPackageName, tvPackagePrice, tvUom, wrapperPackageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
