/*
 * Binds the item_content_rv_list layout: a CenterRecyclerView and a title text view under a
 * LinearLayout root. inflate creates the tree and hands the root to bind. bind finds rv_list and
 * then tv_list_title. It returns a binding when both exist and throws naming the first missing id
 * otherwise.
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

public final class ItemContentRvListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the cast in bind, so the root view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterRecyclerView rvList;

  @NonNull
  public final TextView tvListTitle;

  private ItemContentRvListBinding(@NonNull LinearLayout rootView,
      @NonNull CenterRecyclerView rvList, @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards only when requested. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_rv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentRvListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is set before each search, so a break leaves it on the absent view. If rv_list is
    // missing, tv_list_title is never looked up and rv_list is reported.
    missingId: {
      id = R.id.rv_list;
      CenterRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast fails if the root is not a LinearLayout.
      return new ItemContentRvListBinding((LinearLayout) rootView, rvList, tvListTitle);
    }
    // Resolves the failing id to its resource name and throws it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
