/*
 * Connects the item_league_list layout to typed view references: inflate builds the tree, can add
 * it to a parent, then passes the root to bind. bind looks up the league logo, the league row, the
 * match list and both title texts by id, and stops at the first absent one with a
 * NullPointerException. On success every reference is stored in a final field, so callers reach
 * the views without searching again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ItemLeagueListBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind only produces an instance when that root is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoLeague;

  @NonNull
  public final LinearLayout linearLeague;

  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleLeague;

  private ItemLeagueListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogoLeague,
      @NonNull LinearLayout linearLeague, @NonNull RecyclerView rvMatchList,
      @NonNull TextView tvTitleDate, @NonNull TextView tvTitleLeague) {
    this.rootView = rootView;
    this.ivLogoLeague = ivLogoLeague;
    this.linearLeague = linearLeague;
    this.rvMatchList = rvMatchList;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleLeague = tvTitleLeague;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned without
    // being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent, while a
    // non-null parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_league_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo_league;
      ImageView ivLogoLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLeague == null) {
        break missingId;
      }

      id = R.id.linear_league;
      LinearLayout linearLeague = ViewBindings.findChildViewById(rootView, id);
      if (linearLeague == null) {
        break missingId;
      }

      id = R.id.rv_match_list;
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_title_league;
      TextView tvTitleLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeague == null) {
        break missingId;
      }

      // Views found earlier are kept only if all five lookups succeed; the cast requires the root
      // to be a LinearLayout.
      return new ItemLeagueListBinding((LinearLayout) rootView, ivLogoLeague, linearLeague,
          rvMatchList, tvTitleDate, tvTitleLeague);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_title_date yields a
    // message ending in id/tv_title_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
