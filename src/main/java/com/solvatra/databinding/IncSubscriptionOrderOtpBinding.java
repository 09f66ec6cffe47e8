/*
 * Binds the views of the inc_subscription_order_otp layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order, wraps the inc_back child in its own LayoutBackBinding and passes
 * everything to the private constructor. A missing child stops binding with a NullPointerException
 * naming that id, so a binding object exists only when every view was found. The root
 * RelativeLayout is stored twice: as rootView for getRoot and as the public
 * wrapperSubscriptionOrderOtp field.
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
import com.solvatra.widget.textinput.MolaNumericKeyboard;
import com.mukesh.OtpView;

public final class IncSubscriptionOrderOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the inc_back child, not the child view itself, so that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutBackBinding incBack;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final MolaButtonView mbvActivate;

  @NonNull
  public final MolaButtonView mbvResendOtp;

  @NonNull
  public final MolaNumericKeyboard mnkOtp;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvOtpActivateSubs;

  @NonNull
  public final TextView tvOtpInformation;

  @NonNull
  public final TextView tvOtpSent;

  @NonNull
  public final TextView tvOtpText;

  @NonNull
  public final TextView tvOtpTimer;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final LinearLayout vwLoading;

  @NonNull
  public final RelativeLayout wrapperSubscriptionOrderOtp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private IncSubscriptionOrderOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBackBinding incBack, @NonNull LinearLayout llTimer,
      @NonNull MolaButtonView mbvActivate, @NonNull MolaButtonView mbvResendOtp,
      @NonNull MolaNumericKeyboard mnkOtp, @NonNull OtpView otpView,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvLoading,
      @NonNull TextView tvOtpActivateSubs, @NonNull TextView tvOtpInformation,
      @NonNull TextView tvOtpSent, @NonNull TextView tvOtpText, @NonNull TextView tvOtpTimer,
      @NonNull TextView tvPhoneNumber, @NonNull LinearLayout vwLoading,
      @NonNull RelativeLayout wrapperSubscriptionOrderOtp) {
    this.rootView = rootView;
    this.incBack = incBack;
    this.llTimer = llTimer;
    this.mbvActivate = mbvActivate;
    this.mbvResendOtp = mbvResendOtp;
    this.mnkOtp = mnkOtp;
    this.otpView = otpView;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLoading = tvLoading;
    this.tvOtpActivateSubs = tvOtpActivateSubs;
    this.tvOtpInformation = tvOtpInformation;
    this.tvOtpSent = tvOtpSent;
    this.tvOtpText = tvOtpText;
    this.tvOtpTimer = tvOtpTimer;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vwLoading = vwLoading;
    this.wrapperSubscriptionOrderOtp = wrapperSubscriptionOrderOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that wrapperSubscriptionOrderOtp holds, because bind
    // passes the root for both.
    return rootView;
  }

  @NonNull
  public static IncSubscriptionOrderOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and the root is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSubscriptionOrderOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout params.
    // Attaching is then done by addView, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.inc_subscription_order_otp, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSubscriptionOrderOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still names the
    // view that was not found. For example, if inc_back is found but ll_timer is not, the
    // exception names ll_timer and no later id is checked.
    missingId: {
      id = R.id.inc_back;
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      // The nested bind runs as soon as inc_back is found, before any later lookup, so a failure
      // inside it surfaces ahead of the checks for ll_timer onward.
      LayoutBackBinding binding_incBack = LayoutBackBinding.bind(incBack);

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.mbv_activate;
      MolaButtonView mbvActivate = ViewBindings.findChildViewById(rootView, id);
      if (mbvActivate == null) {
        break missingId;
      }

      id = R.id.mbv_resend_otp;
      MolaButtonView mbvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (mbvResendOtp == null) {
        break missingId;
      }

      id = R.id.mnk_otp;
      MolaNumericKeyboard mnkOtp = ViewBindings.findChildViewById(rootView, id);
      if (mnkOtp == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_otp_activate_subs;
      TextView tvOtpActivateSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpActivateSubs == null) {
        break missingId;
      }

      id = R.id.tv_otp_information;
      TextView tvOtpInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpInformation == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent;
      TextView tvOtpSent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSent == null) {
        break missingId;
      }

      id = R.id.tv_otp_text;
      TextView tvOtpText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpText == null) {
        break missingId;
      }

      id = R.id.tv_otp_timer;
      TextView tvOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimer == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vw_loading;
      LinearLayout vwLoading = ViewBindings.findChildViewById(rootView, id);
      if (vwLoading == null) {
        break missingId;
      }

      // No lookup is made for this field; it is the root itself, cast to RelativeLayout. A root of
      // another type throws ClassCastException here, but only after every child lookup has passed.
      RelativeLayout wrapperSubscriptionOrderOtp = (RelativeLayout) rootView;

      return new IncSubscriptionOrderOtpBinding((RelativeLayout) rootView, binding_incBack,
          llTimer, mbvActivate, mbvResendOtp, mnkOtp, otpView, tvErrorMessage, tvLoading,
          tvOtpActivateSubs, tvOtpInformation, tvOtpSent, tvOtpText, tvOtpTimer, tvPhoneNumber,
          vwLoading, wrapperSubscriptionOrderOtp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
