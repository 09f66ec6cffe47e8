/*
 * Inflates or binds activity_no_internet and exposes typed references to the no-connection image
 * and the exit and refresh buttons. bind checks the three children in the order image, exit,
 * refresh, and throws naming the first one missing. A root lacking only mbv_refresh therefore
 * fails after the first two lookups succeed.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

/**
 * Binding for activity_no_internet. The same layout is included by activity_splash as its
 * network error panel.
 */
public final class ActivityNoInternetBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoConnection;

  @NonNull
  public final MolaButtonView mbvExit;

  @NonNull
  public final MolaButtonView mbvRefresh;

  private ActivityNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoConnection, @NonNull MolaButtonView mbvExit,
      @NonNull MolaButtonView mbvRefresh) {
    this.rootView = rootView;
    this.ivNoConnection = ivNoConnection;
    this.mbvExit = mbvExit;
    this.mbvRefresh = mbvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still decides the root's layout
    // params. Attaching happens just below when requested.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.iv_no_connection;
      ImageView ivNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnection == null) {
        break missingId;
      }

      id = R.id.mbv_exit;
      // The search stays under rootView, so a view with a matching id elsewhere in the window is
      // never picked up.
      MolaButtonView mbvExit = ViewBindings.findChildViewById(rootView, id);
      if (mbvExit == null) {
        break missingId;
      }

      id = R.id.mbv_refresh;
      MolaButtonView mbvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mbvRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root cast throws if the layout root
      // is not a ConstraintLayout.
      return new ActivityNoInternetBinding((ConstraintLayout) rootView, ivNoConnection, mbvExit,
          mbvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing child, callers of bind see this NullPointerException rather than a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
