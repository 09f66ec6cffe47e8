/*
 * Wraps the base loading layout in typed view references. inflate turns the layout resource into a
 * view tree and hands it to bind. bind looks up the progress bar by ID and returns a binding that
 * holds the root RelativeLayout, the same root again as progressBarLayout, and the bar. If the bar
 * is missing, bind throws an exception that names the missing resource.
 */
package com.drarevik.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_base.R;

public final class BaseLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingLayoutProgressbar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  private BaseLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingLayoutProgressbar, @NonNull RelativeLayout progressBarLayout) {
    this.rootView = rootView;
    this.loadingLayoutProgressbar = loadingLayoutProgressbar;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params and the
    // add happens explicitly below. This means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.base_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.loading_layout_progressbar;
      ProgressBar loadingLayoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutProgressbar == null) {
        break missingId;
      }

      // The root itself serves as progressBarLayout, so both fields refer to the same view. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout progressBarLayout = (RelativeLayout) rootView;

      return new BaseLoadingLayoutBinding((RelativeLayout) rootView, loadingLayoutProgressbar,
          progressBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
