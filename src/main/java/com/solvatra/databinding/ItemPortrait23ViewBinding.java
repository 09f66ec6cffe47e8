/*
 * Inflates or binds the item_portrait23_view layout and keeps typed references to its LinearLayout
 * root and four required child views. Both inflate methods end in bind, which can also be called
 * on a view inflated elsewhere. bind looks up every child by ID and either builds the holder or
 * throws. The references are final and set only through the private constructor, so any instance
 * has all of its views.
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

public final class ItemPortrait23ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemPortrait23Cover;

  @NonNull
  public final ImageView ivItemPortrait23Ribbon;

  @NonNull
  public final MaterialCardView mcvItemPortrait23Cover;

  @NonNull
  public final TextView tvWatchFree;

  private ItemPortrait23ViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemPortrait23Cover, @NonNull ImageView ivItemPortrait23Ribbon,
      @NonNull MaterialCardView mcvItemPortrait23Cover, @NonNull TextView tvWatchFree) {
    this.rootView = rootView;
    this.ivItemPortrait23Cover = ivItemPortrait23Cover;
    this.ivItemPortrait23Ribbon = ivItemPortrait23Ribbon;
    this.mcvItemPortrait23Cover = mcvItemPortrait23Cover;
    this.tvWatchFree = tvWatchFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortrait23ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortrait23ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false keeps
    // the root detached. Attaching is done by addView below, so attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.item_portrait23_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortrait23ViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so a break leaves id naming the
    // first missing view, in the order cover, ribbon, card, watch-free text.
    missingId: {
      id = R.id.iv_item_portrait23_cover;
      ImageView ivItemPortrait23Cover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPortrait23Cover == null) {
        break missingId;
      }

      id = R.id.iv_item_portrait23_ribbon;
      ImageView ivItemPortrait23Ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPortrait23Ribbon == null) {
        break missingId;
      }

      id = R.id.mcv_item_portrait23_cover;
      MaterialCardView mcvItemPortrait23Cover = ViewBindings.findChildViewById(rootView, id);
      if (mcvItemPortrait23Cover == null) {
        break missingId;
      }

      id = R.id.tv_watch_free;
      TextView tvWatchFree = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchFree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when
      // every child was found.
      return new ItemPortrait23ViewBinding((LinearLayout) rootView, ivItemPortrait23Cover,
          ivItemPortrait23Ribbon, mcvItemPortrait23Cover, tvWatchFree);
    }
    // Reached only through a break. For example, if the ribbon lookup returns null, id still holds
    // R.id.iv_item_portrait23_ribbon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
