/*
 * Binds the views of the inc_recommendation_video layout, whose root is a LinearLayout, to typed
 * fields: an image, two button views, a title and a description. Both inflate overloads lead into
 * bind, which resolves each child by id in a fixed order. bind then either builds the binding
 * through the private constructor or throws for the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class IncRecommendationVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommendationImage;

  @NonNull
  public final MolaButtonView mbvRecommendationCancel;

  @NonNull
  public final MolaButtonView mbvRecommendationPlay;

  @NonNull
  public final TextView tvRecommendationDescription;

  @NonNull
  public final TextView tvRecommendationTitle;

  /**
   * Same LinearLayout as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final LinearLayout wrapperRecommendationVideo;

  private IncRecommendationVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommendationImage, @NonNull MolaButtonView mbvRecommendationCancel,
      @NonNull MolaButtonView mbvRecommendationPlay, @NonNull TextView tvRecommendationDescription,
      @NonNull TextView tvRecommendationTitle, @NonNull LinearLayout wrapperRecommendationVideo) {
    this.rootView = rootView;
    this.ivRecommendationImage = ivRecommendationImage;
    this.mbvRecommendationCancel = mbvRecommendationCancel;
    this.mbvRecommendationPlay = mbvRecommendationPlay;
    this.tvRecommendationDescription = tvRecommendationDescription;
    this.tvRecommendationTitle = tvRecommendationTitle;
    this.wrapperRecommendationVideo = wrapperRecommendationVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated on its own and never attached, which leaves
    // the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps bind's argument the layout
    // root; had the inflater attached, it would return the parent instead.
    View root = inflater.inflate(R.layout.inc_recommendation_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncRecommendationVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run image, cancel button, play button, description, title; the first null leaves id
    // on that view and jumps past the return.
    missingId: {
      id = R.id.iv_recommendation_image;
      ImageView ivRecommendationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendationImage == null) {
        break missingId;
      }

      id = R.id.mbv_recommendation_cancel;
      MolaButtonView mbvRecommendationCancel = ViewBindings.findChildViewById(rootView, id);
      if (mbvRecommendationCancel == null) {
        break missingId;
      }

      id = R.id.mbv_recommendation_play;
      MolaButtonView mbvRecommendationPlay = ViewBindings.findChildViewById(rootView, id);
      if (mbvRecommendationPlay == null) {
        break missingId;
      }

      id = R.id.tv_recommendation_description;
      TextView tvRecommendationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationDescription == null) {
        break missingId;
      }

      id = R.id.tv_recommendation_title;
      TextView tvRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationTitle == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched among children, so it needs no null check,
      // but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout wrapperRecommendationVideo = (LinearLayout) rootView;

      return new IncRecommendationVideoBinding((LinearLayout) rootView, ivRecommendationImage,
          mbvRecommendationCancel, mbvRecommendationPlay, tvRecommendationDescription,
          tvRecommendationTitle, wrapperRecommendationVideo);
    }
    // Turns the integer id left by the failed lookup into a readable name, e.g.
    // com.solvatra:id/mbv_recommendation_play when the play button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
