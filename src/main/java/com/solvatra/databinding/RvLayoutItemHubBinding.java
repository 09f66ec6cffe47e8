/*
 * Gives typed access to the rv_layout_item_hub layout: a LinearLayout root with the RecyclerView
 * rvHub and the title TextView tvHubTitle. The inflate overloads inflate the layout and pass its
 * root to bind, which can also be called on an existing view. bind finds both children by ID in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class RvLayoutItemHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHub;

  @NonNull
  public final TextView tvHubTitle;

  private RvLayoutItemHubBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHub,
      @NonNull TextView tvHubTitle) {
    this.rootView = rootView;
    this.rvHub = rvHub;
    this.tvHubTitle = tvHubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutItemHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLayoutItemHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root. A parent passed with
    // attachToParent true receives the root through addView afterwards, so it must not be null.
    View root = inflater.inflate(R.layout.rv_layout_item_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLayoutItemHubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If rv_hub is absent, the break leaves id as R.id.rv_hub, and tv_hub_title is not checked.
      id = R.id.rv_hub;
      RecyclerView rvHub = ViewBindings.findChildViewById(rootView, id);
      if (rvHub == null) {
        break missingId;
      }

      id = R.id.tv_hub_title;
      TextView tvHubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHubTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, matching getRoot's return type.
      return new RvLayoutItemHubBinding((LinearLayout) rootView, rvHub, tvHubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
