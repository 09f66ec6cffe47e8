/*
 * Holds the trailer item's views: a RelativeLayout root containing a thumbnail ImageView and a
 * nested RelativeLayout. inflate builds the layout and passes it to bind, which finds both
 * children by ID, treats the root as the wrapper, and throws with the resource name of the first
 * missing child.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ItemTrailerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTrailerThumbnail;

  /**
   * A nested layout found by ID, unlike wrapperMovieTrailer, which is the root view itself.
   */
  @NonNull
  public final RelativeLayout relativePlay;

  @NonNull
  public final RelativeLayout wrapperMovieTrailer;

  private ItemTrailerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTrailerThumbnail, @NonNull RelativeLayout relativePlay,
      @NonNull RelativeLayout wrapperMovieTrailer) {
    this.rootView = rootView;
    this.imgTrailerThumbnail = imgTrailerThumbnail;
    this.relativePlay = relativePlay;
    this.wrapperMovieTrailer = wrapperMovieTrailer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; the
    // explicit addView attaches the view only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_trailer_thumbnail;
      ImageView imgTrailerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgTrailerThumbnail == null) {
        break missingId;
      }

      id = R.id.relative_play;
      RelativeLayout relativePlay = ViewBindings.findChildViewById(rootView, id);
      if (relativePlay == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it never fails the null check, but a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout wrapperMovieTrailer = (RelativeLayout) rootView;

      return new ItemTrailerBinding((RelativeLayout) rootView, imgTrailerThumbnail, relativePlay,
          wrapperMovieTrailer);
    }
    // If relative_play is absent, id was last set to R.id.relative_play, so the message names that
    // view and not the thumbnail found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
