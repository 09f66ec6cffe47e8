/*
 * Binds the hub header layout to typed fields: a LinearLayout root holding a header title, a sort
 * label, a RelativeLayout container and three MolaButtonView sort options. Both inflate overloads
 * inflate item_hub_header_view and pass the root to bind. bind resolves the six children in a
 * fixed order, and a missing one stops the lookup and raises a NullPointerException naming it.
 * Every field is final and non-null once the constructor runs.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class ItemHubHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rvSort;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLabelSort;

  @NonNull
  public final MolaButtonView tvSortAtoz;

  @NonNull
  public final MolaButtonView tvSortDefault;

  @NonNull
  public final MolaButtonView tvSortZtoa;

  private ItemHubHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rvSort, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvLabelSort, @NonNull MolaButtonView tvSortAtoz,
      @NonNull MolaButtonView tvSortDefault, @NonNull MolaButtonView tvSortZtoa) {
    this.rootView = rootView;
    this.rvSort = rvSort;
    this.tvHeaderTitle = tvHeaderTitle;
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
  public static ItemHubHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens in addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hub_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_sort, tv_header_title, tv_label_sort, tv_sort_atoz, tv_sort_default,
    // tv_sort_ztoa. For example, if only tv_sort_default and tv_sort_ztoa are missing, the loop
    // breaks at tv_sort_default and that is the only id reported.
    missingId: {
      id = R.id.rv_sort;
      RelativeLayout rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_sort;
      TextView tvLabelSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSort == null) {
        break missingId;
      }

      // The three sort buttons are all required, so a layout that dropped any one of them would
      // fail here rather than leave a null field.
      id = R.id.tv_sort_atoz;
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemHubHeaderViewBinding((LinearLayout) rootView, rvSort, tvHeaderTitle,
          tvLabelSort, tvSortAtoz, tvSortDefault, tvSortZtoa);
    }
    // Reached only after a break. It turns the recorded id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
