/*
 * Binds the fragment_content_detail layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, and whose eleven children include image, loading, button, scroll, list and
 * container views. The inflate overloads build the tree and delegate to bind. bind resolves the
 * children in a fixed order and returns an instance only when all are found, otherwise throwing
 * NullPointerException naming the first missing id. Callers get non-null, final references and
 * reach the root through getRoot.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.drarevik.module_ui.loading.LoadingView;
import com.solvatra.R;
import com.solvatra.widget.scroll.MaxHeightScrollView;

public final class FragmentContentDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns this type, so callers need
   * no cast.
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
  public final RecyclerView rvVideoDetail;

  @NonNull
  public final TextView tvLongDescription;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vVideoDetailOverlay;

  @NonNull
  public final LinearLayout wrapperLongDescription;

  @NonNull
  public final FrameLayout wrapperPlayer;

  /**
   * Only stores references that bind has already found and checked for null, in the same order
   * bind resolves them.
   */
  private FragmentContentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBgVideo, @NonNull LoadingView loadingView,
      @NonNull MolaButtonView mbvBackDesc, @NonNull MaxHeightScrollView mhsvLongDesc,
      @NonNull RelativeLayout rlBackground, @NonNull RelativeLayout rlDescription,
      @NonNull RecyclerView rvVideoDetail, @NonNull TextView tvLongDescription,
      @NonNull View vVideoDetailOverlay, @NonNull LinearLayout wrapperLongDescription,
      @NonNull FrameLayout wrapperPlayer) {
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
    this.wrapperPlayer = wrapperPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false at inflation so bind receives the layout root; addView attaches it
   * afterward and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in field order; each typed assignment also throws ClassCastException if the
      // view under the id has another class.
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
      RecyclerView rvVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDetail == null) {
        break missingId;
      }

      id = R.id.tv_long_description;
      TextView tvLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDescription == null) {
        break missingId;
      }

      // With View as the target type no class mismatch is possible, so this step fails only when
      // the id is absent.
      id = R.id.v_video_detail_overlay;
      View vVideoDetailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vVideoDetailOverlay == null) {
        break missingId;
      }

      // The id name is wrapperLongDescription, unlike the underscored names around it, and the
      // layout must use exactly that name for this lookup to succeed.
      id = R.id.wrapperLongDescription;
      LinearLayout wrapperLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLongDescription == null) {
        break missingId;
      }

      id = R.id.wrapper_player;
      FrameLayout wrapperPlayer = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPlayer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentContentDetailBinding((RelativeLayout) rootView, ivBgVideo, loadingView,
          mbvBackDesc, mhsvLongDesc, rlBackground, rlDescription, rvVideoDetail, tvLongDescription,
          vVideoDetailOverlay, wrapperLongDescription, wrapperPlayer);
    }
    // Example: if only wrapper_player is missing, the ten earlier lookups pass, id holds the
    // wrapper_player id, and the message ends with a name like package:id/wrapper_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
