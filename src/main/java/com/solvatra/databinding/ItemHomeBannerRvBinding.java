/*
 * Binds the home banner row layout, a LinearLayout holding one CenterRecyclerView, to a typed
 * binding. Both inflate overloads inflate item_home_banner_rv and end in bind. bind looks up the
 * single recycler view and throws a NullPointerException naming rv_content when it is absent.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class ItemHomeBannerRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterRecyclerView rvContent;

  private ItemHomeBannerRvBinding(@NonNull LinearLayout rootView,
      @NonNull CenterRecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerRvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. The addView below attaches, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_content;
      CenterRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemHomeBannerRvBinding((LinearLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
