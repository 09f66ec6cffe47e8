/*
 * Binds the item_box_date layout: two text views and the LinearLayout root. The root is exposed
 * both through getRoot and through the wrapperRoot field. inflate builds the tree and passes the
 * root to bind. bind finds tv_date and then tv_day by id, and throws naming whichever is missing
 * first.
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

public final class ItemBoxDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  /**
   * Same object as rootView. bind takes it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout wrapperRoot;

  private ItemBoxDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull LinearLayout wrapperRoot) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.wrapperRoot = wrapperRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards when asked. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_box_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If tv_date is found but tv_day is not, id is left at R.id.tv_day and the exception names
    // that view.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root itself fills this role, so no search is made and this step can fail only at the
      // cast.
      LinearLayout wrapperRoot = (LinearLayout) rootView;

      return new ItemBoxDateBinding((LinearLayout) rootView, tvDate, tvDay, wrapperRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id holding the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
