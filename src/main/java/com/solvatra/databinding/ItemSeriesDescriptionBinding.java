/*
 * Binds the item_series_description layout: a LinearLayout root with a favorite MolaButtonView,
 * title, description and sort-label text views, and three sort controls. bind resolves all seven
 * children by ID in a fixed order, and both inflate overloads pass through it. The result is an
 * immutable holder; a missing child instead throws with its resource name, so callers never see a
 * partly bound instance.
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

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class ItemSeriesDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MolaButtonView mbvFavorite;

  @NonNull
  public final TextView tvDetailDescription;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvLabelSort;

  /**
   * Although prefixed tv, this and the other two sort fields are MolaButtonView instances, as the
   * lookups in bind require.
   */
  @NonNull
  public final MolaButtonView tvSortAtoz;

  @NonNull
  public final MolaButtonView tvSortDefault;

  @NonNull
  public final MolaButtonView tvSortZtoa;

  private ItemSeriesDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MolaButtonView mbvFavorite, @NonNull TextView tvDetailDescription,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvLabelSort,
      @NonNull MolaButtonView tvSortAtoz, @NonNull MolaButtonView tvSortDefault,
      @NonNull MolaButtonView tvSortZtoa) {
    this.rootView = rootView;
    this.mbvFavorite = mbvFavorite;
    this.tvDetailDescription = tvDetailDescription;
    this.tvDetailTitle = tvDetailTitle;
    this.tvLabelSort = tvLabelSort;
    this.tvSortAtoz = tvSortAtoz;
    this.tvSortDefault = tvSortDefault;
    this.tvSortZtoa = tvSortZtoa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached here. A true attachToParent
    // is carried out by addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order favorite, description, title, sort label, A-to-Z, default, Z-to-A. The
    // first null in this sequence is the one reported, even if later views are also missing.
    missingId: {
      id = R.id.mbv_favorite;
      MolaButtonView mbvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mbvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_detail_description;
      TextView tvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_sort;
      TextView tvLabelSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_atoz;
      // findChildViewById returns the found view as the declared type of this local, so an ID that
      // exists on another view type fails with ClassCastException rather than null.
      MolaButtonView tvSortAtoz = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAtoz == null) {
        break missingId;
      }

      id = R.id.tv_sort_default;
      MolaButtonView tvSortDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDefault == null) {
        break missingId;
      }

      id = R.id.tv_sort_ztoa;
      MolaButtonView tvSortZtoa = ViewBindings.findChildViewById(rootView, id);
      if (tvSortZtoa == null) {
        break missingId;
      }

      // All seven children were found; only the cast of the root to LinearLayout can still fail
      // here.
      return new ItemSeriesDescriptionBinding((LinearLayout) rootView, mbvFavorite,
          tvDetailDescription, tvDetailTitle, tvLabelSort, tvSortAtoz, tvSortDefault, tvSortZtoa);
    }
    // id keeps the failed lookup's ID, for example R.id.tv_sort_default when only that button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
