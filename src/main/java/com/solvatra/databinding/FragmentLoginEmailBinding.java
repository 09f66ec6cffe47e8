/*
 * Gives typed access to the fragment_login_email layout: its RelativeLayout root, an included back
 * layout wrapped in its own LayoutBackBinding, an icon, a login button, two MolaTextInputView
 * fields and six TextViews. Both inflate overloads end in bind. bind looks up the eleven children
 * in a fixed order, binding the included layout as soon as it is found, and calls the private
 * constructor only when every lookup succeeded. A missing view makes bind throw a
 * NullPointerException whose message names the first ID not found.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.textinput.MolaTextInputView;

public final class FragmentLoginEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding of the included layout rather than the raw view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutBackBinding incBack;

  @NonNull
  public final ImageView ivIconBoarding;

  /**
   * Typed as a plain Button, so bind accepts any Button subclass under mbv_login.
   */
  @NonNull
  public final Button mbvLogin;

  @NonNull
  public final MolaTextInputView mtivEmail;

  @NonNull
  public final MolaTextInputView mtivPassword;

  @NonNull
  public final TextView tvDescriptionListBoarding;

  @NonNull
  public final TextView tvDescriptionTitleBoarding;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvTitleBoarding;

  @NonNull
  public final TextView tvTitleLoginEmail;

  /**
   * Private, so only bind creates instances, after all eleven lookups have passed.
   */
  private FragmentLoginEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBackBinding incBack, @NonNull ImageView ivIconBoarding,
      @NonNull Button mbvLogin, @NonNull MolaTextInputView mtivEmail,
      @NonNull MolaTextInputView mtivPassword, @NonNull TextView tvDescriptionListBoarding,
      @NonNull TextView tvDescriptionTitleBoarding, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvLoginTip, @NonNull TextView tvTitleBoarding,
      @NonNull TextView tvTitleLoginEmail) {
    this.rootView = rootView;
    this.incBack = incBack;
    this.ivIconBoarding = ivIconBoarding;
    this.mbvLogin = mbvLogin;
    this.mtivEmail = mtivEmail;
    this.mtivPassword = mtivPassword;
    this.tvDescriptionListBoarding = tvDescriptionListBoarding;
    this.tvDescriptionTitleBoarding = tvDescriptionTitleBoarding;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginTip = tvLoginTip;
    this.tvTitleBoarding = tvTitleBoarding;
    this.tvTitleLoginEmail = tvTitleLoginEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root; with attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that the exception path can still read which ID failed.
    int id;
    missingId: {
      // The included layout is found as a plain View under the inc_back ID, then handed to
      // LayoutBackBinding.bind right away, before any other lookup runs. Any failure inside that
      // nested bind therefore happens before the remaining ten views are checked.
      id = R.id.inc_back;
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      LayoutBackBinding binding_incBack = LayoutBackBinding.bind(incBack);

      // Each later step follows the same pattern: set id, search, break on null. For example, with
      // inc_back and iv_icon_boarding present but mbv_login absent, the message names mbv_login
      // and the seven later IDs are never searched.
      id = R.id.iv_icon_boarding;
      ImageView ivIconBoarding = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBoarding == null) {
        break missingId;
      }

      id = R.id.mbv_login;
      Button mbvLogin = ViewBindings.findChildViewById(rootView, id);
      if (mbvLogin == null) {
        break missingId;
      }

      id = R.id.mtiv_email;
      MolaTextInputView mtivEmail = ViewBindings.findChildViewById(rootView, id);
      if (mtivEmail == null) {
        break missingId;
      }

      id = R.id.mtiv_password;
      MolaTextInputView mtivPassword = ViewBindings.findChildViewById(rootView, id);
      if (mtivPassword == null) {
        break missingId;
      }

      id = R.id.tv_description_list_boarding;
      TextView tvDescriptionListBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionListBoarding == null) {
        break missingId;
      }

      id = R.id.tv_description_title_boarding;
      TextView tvDescriptionTitleBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitleBoarding == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_title_boarding;
      TextView tvTitleBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBoarding == null) {
        break missingId;
      }

      id = R.id.tv_title_login_email;
      TextView tvTitleLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoginEmail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentLoginEmailBinding((RelativeLayout) rootView, binding_incBack,
          ivIconBoarding, mbvLogin, mtivEmail, mtivPassword, tvDescriptionListBoarding,
          tvDescriptionTitleBoarding, tvForgotPassword, tvLoginTip, tvTitleBoarding,
          tvTitleLoginEmail);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
