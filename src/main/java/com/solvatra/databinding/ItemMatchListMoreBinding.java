/*
 * Binds the item_match_list_more card, which holds a league logo and a text, to typed fields
 * through an inflate-then-bind path. bind looks up the two children by id and throws a
 * NullPointerException naming the first absent one. Otherwise it stores the card root as both
 * rootView and wrapperMatch.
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

public final class ItemMatchListMoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLogoLeague;

  @NonNull
  public final TextView tvTitleMore;

  /**
   * Refers to the same card as rootView, not to a nested card.
   */
  @NonNull
  public final MaterialCardView wrapperMatch;

  private ItemMatchListMoreBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivLogoLeague, @NonNull TextView tvTitleMore,
      @NonNull MaterialCardView wrapperMatch) {
    this.rootView = rootView;
    this.ivLogoLeague = ivLogoLeague;
    this.tvTitleMore = tvTitleMore;
    this.wrapperMatch = wrapperMatch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated card rather than parent because attachToRoot is false; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_match_list_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchListMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If iv_logo_league is absent the block exits at once with that id, so tv_title_more is never
    // searched.
    missingId: {
      id = R.id.iv_logo_league;
      ImageView ivLogoLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLeague == null) {
        break missingId;
      }

      id = R.id.tv_title_more;
      TextView tvTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMore == null) {
        break missingId;
      }

      // Cast only, with no id check; a root of another type throws ClassCastException.
      MaterialCardView wrapperMatch = (MaterialCardView) rootView;

      return new ItemMatchListMoreBinding((MaterialCardView) rootView, ivLogoLeague, tvTitleMore,
          wrapperMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
