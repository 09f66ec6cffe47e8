/*
 * Inflates or binds activity_main and exposes typed references to its root, the side bar and the
 * fragment container. Both inflate forms go through bind, which checks side_bar first and
 * wrapper_fragment second and throws for the first one absent. A layout lacking both therefore
 * reports side_bar.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.menu.SideBarView;

/**
 * Binding for activity_main: the side bar and the container the sections are placed in.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SideBarView sideBar;

  @NonNull
  public final FrameLayout wrapperFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull SideBarView sideBar,
      @NonNull FrameLayout wrapperFragment) {
    this.rootView = rootView;
    this.sideBar = sideBar;
    this.wrapperFragment = wrapperFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind runs on the layout's
    // own root either way. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.side_bar;
      SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.wrapper_fragment;
      FrameLayout wrapperFragment = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFragment == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, sideBar, wrapperFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
