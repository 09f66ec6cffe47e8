package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

/**
 * Binding for fragment_usee_subs_detail. Its three panels are includes, each exposed as its own
 * binding.
 */
public final class FragmentUseeSubsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncSubscriptionInfoBinding incSubsInfo;

  @NonNull
  public final IncSubscriptionOrderDetailBinding incSubsOrderDetail;

  @NonNull
  public final IncSubscriptionOrderOtpBinding incSubsOrderOtp;

  private FragmentUseeSubsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IncSubscriptionInfoBinding incSubsInfo,
      @NonNull IncSubscriptionOrderDetailBinding incSubsOrderDetail,
      @NonNull IncSubscriptionOrderOtpBinding incSubsOrderOtp) {
    this.rootView = rootView;
    this.incSubsInfo = incSubsInfo;
    this.incSubsOrderDetail = incSubsOrderDetail;
    this.incSubsOrderOtp = incSubsOrderOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseeSubsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseeSubsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usee_subs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseeSubsDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.inc_subs_info;
      View incSubsInfo = ViewBindings.findChildViewById(rootView, id);
      if (incSubsInfo == null) {
        break missingId;
      }
      // The include carries this id on the root of inc_subscription_info, which its own binding
      // then binds.
      IncSubscriptionInfoBinding binding_incSubsInfo = IncSubscriptionInfoBinding.bind(incSubsInfo);

      id = R.id.inc_subs_order_detail;
      View incSubsOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (incSubsOrderDetail == null) {
        break missingId;
      }
      // The include carries this id on the root of inc_subscription_order_detail, which its own binding
      // then binds.
      IncSubscriptionOrderDetailBinding binding_incSubsOrderDetail = IncSubscriptionOrderDetailBinding.bind(incSubsOrderDetail);

      id = R.id.inc_subs_order_otp;
      View incSubsOrderOtp = ViewBindings.findChildViewById(rootView, id);
      if (incSubsOrderOtp == null) {
        break missingId;
      }
      // The include carries this id on the root of inc_subscription_order_otp, which its own binding
      // then binds.
      IncSubscriptionOrderOtpBinding binding_incSubsOrderOtp = IncSubscriptionOrderOtpBinding.bind(incSubsOrderOtp);

      return new FragmentUseeSubsDetailBinding((RelativeLayout) rootView, binding_incSubsInfo,
          binding_incSubsOrderDetail, binding_incSubsOrderOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
