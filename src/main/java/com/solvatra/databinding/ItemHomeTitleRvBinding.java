/*
 * Binds the home title row layout to typed fields: a LinearLayout root holding a
 * CenterRecyclerView and a title TextView. Both inflate overloads inflate item_home_title_rv and
 * finish in bind. bind checks the recycler view before the title and throws a NullPointerException
 * naming whichever of them is the first found missing.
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

public final class ItemHomeTitleRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterRecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTitleRvBinding(@NonNull LinearLayout rootView,
      @NonNull CenterRecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTitleRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTitleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The later addView attaches and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_title_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTitleRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is checked first, so when both views are absent the message names
      // rv_content, not tv_title.
      id = R.id.rv_content;
      CenterRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHomeTitleRvBinding((LinearLayout) rootView, rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
