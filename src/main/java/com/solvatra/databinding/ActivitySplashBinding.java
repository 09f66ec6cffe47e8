/*
 * Inflates or wraps the splash layout and looks up its image, video, network-error panel and
 * version text once, so callers reach them through final fields. Both inflate overloads end in
 * bind, which does every lookup and throws a NullPointerException naming the first absent id. The
 * network-error panel's subtree is handed to ActivityNoInternetBinding.bind, so the views inside
 * it are checked as well. Nothing changes after construction.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

/**
 * Binding for activity_splash. The network error panel is an include of activity_no_internet,
 * exposed as its own binding.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The same object handed to bind, kept for getRoot; bind casts it, so a root that is not a
   * ConstraintLayout fails with ClassCastException, and only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewSplash;

  @NonNull
  public final VideoView ivLogo;

  @NonNull
  public final ActivityNoInternetBinding layoutNetworkError;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewSplash, @NonNull VideoView ivLogo,
      @NonNull ActivityNoInternetBinding layoutNetworkError, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgViewSplash = imgViewSplash;
    this.ivLogo = ivLogo;
    this.layoutNetworkError = layoutNetworkError;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflate with true would return parent instead of the layout's root,
    // which bind needs; attaching, if asked, is done below and then parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.img_view_splash;
      ImageView imgViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSplash == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      VideoView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      // Checked in field order: if this and tv_version are both missing, the message names
      // layout_network_error.
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      // The include carries this id on the root of activity_no_internet, which its own binding
      // then binds.
      ActivityNoInternetBinding binding_layoutNetworkError = ActivityNoInternetBinding.bind(layoutNetworkError);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, imgViewSplash, ivLogo,
          binding_layoutNetworkError, tvVersion);
    }
    // Reached only by a break; getResourceName turns the int id into a readable resource name for
    // the message, and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
