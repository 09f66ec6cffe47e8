/*
 * Binds the originals landscape list layout: a RelativeLayout root holding an included detail
 * section, a background ImageView and a CenterRecyclerView. inflate builds the layout and passes
 * it to bind. bind finds each child by ID, then wraps the included section's view in an
 * IncOriginalsDetailBinding so that callers reach the nested views through that object. A missing
 * child of this layout throws with its resource name, while anything thrown while binding the
 * included section escapes from that call unchanged.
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
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class ListOriginalsLandscapeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included section rather than a plain view; its own fields give
   * access to the views inside that section.
   */
  @NonNull
  public final IncOriginalsDetailBinding incOriginalsDetail;

  @NonNull
  public final ImageView ivOriginalsLandscapeBackground;

  @NonNull
  public final CenterRecyclerView rvOriginalsLandscape;

  private ListOriginalsLandscapeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncOriginalsDetailBinding incOriginalsDetail,
      @NonNull ImageView ivOriginalsLandscapeBackground,
      @NonNull CenterRecyclerView rvOriginalsLandscape) {
    this.rootView = rootView;
    this.incOriginalsDetail = incOriginalsDetail;
    this.ivOriginalsLandscapeBackground = ivOriginalsLandscapeBackground;
    this.rvOriginalsLandscape = rvOriginalsLandscape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOriginalsLandscapeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root are not applied until the caller attaches
    // the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOriginalsLandscapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, so it gets the parent's
    // layout params; addView attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_originals_landscape_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOriginalsLandscapeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_originals_detail;
      // Looked up as a plain View because it is used only as input to the nested bind call below.
      View incOriginalsDetail = ViewBindings.findChildViewById(rootView, id);
      if (incOriginalsDetail == null) {
        break missingId;
      }
      // Runs after the included view is found and before the remaining lookups, so a problem
      // inside the included section surfaces before any check on the background image or list.
      IncOriginalsDetailBinding binding_incOriginalsDetail = IncOriginalsDetailBinding.bind(incOriginalsDetail);

      id = R.id.iv_originals_landscape_background;
      ImageView ivOriginalsLandscapeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalsLandscapeBackground == null) {
        break missingId;
      }

      id = R.id.rv_originals_landscape;
      CenterRecyclerView rvOriginalsLandscape = ViewBindings.findChildViewById(rootView, id);
      if (rvOriginalsLandscape == null) {
        break missingId;
      }

      return new ListOriginalsLandscapeViewBinding((RelativeLayout) rootView,
          binding_incOriginalsDetail, ivOriginalsLandscapeBackground, rvOriginalsLandscape);
    }
    // For example, if rv_originals_landscape is absent, id holds R.id.rv_originals_landscape and
    // that name is reported, even though the nested binding was already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
