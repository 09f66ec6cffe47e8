/*
 * Inflates or binds activity_player and exposes the root and the single fragment container. bind
 * has one lookup, wrapper_fragment, and throws naming it when it is absent; otherwise it wraps the
 * cast root and the found container.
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

/**
 * Binding for activity_player, whose only view is the player fragment container.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout wrapperFragment;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout wrapperFragment) {
    this.rootView = rootView;
    this.wrapperFragment = wrapperFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the file's root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root below means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.wrapper_fragment;
      FrameLayout wrapperFragment = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, wrapperFragment);
    }
    // id still holds wrapper_fragment here, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
