/*
 * Gives typed access to the fragment_hub layout, a ConstraintLayout holding a background image in
 * a RelativeLayout, a QuickMenuView and a CenterRecyclerView. The inflate overloads inflate the
 * layout and pass it to bind. bind checks four views in order and throws a NullPointerException
 * naming the first missing one. Unlike the home binding, it has no loading view field, so this
 * layout needs no loading_view ID.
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

import com.solvatra.R;
import com.solvatra.widget.menu.QuickMenuView;
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class FragmentHubBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, matching the cast in bind; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContentBackground;

  @NonNull
  public final QuickMenuView qmvMenu;

  @NonNull
  public final RelativeLayout rlContentBackground;

  @NonNull
  public final CenterRecyclerView rvHome;

  private FragmentHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContentBackground, @NonNull QuickMenuView qmvMenu,
      @NonNull RelativeLayout rlContentBackground, @NonNull CenterRecyclerView rvHome) {
    this.rootView = rootView;
    this.ivContentBackground = ivContentBackground;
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
  public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root; attaching is done
    // by hand just below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it names the view that was not found. For
    // example, if rl_content_background is absent, rv_home is never searched and the message names
    // rl_content_background.
    missingId: {
      id = R.id.iv_content_background;
      ImageView ivContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBackground == null) {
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

      return new FragmentHubBinding((ConstraintLayout) rootView, ivContentBackground, qmvMenu,
          rlContentBackground, rvHome);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
