/*
 * Binds the hub tile layout to typed fields: a LinearLayout root holding a background image, a
 * cover image and the MaterialCardView around the cover. Both inflate overloads inflate
 * item_hub_view and then call bind. bind looks up the three children in order and either returns a
 * fully populated binding or throws a NullPointerException naming the first missing id.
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

public final class ItemHubViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemHubBackground;

  @NonNull
  public final ImageView ivItemHubCover;

  @NonNull
  public final MaterialCardView mcvItemHubCover;

  private ItemHubViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemHubBackground, @NonNull ImageView ivItemHubCover,
      @NonNull MaterialCardView mcvItemHubCover) {
    this.rootView = rootView;
    this.ivItemHubBackground = ivItemHubBackground;
    this.ivItemHubCover = ivItemHubCover;
    this.mcvItemHubCover = mcvItemHubCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to supplying layout params. The addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. For example, if the background is found but the cover is
    // not, the break leaves id at iv_item_hub_cover, and the card is never looked up.
    missingId: {
      id = R.id.iv_item_hub_background;
      ImageView ivItemHubBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHubBackground == null) {
        break missingId;
      }

      id = R.id.iv_item_hub_cover;
      ImageView ivItemHubCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHubCover == null) {
        break missingId;
      }

      id = R.id.mcv_item_hub_cover;
      MaterialCardView mcvItemHubCover = ViewBindings.findChildViewById(rootView, id);
      if (mcvItemHubCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemHubViewBinding((LinearLayout) rootView, ivItemHubBackground, ivItemHubCover,
          mcvItemHubCover);
    }
    // Only reached by a break. It reports the failing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
