/*
 * Binds the landscape item layout to typed fields. It follows the same pattern as the
 * continue-watching item, but the root is a LinearLayout and a watch-free TextView takes the place
 * of the progress bar. Both inflate overloads inflate item_landscape_view and call bind. bind
 * resolves the included detail view into its own binding, then checks each remaining child in
 * order, throwing on the first one absent. The root doubles as wrapperLandscape.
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

public final class ItemLandscapeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included detail view, not a plain View.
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
  public final TextView tvWatchFree;

  /**
   * The same object as the root; bind fills it by casting the root again.
   */
  @NonNull
  public final LinearLayout wrapperLandscape;

  private ItemLandscapeViewBinding(@NonNull LinearLayout rootView,
      @NonNull IncItemDetailBinding incItemDetail, @NonNull ImageView ivItemLandscapeCover,
      @NonNull ImageView ivItemLandscapeRibbon, @NonNull MaterialCardView mcvItemLandscapeCover,
      @NonNull TextView tvWatchFree, @NonNull LinearLayout wrapperLandscape) {
    this.rootView = rootView;
    this.incItemDetail = incItemDetail;
    this.ivItemLandscapeCover = ivItemLandscapeCover;
    this.ivItemLandscapeRibbon = ivItemLandscapeRibbon;
    this.mcvItemLandscapeCover = mcvItemLandscapeCover;
    this.tvWatchFree = tvWatchFree;
    this.wrapperLandscape = wrapperLandscape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandscapeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandscapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView below attaches, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_landscape_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandscapeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id holds the first missing
    // view's id, which the code after the block reports.
    missingId: {
      View incItemDetail;
      id = R.id.inc_item_detail;
      incItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (incItemDetail == null) {
        break missingId;
      }
      // The include is bound before the item's own views, so a missing include is reported ahead
      // of them.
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

      // tv_watch_free is the last lookup. If it alone is missing, every other view has already
      // been found and the message names tv_watch_free.
      id = R.id.tv_watch_free;
      TextView tvWatchFree = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchFree == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      LinearLayout wrapperLandscape = (LinearLayout) rootView;

      return new ItemLandscapeViewBinding((LinearLayout) rootView, binding_incItemDetail,
          ivItemLandscapeCover, ivItemLandscapeRibbon, mcvItemLandscapeCover, tvWatchFree,
          wrapperLandscape);
    }
    // Reached only via a break. It converts the failing numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
