/*
 * Binds the home banner sub-item layout to typed fields: a LinearLayout root holding a cover
 * image, a ribbon image and a MaterialCardView. Both inflate overloads inflate
 * item_home_banner_sub and pass the root to bind. bind resolves the three children in a fixed
 * order and either builds the binding or throws naming the first id it could not find.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvatra.R;

public final class ItemHomeBannerSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemBannerCover;

  /**
   * This view is looked up with the same iv_item_landscape_ribbon id that the landscape and
   * continue-watching bindings use. Each lookup searches only its own layout's tree.
   */
  @NonNull
  public final ImageView ivItemLandscapeRibbon;

  @NonNull
  public final MaterialCardView mcvItemBannerCover;

  private ItemHomeBannerSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemBannerCover, @NonNull ImageView ivItemLandscapeRibbon,
      @NonNull MaterialCardView mcvItemBannerCover) {
    this.rootView = rootView;
    this.ivItemBannerCover = ivItemBannerCover;
    this.ivItemLandscapeRibbon = ivItemLandscapeRibbon;
    this.mcvItemBannerCover = mcvItemBannerCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerSubBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the cover image is found but the ribbon is
    // not, the break leaves id at iv_item_landscape_ribbon, and the message names that id.
    missingId: {
      id = R.id.iv_item_banner_cover;
      ImageView ivItemBannerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBannerCover == null) {
        break missingId;
      }

      id = R.id.iv_item_landscape_ribbon;
      ImageView ivItemLandscapeRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLandscapeRibbon == null) {
        break missingId;
      }

      id = R.id.mcv_item_banner_cover;
      MaterialCardView mcvItemBannerCover = ViewBindings.findChildViewById(rootView, id);
      if (mcvItemBannerCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemHomeBannerSubBinding((LinearLayout) rootView, ivItemBannerCover,
          ivItemLandscapeRibbon, mcvItemBannerCover);
    }
    // Only reached by a break. It converts the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
