/*
 * Gives typed access to the subscription duration item: a LinearLayout root holding a wrapper
 * layout and six text views for duration, prices, expiry, a label and a saving percentage. inflate
 * creates the layout from its resource and delegates to bind, and bind can also be called directly
 * on a view inflated elsewhere. Lookups run in the order of the fields. Each failure jumps to a
 * single error path that reports the last ID tried, so only the first missing view is named.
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

public final class ItemSubsDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemWrapper;

  /**
   * This field is the root itself, the same object as rootView. itemWrapper, by contrast, is a
   * separate child that has to be found by ID.
   */
  @NonNull
  public final LinearLayout rootWrapper;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExpireAt;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvRecentLabel;

  @NonNull
  public final TextView tvSavePercentage;

  private ItemSubsDurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWrapper, @NonNull LinearLayout rootWrapper,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDuration,
      @NonNull TextView tvExpireAt, @NonNull TextView tvNormalPrice,
      @NonNull TextView tvRecentLabel, @NonNull TextView tvSavePercentage) {
    this.rootView = rootView;
    this.itemWrapper = itemWrapper;
    this.rootWrapper = rootWrapper;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDuration = tvDuration;
    this.tvExpireAt = tvExpireAt;
    this.tvNormalPrice = tvNormalPrice;
    this.tvRecentLabel = tvRecentLabel;
    this.tvSavePercentage = tvSavePercentage;
  }

  /**
   * Returns the concrete LinearLayout type rather than View, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root element are not applied until the caller
    // attaches the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subs_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsDurationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be turned
    // into a resource name for the error.
    int id;
    missingId: {
      id = R.id.item_wrapper;
      LinearLayout itemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapper == null) {
        break missingId;
      }

      // This step needs no lookup and can never take the missing-view path; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout rootWrapper = (LinearLayout) rootView;

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_expire_at;
      TextView tvExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireAt == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_recent_label;
      TextView tvRecentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLabel == null) {
        break missingId;
      }

      id = R.id.tv_save_percentage;
      TextView tvSavePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePercentage == null) {
        break missingId;
      }

      return new ItemSubsDurationBinding((LinearLayout) rootView, itemWrapper, rootWrapper,
          tvDiscountPrice, tvDuration, tvExpireAt, tvNormalPrice, tvRecentLabel,
          tvSavePercentage);
    }
    // Example: if tv_expire_at is absent, the three lookups before it succeed, id is left at
    // R.id.tv_expire_at, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
