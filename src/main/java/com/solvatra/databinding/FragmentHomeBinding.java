/*
 * Gives typed access to the fragment_home layout: its ConstraintLayout root, a background image
 * inside a RelativeLayout, a loading view, a QuickMenuView and a CenterRecyclerView. Inflation
 * always ends in bind, which looks up each of the five views in turn and throws a
 * NullPointerException naming the first one it cannot find. A binding exists only once every
 * lookup has succeeded.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.loading.LoadingView;
import com.solvatra.R;
import com.solvatra.widget.menu.QuickMenuView;
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout; its ConstraintLayout type is why bind casts the root view, so a layout
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentBackground;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final QuickMenuView qmvMenu;

  @NonNull
  public final RelativeLayout rlContentBackground;

  @NonNull
  public final CenterRecyclerView rvHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentBackground, @NonNull LoadingView loadingView,
      @NonNull QuickMenuView qmvMenu, @NonNull RelativeLayout rlContentBackground,
      @NonNull CenterRecyclerView rvHome) {
    this.rootView = rootView;
    this.ivContentBackground = ivContentBackground;
    this.loadingView = loadingView;
    this.qmvMenu = qmvMenu;
    this.rlContentBackground = rlContentBackground;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is required, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's root, not the parent the inflater
    // would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which ID is reported: if both qmv_menu and rv_home are missing, the
    // loop stops at qmv_menu, and the exception names only that one.
    missingId: {
      id = R.id.iv_content_background;
      ImageView ivContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBackground == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.qmv_menu;
      QuickMenuView qmvMenu = ViewBindings.findChildViewById(rootView, id);
      if (qmvMenu == null) {
        break missingId;
      }

      id = R.id.rl_content_background;
      RelativeLayout rlContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlContentBackground == null) {
        break missingId;
      }

      id = R.id.rv_home;
      CenterRecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivContentBackground, loadingView,
          qmvMenu, rlContentBackground, rvHome);
    }
    // id still holds the ID that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
