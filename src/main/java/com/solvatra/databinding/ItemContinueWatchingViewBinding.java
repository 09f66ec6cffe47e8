/*
 * Wraps the continue-watching item layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads inflate item_continue_watching_view and then
 * call bind, and a caller that already has an inflated root can call bind directly. bind looks up
 * each required child in a fixed order and throws on the first one it cannot find, so any instance
 * that gets built holds every view. The ConstraintLayout root is also exposed as wrapperLandscape.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvatra.R;

public final class ItemContinueWatchingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the included detail view, so the views inside that include
   * are reached through IncItemDetailBinding rather than directly here.
   */
  @NonNull
  public final IncItemDetailBinding incItemDetail;

  @NonNull
  public final ImageView ivItemLandscapeCover;

  @NonNull
  public final ImageView ivItemLandscapeRibbon;

  @NonNull
  public final MaterialCardView mcvItemLandscapeCover;

  @NonNull
  public final ProgressBar pbTime;

  /**
   * This is the same object as the root; bind casts the root a second time to fill it.
   */
  @NonNull
  public final ConstraintLayout wrapperLandscape;

  private ItemContinueWatchingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncItemDetailBinding incItemDetail, @NonNull ImageView ivItemLandscapeCover,
      @NonNull ImageView ivItemLandscapeRibbon, @NonNull MaterialCardView mcvItemLandscapeCover,
      @NonNull ProgressBar pbTime, @NonNull ConstraintLayout wrapperLandscape) {
    this.rootView = rootView;
    this.incItemDetail = incItemDetail;
    this.ivItemLandscapeCover = ivItemLandscapeCover;
    this.ivItemLandscapeRibbon = ivItemLandscapeRibbon;
    this.mcvItemLandscapeCover = mcvItemLandscapeCover;
    this.pbTime = pbTime;
    this.wrapperLandscape = wrapperLandscape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueWatchingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueWatchingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to supplying layout params only. The addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_continue_watching_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueWatchingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before it searches. After a break, id therefore names the
    // first missing view, and the code after the block reports it.
    missingId: {
      View incItemDetail;
      id = R.id.inc_item_detail;
      incItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (incItemDetail == null) {
        break missingId;
      }
      // The detail view is resolved first, so a missing include is reported before any of the
      // item's own views.
      IncItemDetailBinding binding_incItemDetail = IncItemDetailBinding.bind(incItemDetail);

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

      id = R.id.pb_time;
      ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      ConstraintLayout wrapperLandscape = (ConstraintLayout) rootView;

      return new ItemContinueWatchingViewBinding((ConstraintLayout) rootView, binding_incItemDetail,
          ivItemLandscapeCover, ivItemLandscapeRibbon, mcvItemLandscapeCover, pbTime,
          wrapperLandscape);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
