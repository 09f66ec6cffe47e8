/*
 * Binds the item_series_rv_list layout, a LinearLayout root holding a CenterRecyclerView with a
 * title and a description text. The inflate overloads end in bind, which finds the three children
 * by ID and builds a final holder. It throws a NullPointerException naming the first child it
 * cannot find. The holder keeps only these references.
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
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class ItemSeriesRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterRecyclerView rvList;

  @NonNull
  public final TextView tvListDescription;

  @NonNull
  public final TextView tvListTitle;

  private ItemSeriesRvListBinding(@NonNull LinearLayout rootView,
      @NonNull CenterRecyclerView rvList, @NonNull TextView tvListDescription,
      @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvListDescription = tvListDescription;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached after inflation; it is attached by addView only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_series_rv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesRvListBinding bind(@NonNull View rootView) {
    int id;
    // The order is list, description, title. id tracks the current lookup so the exception below
    // names the first one missing.
    missingId: {
      id = R.id.rv_list;
      CenterRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_list_description;
      TextView tvListDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvListDescription == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSeriesRvListBinding((LinearLayout) rootView, rvList, tvListDescription,
          tvListTitle);
    }
    // For example, a null description lookup leaves id at R.id.tv_list_description, and the list
    // found before it is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
