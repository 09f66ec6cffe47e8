/*
 * Wraps the subscriptions screen layout, resolving a list, three status texts, and a QR image with
 * its progress bar and frame into final fields. Both inflate overloads inflate the layout
 * unattached and pass its root to bind. bind looks up the seven views in a fixed order and stops
 * at the first absent one, throwing a NullPointerException with that id's resource name. Only when
 * all seven exist does it cast the root to ConstraintLayout and build the binding.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

/**
 * Binding for fragment_vnt_subscriptions: the subscription list and the QR area shown when the
 * list is empty.
 */
public final class FragmentVntSubscriptionsBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ProgressBar pbarQr;

  /**
   * findChildViewById's generic result is cast to RecyclerView on assignment, so a view with this
   * id of another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RecyclerView rvPackageUser;

  @NonNull
  public final TextView tvNoSubscription;

  @NonNull
  public final TextView tvSubscriptionStatus;

  @NonNull
  public final TextView tvSubscriptionStatusValue;

  @NonNull
  public final FrameLayout wrapperQr;

  private FragmentVntSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQr, @NonNull ProgressBar pbarQr, @NonNull RecyclerView rvPackageUser,
      @NonNull TextView tvNoSubscription, @NonNull TextView tvSubscriptionStatus,
      @NonNull TextView tvSubscriptionStatusValue, @NonNull FrameLayout wrapperQr) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.pbarQr = pbarQr;
    this.rvPackageUser = rvPackageUser;
    this.tvNoSubscription = tvNoSubscription;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
    this.tvSubscriptionStatusValue = tvSubscriptionStatusValue;
    this.wrapperQr = wrapperQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVntSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVntSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vnt_subscriptions, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root was inflated without
      // attaching, so it is added here exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVntSubscriptionsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      // Lookups follow field order: with img_qr and wrapper_qr both absent, the exception names
      // img_qr, and the later six are never searched.
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.pbar_qr;
      ProgressBar pbarQr = ViewBindings.findChildViewById(rootView, id);
      if (pbarQr == null) {
        break missingId;
      }

      id = R.id.rv_package_user;
      RecyclerView rvPackageUser = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageUser == null) {
        break missingId;
      }

      id = R.id.tv_no_subscription;
      TextView tvNoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSubscription == null) {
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

      id = R.id.wrapper_qr;
      FrameLayout wrapperQr = ViewBindings.findChildViewById(rootView, id);
      if (wrapperQr == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a wrong root type yields
      // ClassCastException rather than a missing-id message.
      return new FragmentVntSubscriptionsBinding((ConstraintLayout) rootView, imgQr, pbarQr,
          rvPackageUser, tvNoSubscription, tvSubscriptionStatus, tvSubscriptionStatusValue,
          wrapperQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
