/*
 * Binds the profile sub-menu layout, which combines a logout button, a list, two vertical
 * guidelines, a loading view and a group of subscription status text views. inflate builds the
 * tree and passes it to bind. bind looks up ten children in a fixed order and builds the binding
 * only when all of them are present. The first missing view ends the lookup, so later views are
 * not checked and only one id reaches the error message.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.drarevik.module_ui.loading.LoadingView;
import com.solvatra.R;

public final class FragmentProfileSubMenuBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the interface's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MolaButtonView btnLogout;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final LoadingView loadingViewSubscription;

  @NonNull
  public final RecyclerView rvProfile;

  @NonNull
  public final ConstraintLayout subscriptionStatusWrapper;

  @NonNull
  public final TextView tvSubscriptionStatusLabel;

  @NonNull
  public final TextView tvSubscriptionStatusName;

  @NonNull
  public final TextView tvSubscriptionStatusValue;

  private FragmentProfileSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MolaButtonView btnLogout, @NonNull FrameLayout fragmentFrame,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull LoadingView loadingViewSubscription, @NonNull RecyclerView rvProfile,
      @NonNull ConstraintLayout subscriptionStatusWrapper,
      @NonNull TextView tvSubscriptionStatusLabel, @NonNull TextView tvSubscriptionStatusName,
      @NonNull TextView tvSubscriptionStatusValue) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.fragmentFrame = fragmentFrame;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.loadingViewSubscription = loadingViewSubscription;
    this.rvProfile = rvProfile;
    this.subscriptionStatusWrapper = subscriptionStatusWrapper;
    this.tvSubscriptionStatusLabel = tvSubscriptionStatusLabel;
    this.tvSubscriptionStatusName = tvSubscriptionStatusName;
    this.tvSubscriptionStatusValue = tvSubscriptionStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root stands alone and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing the parent only shapes the layout params. Attaching is
    // then done here, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_profile_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSubMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_logout;
      MolaButtonView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.guideline_v_1;
      // Guidelines are views in the tree too, so they are required like any other child and found
      // by id.
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v_2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.loading_view_subscription;
      LoadingView loadingViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewSubscription == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.subscription_status_wrapper;
      // The lookup searches the whole subtree beneath the root, so a view nested inside another
      // child is found as well.
      ConstraintLayout subscriptionStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusWrapper == null) {
        break missingId;
      }

      id = R.id.tv_subscription_status_label;
      TextView tvSubscriptionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_subscription_status_name;
      TextView tvSubscriptionStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatusName == null) {
        break missingId;
      }

      id = R.id.tv_subscription_status_value;
      TextView tvSubscriptionStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatusValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentProfileSubMenuBinding((ConstraintLayout) rootView, btnLogout, fragmentFrame,
          guidelineV1, guidelineV2, loadingViewSubscription, rvProfile, subscriptionStatusWrapper,
          tvSubscriptionStatusLabel, tvSubscriptionStatusName, tvSubscriptionStatusValue);
    }
    // For example, if every view up to the list is present but the wrapper is missing, id was last
    // set to subscription_status_wrapper and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
