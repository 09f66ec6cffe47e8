/*
 * Binds the player_fragment layout, whose root is a RelativeLayout, to typed fields for its player
 * view, error block, rating badge, live label, retry button and two included sub-layouts. Either
 * inflate overload inflates the layout and forwards its root to bind, and bind can also be used on
 * an existing tree. bind resolves each child by ID in a fixed order and wraps the two included
 * layouts in their own binding classes. Only then does it call the private constructor, so a
 * finished instance has every field set.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.biz_player.widget.ExoPlayerView;
import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class PlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding object for the layout included under inc_rating, not a plain view; its children are
   * reached through this object.
   */
  @NonNull
  public final IncPlayerRatingBinding incRating;

  /**
   * Same pattern as incRating, for the layout included under inc_recommendation_video.
   */
  @NonNull
  public final IncRecommendationVideoBinding incRecommendationVideo;

  @NonNull
  public final ImageView ivBadgeRating;

  @NonNull
  public final ImageView ivBugLogo;

  @NonNull
  public final TextView lblLive;

  @NonNull
  public final MolaButtonView mbvRetry;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final TextView tvDescError;

  @NonNull
  public final TextView tvDetailError;

  @NonNull
  public final TextView tvRatingBadge;

  @NonNull
  public final TextView tvTitleError;

  /**
   * Typed as a plain View because no narrower type is needed from it.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout wrapperBadgeRating;

  @NonNull
  public final LinearLayout wrapperBlockerError;

  /**
   * Private, so the only way to get an instance is through bind after all fifteen references have
   * passed their null checks.
   */
  private PlayerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull IncPlayerRatingBinding incRating,
      @NonNull IncRecommendationVideoBinding incRecommendationVideo,
      @NonNull ImageView ivBadgeRating, @NonNull ImageView ivBugLogo, @NonNull TextView lblLive,
      @NonNull MolaButtonView mbvRetry, @NonNull ExoPlayerView playerView,
      @NonNull TextView tvDescError, @NonNull TextView tvDetailError, @NonNull TextView tvRatingBadge,
      @NonNull TextView tvTitleError, @NonNull View vLine, @NonNull LinearLayout wrapperBadgeRating,
      @NonNull LinearLayout wrapperBlockerError) {
    this.rootView = rootView;
    this.incRating = incRating;
    this.incRecommendationVideo = incRecommendationVideo;
    this.ivBadgeRating = ivBadgeRating;
    this.ivBugLogo = ivBugLogo;
    this.lblLive = lblLive;
    this.mbvRetry = mbvRetry;
    this.playerView = playerView;
    this.tvDescError = tvDescError;
    this.tvDetailError = tvDetailError;
    this.tvRatingBadge = tvRatingBadge;
    this.tvTitleError = tvTitleError;
    this.vLine = vLine;
    this.wrapperBadgeRating = wrapperBadgeRating;
    this.wrapperBlockerError = wrapperBlockerError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not generated and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // is what bind expects. The parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.player_fragment, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is assigned before each lookup, so after a break id names the first view that was not
    // found. For example, if inc_rating and inc_recommendation_video are found but iv_badge_Rating
    // is not, id ends as R.id.iv_badge_Rating and nothing after it is looked up.
    missingId: {
      id = R.id.inc_rating;
      View incRating = ViewBindings.findChildViewById(rootView, id);
      if (incRating == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so the nested bind never receives
      // null. If that call throws, this method stops before the later lookups run.
      IncPlayerRatingBinding binding_incRating = IncPlayerRatingBinding.bind(incRating);

      id = R.id.inc_recommendation_video;
      View incRecommendationVideo = ViewBindings.findChildViewById(rootView, id);
      if (incRecommendationVideo == null) {
        break missingId;
      }
      IncRecommendationVideoBinding binding_incRecommendationVideo = IncRecommendationVideoBinding.bind(incRecommendationVideo);

      id = R.id.iv_badge_Rating;
      ImageView ivBadgeRating = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeRating == null) {
        break missingId;
      }

      id = R.id.iv_bug_logo;
      ImageView ivBugLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBugLogo == null) {
        break missingId;
      }

      id = R.id.lbl_live;
      TextView lblLive = ViewBindings.findChildViewById(rootView, id);
      if (lblLive == null) {
        break missingId;
      }

      id = R.id.mbv_retry;
      MolaButtonView mbvRetry = ViewBindings.findChildViewById(rootView, id);
      if (mbvRetry == null) {
        break missingId;
      }

      id = R.id.player_view;
      ExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_desc_error;
      TextView tvDescError = ViewBindings.findChildViewById(rootView, id);
      if (tvDescError == null) {
        break missingId;
      }

      id = R.id.tv_detail_error;
      TextView tvDetailError = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailError == null) {
        break missingId;
      }

      id = R.id.tv_rating_badge;
      TextView tvRatingBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingBadge == null) {
        break missingId;
      }

      id = R.id.tv_title_error;
      TextView tvTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleError == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.wrapper_badge_rating;
      LinearLayout wrapperBadgeRating = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBadgeRating == null) {
        break missingId;
      }

      id = R.id.wrapper_blocker_error;
      LinearLayout wrapperBlockerError = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBlockerError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type;
      // any other root type raises ClassCastException here.
      return new PlayerFragmentBinding((RelativeLayout) rootView, binding_incRating,
          binding_incRecommendationVideo, ivBadgeRating, ivBugLogo, lblLive, mbvRetry, playerView,
          tvDescError, tvDetailError, tvRatingBadge, tvTitleError, vLine, wrapperBadgeRating,
          wrapperBlockerError);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name,
    // so the message shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
