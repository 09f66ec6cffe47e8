/*
 * Binds the item_related_view layout: a LinearLayout root plus a cover image, ribbon image, card
 * and title text. The inflate overloads both end in bind, which looks up the four children by ID
 * in order and builds an immutable holder. The root is also exposed as wrapperLandscape, so that
 * field and getRoot return the same view. Any missing child stops the lookup and raises a
 * NullPointerException naming its resource.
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

public final class ItemRelatedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLandscapeCover;

  @NonNull
  public final ImageView ivItemLandscapeRibbon;

  @NonNull
  public final MaterialCardView mcvItemLandscapeCover;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Not a separate child: bind assigns the root view here.
   */
  @NonNull
  public final LinearLayout wrapperLandscape;

  private ItemRelatedViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLandscapeCover, @NonNull ImageView ivItemLandscapeRibbon,
      @NonNull MaterialCardView mcvItemLandscapeCover, @NonNull TextView tvItemTitle,
      @NonNull LinearLayout wrapperLandscape) {
    this.rootView = rootView;
    this.ivItemLandscapeCover = ivItemLandscapeCover;
    this.ivItemLandscapeRibbon = ivItemLandscapeRibbon;
    this.mcvItemLandscapeCover = mcvItemLandscapeCover;
    this.tvItemTitle = tvItemTitle;
    this.wrapperLandscape = wrapperLandscape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, so attaching happens only through addView
    // when attachToParent is true. Passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_related_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cover, ribbon, card, title. id always holds the one being
    // tried, so the first missing view is the one reported.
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

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Cast from the root, not found by ID. It runs only after all four children were found, so a
      // wrong root type surfaces here as ClassCastException.
      LinearLayout wrapperLandscape = (LinearLayout) rootView;

      return new ItemRelatedViewBinding((LinearLayout) rootView, ivItemLandscapeCover,
          ivItemLandscapeRibbon, mcvItemLandscapeCover, tvItemTitle, wrapperLandscape);
    }
    // Only a break leads here. For example, a null title lookup leaves id as R.id.tv_item_title
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
