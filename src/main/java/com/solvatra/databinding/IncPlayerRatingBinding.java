/*
 * Binds the views of the inc_player_rating layout to typed fields, so callers reach them without
 * their own id lookups. Either inflate overload parses the layout and hands the resulting root to
 * bind. bind finds each required child by id and fails on the first one that is absent; otherwise
 * it passes them all to the private constructor. The root must be a ConstraintLayout, and an
 * instance only holds references into that one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class IncPlayerRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MolaButtonView mbvSkip;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final ImageView tvRatingImage;

  @NonNull
  public final TextView tvRatingProgramDescription;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvRatingVideoStart;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind fills both from one cast of
   * the root, so changes made through it also apply to getRoot().
   */
  @NonNull
  public final ConstraintLayout wrapperRating;

  @NonNull
  public final LinearLayout wrapperRatingTop;

  @NonNull
  public final LinearLayout wrapperRatingVideoStart;

  private IncPlayerRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MolaButtonView mbvSkip, @NonNull TextView tvRatingDescription,
      @NonNull ImageView tvRatingImage, @NonNull TextView tvRatingProgramDescription,
      @NonNull TextView tvRatingTitle, @NonNull TextView tvRatingVideoStart,
      @NonNull ConstraintLayout wrapperRating, @NonNull LinearLayout wrapperRatingTop,
      @NonNull LinearLayout wrapperRatingVideoStart) {
    this.rootView = rootView;
    this.mbvSkip = mbvSkip;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingImage = tvRatingImage;
    this.tvRatingProgramDescription = tvRatingProgramDescription;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRatingVideoStart = tvRatingVideoStart;
    this.wrapperRating = wrapperRating;
    this.wrapperRatingTop = wrapperRatingTop;
    this.wrapperRatingVideoStart = wrapperRatingVideoStart;
  }

  /**
   * Returns the root view that bind received; every public field is a view inside this tree,
   * except wrapperRating, which is this root itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static IncPlayerRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncPlayerRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // done separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.inc_player_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncPlayerRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found;
    // e.g. if both mbv_skip and tv_rating_title are absent, only mbv_skip is reported because it
    // is checked first.
    missingId: {
      id = R.id.mbv_skip;
      MolaButtonView mbvSkip = ViewBindings.findChildViewById(rootView, id);
      if (mbvSkip == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_image;
      ImageView tvRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingImage == null) {
        break missingId;
      }

      id = R.id.tv_rating_program_description;
      TextView tvRatingProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingProgramDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_video_start;
      TextView tvRatingVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingVideoStart == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout wrapperRating = (ConstraintLayout) rootView;

      id = R.id.wrapper_rating_top;
      LinearLayout wrapperRatingTop = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRatingTop == null) {
        break missingId;
      }

      id = R.id.wrapper_rating_video_start;
      LinearLayout wrapperRatingVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRatingVideoStart == null) {
        break missingId;
      }

      return new IncPlayerRatingBinding((ConstraintLayout) rootView, mbvSkip, tvRatingDescription,
          tvRatingImage, tvRatingProgramDescription, tvRatingTitle, tvRatingVideoStart,
          wrapperRating, wrapperRatingTop, wrapperRatingVideoStart);
    }
    // Reached only when a lookup breaks out; e.g. a layout with no tv_rating_title child gives the
    // message Missing required view with ID: com.solvatra:id/tv_rating_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
