/*
 * Gives typed access to the views of the fragment_content_series layout so callers need not look
 * them up by ID. Both inflate overloads inflate the layout and pass its root to bind, and callers
 * may also call bind directly on a view inflated elsewhere. bind finds ten required views under
 * the root in a fixed order and hands them, with the root, to the private constructor. If any is
 * absent, bind throws a NullPointerException naming the first missing ID, so a binding that does
 * get built has every view field non-null.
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
import com.drarevik.module_ui.loading.LoadingView;
import com.solvatra.R;
import com.solvatra.widget.recycleView.CenterRecyclerView;
import com.solvatra.widget.scroll.MaxHeightScrollView;

public final class FragmentContentSeriesBinding implements ViewBinding {
  /**
   * Root of the layout. Because it is typed RelativeLayout, bind casts the root view, and that
   * cast throws ClassCastException if the layout's root is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgVideo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MolaButtonView mbvBackDesc;

  @NonNull
  public final MaxHeightScrollView mhsvLongDesc;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final CenterRecyclerView rvVideoDetail;

  @NonNull
  public final TextView tvLongDescription;

  @NonNull
  public final View vVideoDetailOverlay;

  @NonNull
  public final LinearLayout wrapperLongDescription;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references exactly as given.
   */
  private FragmentContentSeriesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgVideo,
      @NonNull LoadingView loadingView, @NonNull MolaButtonView mbvBackDesc,
      @NonNull MaxHeightScrollView mhsvLongDesc, @NonNull RelativeLayout rlBackground,
      @NonNull RelativeLayout rlDescription, @NonNull CenterRecyclerView rvVideoDetail,
      @NonNull TextView tvLongDescription, @NonNull View vVideoDetailOverlay,
      @NonNull LinearLayout wrapperLongDescription) {
    this.rootView = rootView;
    this.ivBgVideo = ivBgVideo;
    this.loadingView = loadingView;
    this.mbvBackDesc = mbvBackDesc;
    this.mhsvLongDesc = mhsvLongDesc;
    this.rlBackground = rlBackground;
    this.rlDescription = rlDescription;
    this.rvVideoDetail = rvVideoDetail;
    this.tvLongDescription = tvLongDescription;
    this.vVideoDetailOverlay = vVideoDetailOverlay;
    this.wrapperLongDescription = wrapperLongDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes from the XML get no parent to resolve
   * against, and the view is left unattached.
   */
  @NonNull
  public static FragmentContentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent only supplies layout params, and attaching is done by hand below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentSeriesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step stores its ID before searching and leaves the block on null. With iv_bg_video
    // found but loading_view absent, id is left at loading_view, the message names it, and the
    // eight later views are never searched.
    missingId: {
      id = R.id.iv_bg_video;
      ImageView ivBgVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivBgVideo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mbv_back_desc;
      MolaButtonView mbvBackDesc = ViewBindings.findChildViewById(rootView, id);
      if (mbvBackDesc == null) {
        break missingId;
      }

      id = R.id.mhsv_long_desc;
      MaxHeightScrollView mhsvLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (mhsvLongDesc == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rl_description;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.rv_video_detail;
      CenterRecyclerView rvVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDetail == null) {
        break missingId;
      }

      id = R.id.tv_long_description;
      TextView tvLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDescription == null) {
        break missingId;
      }

      id = R.id.v_video_detail_overlay;
      View vVideoDetailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vVideoDetailOverlay == null) {
        break missingId;
      }

      id = R.id.wrapperLongDescription;
      LinearLayout wrapperLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLongDescription == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentContentSeriesBinding((RelativeLayout) rootView, ivBgVideo, loadingView,
          mbvBackDesc, mhsvLongDesc, rlBackground, rlDescription, rvVideoDetail, tvLongDescription,
          vVideoDetailOverlay, wrapperLongDescription);
    }
    // Turns the failed numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
