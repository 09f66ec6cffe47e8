/*
 * Gives typed access to the fragment_live_match_view_all layout: a FrameLayout root, a plain
 * RecyclerView and a TextView. Inflation flows through bind, which looks up the two children in
 * order and builds the binding only if both exist. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class FragmentLiveMatchViewAllBinding implements ViewBinding {
  /**
   * Typed FrameLayout, which is why bind casts the root and why a different root type ends in
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final TextView tvTitleLeague;

  private FragmentLiveMatchViewAllBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMatchList, @NonNull TextView tvTitleLeague) {
    this.rootView = rootView;
    this.rvMatchList = rvMatchList;
    this.tvTitleLeague = tvTitleLeague;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMatchViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMatchViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_match_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMatchViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_match_list;
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      // Looked up only after rv_match_list was found; if both are missing, the message names
      // rv_match_list, not this one.
      id = R.id.tv_title_league;
      TextView tvTitleLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeague == null) {
        break missingId;
      }

      return new FragmentLiveMatchViewAllBinding((FrameLayout) rootView, rvMatchList,
          tvTitleLeague);
    }
    // Builds the message from the full resource name of whichever ID id was left holding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
