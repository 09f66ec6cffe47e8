/*
 * Binds the fragment_subscriptions_sub_menu layout. inflate builds the tree and passes its root to
 * bind, which finds a loading view, a CenterRecyclerView and a title text view and stores them in
 * an instance whose fields are all final. Unlike the other bindings in this package shown here,
 * its root is a ConstraintLayout.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.loading.LoadingView;
import com.solvatra.R;
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class FragmentSubscriptionsSubMenuBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind fails with ClassCastException on any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CenterRecyclerView rvSubsPlan;

  @NonNull
  public final TextView tvSubsPlanTitle;

  private FragmentSubscriptionsSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull CenterRecyclerView rvSubsPlan,
      @NonNull TextView tvSubsPlanTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvSubsPlan = rvSubsPlan;
    this.tvSubsPlanTitle = tvSubsPlanTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. A true attachToParent relies on
    // parent being non-null for addView.
    View root = inflater.inflate(R.layout.fragment_subscriptions_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsSubMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_subs_plan;
      CenterRecyclerView rvSubsPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsPlan == null) {
        break missingId;
      }

      id = R.id.tv_subs_plan_title;
      TextView tvSubsPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsPlanTitle == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentSubscriptionsSubMenuBinding((ConstraintLayout) rootView, loadingView,
          rvSubsPlan, tvSubsPlanTitle);
    }
    // For example, when loading_view and rv_subs_plan exist but tv_subs_plan_title does not, id
    // holds R.id.tv_subs_plan_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
