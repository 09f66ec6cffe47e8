/*
 * Binds the item_series layout, whose LinearLayout root holds a cover image, ribbon image, card,
 * and three text views for description, title and watch-free label. Both inflate overloads
 * delegate to bind. bind requires all six children by ID in a fixed order and, on success, builds
 * a holder whose wrapperLandscape is the root itself. A missing child ends the lookup at once and
 * throws with that child's resource name, so no partial binding is ever returned.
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

public final class ItemSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLandscapeCover;

  @NonNull
  public final ImageView ivItemLandscapeRibbon;

  @NonNull
  public final MaterialCardView mcvItemLandscapeCover;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvWatchFree;

  /**
   * Holds the same view as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout wrapperLandscape;

  private ItemSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLandscapeCover, @NonNull ImageView ivItemLandscapeRibbon,
      @NonNull MaterialCardView mcvItemLandscapeCover, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemTitle, @NonNull TextView tvWatchFree,
      @NonNull LinearLayout wrapperLandscape) {
    this.rootView = rootView;
    this.ivItemLandscapeCover = ivItemLandscapeCover;
    this.ivItemLandscapeRibbon = ivItemLandscapeRibbon;
    this.mcvItemLandscapeCover = mcvItemLandscapeCover;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
    this.tvWatchFree = tvWatchFree;
    this.wrapperLandscape = wrapperLandscape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done below, and
    // only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share id. Whichever is first to return null leaves its own ID there, so the
    // message always names the earliest missing view in this sequence.
    missingId: {
      id = R.id.iv_item_landscape_cover;
      ImageView ivItemLandscapeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLandscapeCover == null) {
        break missingId;
      }

      id = R.id.iv_item_landscape_ribbon;
      ImageView ivItemLandscapeRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLandscapeRibbon == null) {
        break missingId;
      }

      id = R.id.mcv_item_landscape_cover;
      MaterialCardView mcvItemLandscapeCover = ViewBindings.findChildViewById(rootView, id);
      if (mcvItemLandscapeCover == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_free;
      TextView tvWatchFree = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchFree == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      LinearLayout wrapperLandscape = (LinearLayout) rootView;

      return new ItemSeriesBinding((LinearLayout) rootView, ivItemLandscapeCover,
          ivItemLandscapeRibbon, mcvItemLandscapeCover, tvItemDesc, tvItemTitle, tvWatchFree,
          wrapperLandscape);
    }
    // For example, if tv_item_desc is absent, id is R.id.tv_item_desc, and cover, ribbon and card
    // are discarded without a holder being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
