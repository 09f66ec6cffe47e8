/*
 * Binds the item_normal_home_layout_item_sub layout to typed fields, including a nested
 * IncItemDetailBinding for an included sub-layout. inflate builds the tree and forwards it to
 * bind. bind finds the include's root by id and binds it with IncItemDetailBinding.bind, then
 * resolves an image, a card and a text. An absent id ends in a NullPointerException naming it, and
 * the root LinearLayout is stored as both rootView and rootLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.solvatra.R;

public final class ItemNormalHomeLayoutItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built over the included view's root, not the view itself.
   */
  @NonNull
  public final IncItemDetailBinding incItemDetail;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialCardView mcvImage;

  /**
   * Same instance as rootView, set from one cast in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvWatchFree;

  private ItemNormalHomeLayoutItemSubBinding(@NonNull LinearLayout rootView,
      @NonNull IncItemDetailBinding incItemDetail, @NonNull ImageView ivImage,
      @NonNull MaterialCardView mcvImage, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvWatchFree) {
    this.rootView = rootView;
    this.incItemDetail = incItemDetail;
    this.ivImage = ivImage;
    this.mcvImage = mcvImage;
    this.rootLayout = rootLayout;
    this.tvWatchFree = tvWatchFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalHomeLayoutItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalHomeLayoutItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_home_layout_item_sub, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalHomeLayoutItemSubBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inc_item_detail;
      View incItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (incItemDetail == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside IncItemDetailBinding.bind
      // surfaces before iv_image, mcv_image or tv_watch_free are checked.
      IncItemDetailBinding binding_incItemDetail = IncItemDetailBinding.bind(incItemDetail);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mcv_image;
      MaterialCardView mcvImage = ViewBindings.findChildViewById(rootView, id);
      if (mcvImage == null) {
        break missingId;
      }

      // Assigned by cast between lookups; a root other than a LinearLayout throws
      // ClassCastException here, before tv_watch_free is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_watch_free;
      TextView tvWatchFree = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchFree == null) {
        break missingId;
      }

      return new ItemNormalHomeLayoutItemSubBinding((LinearLayout) rootView,
          binding_incItemDetail, ivImage, mcvImage, rootLayout, tvWatchFree);
    }
    // Reached only when one of the four id lookups returns null; id then names that view, for
    // example mcv_image when only the card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
