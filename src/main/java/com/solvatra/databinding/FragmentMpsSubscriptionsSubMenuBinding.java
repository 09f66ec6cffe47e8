/*
 * Ties the fragment_mps_subscriptions_sub_menu layout to typed references. inflate builds the view
 * tree, bind looks up each of twelve IDs beneath the root, and the private constructor stores the
 * results in final fields. Both inflate overloads end in bind, so every instance has passed the
 * same null checks in the same fixed order. A missing view stops the lookup at the first failure
 * and surfaces as a NullPointerException naming that ID, while a root that is not a
 * ConstraintLayout fails the cast in bind.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class FragmentMpsSubscriptionsSubMenuBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout, kept private and exposed through getRoot as its concrete
   * ConstraintLayout type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconBoarding;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvPackageUser;

  @NonNull
  public final TextView tvDescriptionBoarding;

  @NonNull
  public final TextView tvNoPackage;

  @NonNull
  public final TextView tvNoSubscription;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvSubscriptionStatus;

  @NonNull
  public final TextView tvSubscriptionStatusValue;

  @NonNull
  public final TextView tvTitleBoarding;

  @NonNull
  public final LinearLayout wrapperSubscriptionBoard;

  private FragmentMpsSubscriptionsSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconBoarding, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvPackage, @NonNull RecyclerView rvPackageUser,
      @NonNull TextView tvDescriptionBoarding, @NonNull TextView tvNoPackage,
      @NonNull TextView tvNoSubscription, @NonNull TextView tvPackage,
      @NonNull TextView tvSubscriptionStatus, @NonNull TextView tvSubscriptionStatusValue,
      @NonNull TextView tvTitleBoarding, @NonNull LinearLayout wrapperSubscriptionBoard) {
    this.rootView = rootView;
    this.ivIconBoarding = ivIconBoarding;
    this.llContent = llContent;
    this.rvPackage = rvPackage;
    this.rvPackageUser = rvPackageUser;
    this.tvDescriptionBoarding = tvDescriptionBoarding;
    this.tvNoPackage = tvNoPackage;
    this.tvNoSubscription = tvNoSubscription;
    this.tvPackage = tvPackage;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
    this.tvSubscriptionStatusValue = tvSubscriptionStatusValue;
    this.tvTitleBoarding = tvTitleBoarding;
    this.wrapperSubscriptionBoard = wrapperSubscriptionBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpsSubscriptionsSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere,
    // so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpsSubscriptionsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view, which
    // bind needs; the parent is still passed so the root can pick up layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_mps_subscriptions_sub_menu, parent, false);
    // Attachment happens here by hand instead, so a true attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpsSubscriptionsSubMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to that lookup's resource ID.
    missingId: {
      // Each id is assigned before its lookup, so after a break id names exactly the first view
      // not found; for example, if only rv_package_user is absent, the first three checks pass and
      // the message reports rv_package_user.
      id = R.id.iv_icon_boarding;
      ImageView ivIconBoarding = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBoarding == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rv_package_user;
      RecyclerView rvPackageUser = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageUser == null) {
        break missingId;
      }

      id = R.id.tv_description_boarding;
      TextView tvDescriptionBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBoarding == null) {
        break missingId;
      }

      id = R.id.tv_no_package;
      TextView tvNoPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackage == null) {
        break missingId;
      }

      id = R.id.tv_no_subscription;
      TextView tvNoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscription == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_subscription_status;
      TextView tvSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatus == null) {
        break missingId;
      }

      id = R.id.tv_subscription_status_value;
      TextView tvSubscriptionStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_title_boarding;
      TextView tvTitleBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBoarding == null) {
        break missingId;
      }

      id = R.id.wrapper_subscription_board;
      LinearLayout wrapperSubscriptionBoard = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSubscriptionBoard == null) {
        break missingId;
      }

      return new FragmentMpsSubscriptionsSubMenuBinding((ConstraintLayout) rootView, ivIconBoarding,
          llContent, rvPackage, rvPackageUser, tvDescriptionBoarding, tvNoPackage,
          tvNoSubscription, tvPackage, tvSubscriptionStatus, tvSubscriptionStatusValue,
          tvTitleBoarding, wrapperSubscriptionBoard);
    }
    // Only reached via break; getResourceName turns the numeric ID into its package:id/name text
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
