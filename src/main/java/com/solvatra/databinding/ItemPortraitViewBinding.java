/*
 * Turns the item_portrait_view layout into a holder with a LinearLayout root and four required
 * children: cover image, ribbon image, card and watch-free text. The two inflate overloads both
 * finish in bind, and bind may also be used on an already inflated view. bind either returns a
 * fully populated, immutable binding or throws naming the first child it could not find.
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

public final class ItemPortraitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPortraitCover;

  @NonNull
  public final ImageView ivItemPortraitRibbon;

  @NonNull
  public final MaterialCardView mcvItemPortraitCover;

  @NonNull
  public final TextView tvWatchFree;

  private ItemPortraitViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemPortraitCover, @NonNull ImageView ivItemPortraitRibbon,
      @NonNull MaterialCardView mcvItemPortraitCover, @NonNull TextView tvWatchFree) {
    this.rootView = rootView;
    this.ivItemPortraitCover = ivItemPortraitCover;
    this.ivItemPortraitRibbon = ivItemPortraitRibbon;
    this.mcvItemPortraitCover = mcvItemPortraitCover;
    this.tvWatchFree = tvWatchFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the root is added by hand only when asked. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_portrait_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each null check so that the exception after the block names exactly the
    // view that broke out. The order of the checks decides which missing view is reported first.
    missingId: {
      id = R.id.iv_item_portrait_cover;
      ImageView ivItemPortraitCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPortraitCover == null) {
        break missingId;
      }

      id = R.id.iv_item_portrait_ribbon;
      ImageView ivItemPortraitRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPortraitRibbon == null) {
        break missingId;
      }

      id = R.id.mcv_item_portrait_cover;
      MaterialCardView mcvItemPortraitCover = ViewBindings.findChildViewById(rootView, id);
      if (mcvItemPortraitCover == null) {
        break missingId;
      }

      id = R.id.tv_watch_free;
      TextView tvWatchFree = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchFree == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ItemPortraitViewBinding((LinearLayout) rootView, ivItemPortraitCover,
          ivItemPortraitRibbon, mcvItemPortraitCover, tvWatchFree);
    }
    // Only reached on a break; getResourceName turns the stored integer ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
