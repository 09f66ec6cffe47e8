/*
 * Binds the item_originals_landscape_view_item_sub layout to typed fields for two images, a card
 * view and the root row. inflate creates the tree and passes it to bind, which resolves the three
 * children by id in order and throws a NullPointerException naming the first absent one. The root
 * LinearLayout is stored as both rootView and wrapperOriginalLandscape.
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

public final class ItemOriginalsLandscapeViewItemSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemOriginalsCover;

  @NonNull
  public final ImageView ivItemOriginalsRibbon;

  @NonNull
  public final MaterialCardView mcvItemOriginalsCover;

  /**
   * Same instance as rootView, assigned from one cast in bind.
   */
  @NonNull
  public final LinearLayout wrapperOriginalLandscape;

  private ItemOriginalsLandscapeViewItemSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemOriginalsCover, @NonNull ImageView ivItemOriginalsRibbon,
      @NonNull MaterialCardView mcvItemOriginalsCover,
      @NonNull LinearLayout wrapperOriginalLandscape) {
    this.rootView = rootView;
    this.ivItemOriginalsCover = ivItemOriginalsCover;
    this.ivItemOriginalsRibbon = ivItemOriginalsRibbon;
    this.mcvItemOriginalsCover = mcvItemOriginalsCover;
    this.wrapperOriginalLandscape = wrapperOriginalLandscape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOriginalsLandscapeViewItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOriginalsLandscapeViewItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_originals_landscape_view_item_sub, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOriginalsLandscapeViewItemSubBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_originals_cover;
      ImageView ivItemOriginalsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOriginalsCover == null) {
        break missingId;
      }

      id = R.id.iv_item_originals_ribbon;
      ImageView ivItemOriginalsRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOriginalsRibbon == null) {
        break missingId;
      }

      // Every lookup searches from the root, so the images need not sit inside this card for
      // binding to succeed.
      id = R.id.mcv_item_originals_cover;
      MaterialCardView mcvItemOriginalsCover = ViewBindings.findChildViewById(rootView, id);
      if (mcvItemOriginalsCover == null) {
        break missingId;
      }

      // Taken by cast with no id check; throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout wrapperOriginalLandscape = (LinearLayout) rootView;

      return new ItemOriginalsLandscapeViewItemSubBinding((LinearLayout) rootView,
          ivItemOriginalsCover, ivItemOriginalsRibbon, mcvItemOriginalsCover,
          wrapperOriginalLandscape);
    }
    // For example, a missing iv_item_originals_ribbon leaves id at that value, so the message
    // names it even though the cover was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
