/*
 * Binds the item_match_list card, which holds views for home and away logos and titles, a remind
 * icon, a live label and a match time, to typed fields. inflate creates the card and forwards it
 * to bind. bind resolves seven children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The card root is stored as both rootView and wrapperMatch,
 * so the two fields are one object.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvatra.R;

public final class ItemMatchListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLogoAway;

  @NonNull
  public final ImageView ivLogoHome;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvTimeMatch;

  @NonNull
  public final TextView tvTitleAway;

  @NonNull
  public final TextView tvTitleHome;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView wrapperMatch;

  private ItemMatchListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivLogoAway,
      @NonNull ImageView ivLogoHome, @NonNull ImageView ivRemind, @NonNull TextView tvLive,
      @NonNull TextView tvTimeMatch, @NonNull TextView tvTitleAway, @NonNull TextView tvTitleHome,
      @NonNull MaterialCardView wrapperMatch) {
    this.rootView = rootView;
    this.ivLogoAway = ivLogoAway;
    this.ivLogoHome = ivLogoHome;
    this.ivRemind = ivRemind;
    this.tvLive = tvLive;
    this.tvTimeMatch = tvTimeMatch;
    this.tvTitleAway = tvTitleAway;
    this.tvTitleHome = tvTitleHome;
    this.wrapperMatch = wrapperMatch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new card itself because attachToRoot is false; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.item_match_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the first in that order wins:
    // with iv_remind and tv_live both absent, id holds R.id.iv_remind at the break.
    missingId: {
      id = R.id.iv_logo_away;
      ImageView ivLogoAway = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAway == null) {
        break missingId;
      }

      id = R.id.iv_logo_home;
      ImageView ivLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHome == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_time_match;
      TextView tvTimeMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMatch == null) {
        break missingId;
      }

      id = R.id.tv_title_away;
      TextView tvTitleAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAway == null) {
        break missingId;
      }

      id = R.id.tv_title_home;
      TextView tvTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, and assigned only after all seven checks pass; a root that
      // is not a MaterialCardView throws ClassCastException.
      MaterialCardView wrapperMatch = (MaterialCardView) rootView;

      return new ItemMatchListBinding((MaterialCardView) rootView, ivLogoAway, ivLogoHome, ivRemind,
          tvLive, tvTimeMatch, tvTitleAway, tvTitleHome, wrapperMatch);
    }
    // Converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
