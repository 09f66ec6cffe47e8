/*
 * Binds inc_originals_detail, resolving three text views below its LinearLayout root. The fourth
 * field is not looked up by id but taken from the root itself. Inflating always ends in bind,
 * which throws a NullPointerException naming the first of the three text ids not found.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

/**
 * Binding for inc_originals_detail; its root is also exposed as
 * wrapperOriginalsLandscapeDetail.
 */
public final class IncOriginalsDetailBinding implements ViewBinding {
  /**
   * Same reference as wrapperOriginalsLandscapeDetail once bind completes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOriginalsCategory;

  @NonNull
  public final TextView tvOriginalsDescription;

  @NonNull
  public final TextView tvOriginalsTitle;

  @NonNull
  public final LinearLayout wrapperOriginalsLandscapeDetail;

  private IncOriginalsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOriginalsCategory, @NonNull TextView tvOriginalsDescription,
      @NonNull TextView tvOriginalsTitle, @NonNull LinearLayout wrapperOriginalsLandscapeDetail) {
    this.rootView = rootView;
    this.tvOriginalsCategory = tvOriginalsCategory;
    this.tvOriginalsDescription = tvOriginalsDescription;
    this.tvOriginalsTitle = tvOriginalsTitle;
    this.wrapperOriginalsLandscapeDetail = wrapperOriginalsLandscapeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOriginalsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOriginalsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the layout root that bind needs; attachToParent then adds
    // it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_originals_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOriginalsDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      // Three lookups instead of four: findChildViewById scans only descendants, so the root could
      // not be matched this way, which is why the fourth field is taken from rootView directly.
      id = R.id.tv_originals_category;
      TextView tvOriginalsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalsCategory == null) {
        break missingId;
      }

      id = R.id.tv_originals_description;
      TextView tvOriginalsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalsDescription == null) {
        break missingId;
      }

      id = R.id.tv_originals_title;
      TextView tvOriginalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalsTitle == null) {
        break missingId;
      }

      // The root itself; the cast throws if the root is not a LinearLayout.
      LinearLayout wrapperOriginalsLandscapeDetail = (LinearLayout) rootView;

      // Both the first and the last argument are rootView cast to LinearLayout; this line is not
      // reached when a text view is missing.
      return new IncOriginalsDetailBinding((LinearLayout) rootView, tvOriginalsCategory,
          tvOriginalsDescription, tvOriginalsTitle, wrapperOriginalsLandscapeDetail);
    }
    // id can only be one of the three text ids here, since the root step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
