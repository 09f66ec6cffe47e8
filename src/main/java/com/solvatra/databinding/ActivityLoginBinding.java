/*
 * Inflates or binds activity_login and holds typed references to its root, the login container and
 * the binding of the included back layout. bind looks up each child in order and stops at the
 * first missing one with an exception naming it. The included view is then bound again through
 * LayoutBackBinding.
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
 * Binding for activity_login: the login fragment container and the included back hint.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLogin;

  @NonNull
  public final LayoutBackBinding incBack;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLogin,
      @NonNull LayoutBackBinding incBack) {
    this.rootView = rootView;
    this.frameLogin = frameLogin;
    this.incBack = incBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.frame_login;
      FrameLayout frameLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameLogin == null) {
        break missingId;
      }

      id = R.id.inc_back;
      // Typed as a plain View because the included layout's own binding, not this one, knows its
      // root type.
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      // The include carries this id on the root of layout_back, which its own binding
      // then binds.
      LayoutBackBinding binding_incBack = LayoutBackBinding.bind(incBack);

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, frameLogin, binding_incBack);
    }
    // Reached only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
