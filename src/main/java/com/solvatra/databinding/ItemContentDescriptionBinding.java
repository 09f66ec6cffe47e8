/*
 * Holds typed references to every view of the item_content_description layout: six custom buttons,
 * a custom recycler view, eleven text views, an image view and two wrapper layouts under a
 * LinearLayout root. Both inflate overloads inflate the layout and give its root to bind. bind
 * searches for the twenty-one children in a fixed order. It returns a binding only when all of
 * them exist, and otherwise throws an exception naming the first missing id. Callers set text,
 * visibility and listeners through these fields instead of calling findViewById themselves.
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

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class ItemContentDescriptionBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. Unlike the wrappers below, it is not searched for: bind
   * casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRatingVideo;

  /**
   * The six MolaButtonView fields are each found by their own id. The binding does not group them
   * or check how they relate.
   */
  @NonNull
  public final MolaButtonView mbvDaftarPengingat;

  @NonNull
  public final MolaButtonView mbvExploreMoreVideos;

  @NonNull
  public final MolaButtonView mbvFavorite;

  @NonNull
  public final MolaButtonView mbvLihatEpisode;

  @NonNull
  public final MolaButtonView mbvPengingat;

  @NonNull
  public final MolaButtonView mbvPlayVideo;

  /**
   * Typed as CenterRecyclerView, so the view with id rv_cast_list must be of that class for the
   * binding to work.
   */
  @NonNull
  public final CenterRecyclerView rvCastList;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvCastName;

  @NonNull
  public final TextView tvContentReminder;

  @NonNull
  public final TextView tvCountdownReminder;

  @NonNull
  public final TextView tvDescriptionVideo;

  @NonNull
  public final TextView tvGenreVideo;

  @NonNull
  public final TextView tvLiveNow;

  @NonNull
  public final TextView tvRatingVideo;

  @NonNull
  public final TextView tvTimeVideo;

  @NonNull
  public final TextView tvTitleSeries;

  @NonNull
  public final TextView tvTitleVideo;

  /**
   * Unlike the wrapper fields of the other item bindings, wrapperPlay is a child view found by id,
   * not the root.
   */
  @NonNull
  public final LinearLayout wrapperPlay;

  /**
   * Also a child found by id, and a RelativeLayout, unlike the root.
   */
  @NonNull
  public final RelativeLayout wrapperReminder;

  /**
   * Called only from bind, after all twenty-one lookups have returned non-null views.
   */
  private ItemContentDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRatingVideo, @NonNull MolaButtonView mbvDaftarPengingat,
      @NonNull MolaButtonView mbvExploreMoreVideos, @NonNull MolaButtonView mbvFavorite,
      @NonNull MolaButtonView mbvLihatEpisode, @NonNull MolaButtonView mbvPengingat,
      @NonNull MolaButtonView mbvPlayVideo, @NonNull CenterRecyclerView rvCastList,
      @NonNull TextView tvCast, @NonNull TextView tvCastName, @NonNull TextView tvContentReminder,
      @NonNull TextView tvCountdownReminder, @NonNull TextView tvDescriptionVideo,
      @NonNull TextView tvGenreVideo, @NonNull TextView tvLiveNow, @NonNull TextView tvRatingVideo,
      @NonNull TextView tvTimeVideo, @NonNull TextView tvTitleSeries, @NonNull TextView tvTitleVideo,
      @NonNull LinearLayout wrapperPlay, @NonNull RelativeLayout wrapperReminder) {
    this.rootView = rootView;
    this.ivRatingVideo = ivRatingVideo;
    this.mbvDaftarPengingat = mbvDaftarPengingat;
    this.mbvExploreMoreVideos = mbvExploreMoreVideos;
    this.mbvFavorite = mbvFavorite;
    this.mbvLihatEpisode = mbvLihatEpisode;
    this.mbvPengingat = mbvPengingat;
    this.mbvPlayVideo = mbvPlayVideo;
    this.rvCastList = rvCastList;
    this.tvCast = tvCast;
    this.tvCastName = tvCastName;
    this.tvContentReminder = tvContentReminder;
    this.tvCountdownReminder = tvCountdownReminder;
    this.tvDescriptionVideo = tvDescriptionVideo;
    this.tvGenreVideo = tvGenreVideo;
    this.tvLiveNow = tvLiveNow;
    this.tvRatingVideo = tvRatingVideo;
    this.tvTimeVideo = tvTimeVideo;
    this.tvTitleSeries = tvTitleSeries;
    this.tvTitleVideo = tvTitleVideo;
    this.wrapperPlay = wrapperPlay;
    this.wrapperReminder = wrapperReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-based layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand if asked. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_content_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each of the twenty-one steps first stores its id and then searches, so a break leaves id on
    // the view that was not found. The order decides which id is reported when several are
    // missing. For example, with tv_cast and wrapper_play both absent, tv_cast is named because it
    // is checked first.
    missingId: {
      id = R.id.iv_rating_video;
      ImageView ivRatingVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingVideo == null) {
        break missingId;
      }

      id = R.id.mbv_daftar_pengingat;
      MolaButtonView mbvDaftarPengingat = ViewBindings.findChildViewById(rootView, id);
      if (mbvDaftarPengingat == null) {
        break missingId;
      }

      id = R.id.mbv_explore_more_videos;
      MolaButtonView mbvExploreMoreVideos = ViewBindings.findChildViewById(rootView, id);
      if (mbvExploreMoreVideos == null) {
        break missingId;
      }

      id = R.id.mbv_favorite;
      MolaButtonView mbvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mbvFavorite == null) {
        break missingId;
      }

      id = R.id.mbv_lihat_episode;
      MolaButtonView mbvLihatEpisode = ViewBindings.findChildViewById(rootView, id);
      if (mbvLihatEpisode == null) {
        break missingId;
      }

      id = R.id.mbv_pengingat;
      MolaButtonView mbvPengingat = ViewBindings.findChildViewById(rootView, id);
      if (mbvPengingat == null) {
        break missingId;
      }

      id = R.id.mbv_play_video;
      MolaButtonView mbvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbvPlayVideo == null) {
        break missingId;
      }

      // Lookup by id does not check the runtime class here. The result is assigned to a
      // CenterRecyclerView variable, so a view of another class fails with a ClassCastException
      // rather than the missing-view error.
      id = R.id.rv_cast_list;
      CenterRecyclerView rvCastList = ViewBindings.findChildViewById(rootView, id);
      if (rvCastList == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tv_cast_name;
      TextView tvCastName = ViewBindings.findChildViewById(rootView, id);
      if (tvCastName == null) {
        break missingId;
      }

      id = R.id.tv_content_reminder;
      TextView tvContentReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReminder == null) {
        break missingId;
      }

      id = R.id.tv_countdown_reminder;
      TextView tvCountdownReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownReminder == null) {
        break missingId;
      }

      id = R.id.tv_description_video;
      TextView tvDescriptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionVideo == null) {
        break missingId;
      }

      id = R.id.tv_genre_video;
      TextView tvGenreVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreVideo == null) {
        break missingId;
      }

      id = R.id.tv_live_now;
      TextView tvLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNow == null) {
        break missingId;
      }

      id = R.id.tv_rating_video;
      TextView tvRatingVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingVideo == null) {
        break missingId;
      }

      id = R.id.tv_time_video;
      TextView tvTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVideo == null) {
        break missingId;
      }

      id = R.id.tv_title_series;
      TextView tvTitleSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSeries == null) {
        break missingId;
      }

      id = R.id.tv_title_video;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // The two wrappers are the last checks. A layout that lacks only these still fails, after
      // all earlier lookups have succeeded.
      id = R.id.wrapper_play;
      LinearLayout wrapperPlay = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPlay == null) {
        break missingId;
      }

      id = R.id.wrapper_reminder;
      RelativeLayout wrapperReminder = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReminder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a LinearLayout.
      return new ItemContentDescriptionBinding((LinearLayout) rootView, ivRatingVideo,
          mbvDaftarPengingat, mbvExploreMoreVideos, mbvFavorite, mbvLihatEpisode, mbvPengingat,
          mbvPlayVideo, rvCastList, tvCast, tvCastName, tvContentReminder, tvCountdownReminder,
          tvDescriptionVideo, tvGenreVideo, tvLiveNow, tvRatingVideo, tvTimeVideo, tvTitleSeries,
          tvTitleVideo, wrapperPlay, wrapperReminder);
    }
    // Turns the stored id into its resource name for the message. For example, a missing
    // tv_live_now yields a name ending in id/tv_live_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
