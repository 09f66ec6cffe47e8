/*
 * Holds typed references to the views of the fragment_login_pair layout, so callers reach them as
 * fields instead of repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up seventeen child views by ID in a fixed order and passes them, with
 * the root cast to FrameLayout, to the private constructor. The instance keeps no other state:
 * every field is final and set once, and getRoot returns the same root view that bind received.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class FragmentLoginPairBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract; it is the
   * view bind was given, not one found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameCode;

  @NonNull
  public final MolaButtonView mbvGunakanEmail;

  @NonNull
  public final MolaButtonView mbvMuatUlang;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvErrorMessageGetCode;

  @NonNull
  public final TextView tvLabelAtau;

  @NonNull
  public final TextView tvLoginTip;

  /**
   * The six pin text views are separate fields, each with its own lookup, so adding or removing a
   * pin box means changing the field, the constructor parameter and the bind step together.
   */
  @NonNull
  public final TextView tvPin1;

  @NonNull
  public final TextView tvPin2;

  @NonNull
  public final TextView tvPin3;

  @NonNull
  public final TextView tvPin4;

  @NonNull
  public final TextView tvPin5;

  @NonNull
  public final TextView tvPin6;

  @NonNull
  public final TextView tvStepLoginPair;

  @NonNull
  public final TextView tvTitleLoginPair;

  @NonNull
  public final LinearLayout wrapperErrorGetPin;

  /**
   * Declared as ShimmerFrameLayout, so if the layout held another view class under
   * wrapper_pin_pair, the assignment in bind would fail with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ShimmerFrameLayout wrapperPinPair;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private FragmentLoginPairBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameCode,
      @NonNull MolaButtonView mbvGunakanEmail, @NonNull MolaButtonView mbvMuatUlang,
      @NonNull RelativeLayout rlCenter, @NonNull TextView tvErrorMessageGetCode,
      @NonNull TextView tvLabelAtau, @NonNull TextView tvLoginTip, @NonNull TextView tvPin1,
      @NonNull TextView tvPin2, @NonNull TextView tvPin3, @NonNull TextView tvPin4,
      @NonNull TextView tvPin5, @NonNull TextView tvPin6, @NonNull TextView tvStepLoginPair,
      @NonNull TextView tvTitleLoginPair, @NonNull LinearLayout wrapperErrorGetPin,
      @NonNull ShimmerFrameLayout wrapperPinPair) {
    this.rootView = rootView;
    this.frameCode = frameCode;
    this.mbvGunakanEmail = mbvGunakanEmail;
    this.mbvMuatUlang = mbvMuatUlang;
    this.rlCenter = rlCenter;
    this.tvErrorMessageGetCode = tvErrorMessageGetCode;
    this.tvLabelAtau = tvLabelAtau;
    this.tvLoginTip = tvLoginTip;
    this.tvPin1 = tvPin1;
    this.tvPin2 = tvPin2;
    this.tvPin3 = tvPin3;
    this.tvPin4 = tvPin4;
    this.tvPin5 = tvPin5;
    this.tvPin6 = tvPin6;
    this.tvStepLoginPair = tvStepLoginPair;
    this.tvTitleLoginPair = tvTitleLoginPair;
    this.wrapperErrorGetPin = wrapperErrorGetPin;
    this.wrapperPinPair = wrapperPinPair;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root itself;
    // passing parent still lets the root's layout params be built for that parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPairBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and breaks
    // out of this block, id still names that view. For example, if tv_pin_1 and tv_pin_2 are found
    // but tv_pin_3 is not, control jumps past the return with id equal to R.id.tv_pin_3.
    missingId: {
      id = R.id.frame_code;
      // findChildViewById searches below the root but not the root itself, so none of these IDs
      // can be satisfied by the root view.
      FrameLayout frameCode = ViewBindings.findChildViewById(rootView, id);
      if (frameCode == null) {
        break missingId;
      }

      id = R.id.mbv_gunakan_email;
      MolaButtonView mbvGunakanEmail = ViewBindings.findChildViewById(rootView, id);
      if (mbvGunakanEmail == null) {
        break missingId;
      }

      id = R.id.mbv_muat_ulang;
      MolaButtonView mbvMuatUlang = ViewBindings.findChildViewById(rootView, id);
      if (mbvMuatUlang == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_error_message_get_code;
      TextView tvErrorMessageGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageGetCode == null) {
        break missingId;
      }

      id = R.id.tv_label_atau;
      TextView tvLabelAtau = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAtau == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_pin_1;
      TextView tvPin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin1 == null) {
        break missingId;
      }

      id = R.id.tv_pin_2;
      TextView tvPin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin2 == null) {
        break missingId;
      }

      id = R.id.tv_pin_3;
      TextView tvPin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin3 == null) {
        break missingId;
      }

      id = R.id.tv_pin_4;
      TextView tvPin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin4 == null) {
        break missingId;
      }

      id = R.id.tv_pin_5;
      TextView tvPin5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin5 == null) {
        break missingId;
      }

      id = R.id.tv_pin_6;
      TextView tvPin6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin6 == null) {
        break missingId;
      }

      id = R.id.tv_step_login_pair;
      TextView tvStepLoginPair = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLoginPair == null) {
        break missingId;
      }

      id = R.id.tv_title_login_pair;
      TextView tvTitleLoginPair = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoginPair == null) {
        break missingId;
      }

      id = R.id.wrapper_error_get_pin;
      LinearLayout wrapperErrorGetPin = ViewBindings.findChildViewById(rootView, id);
      if (wrapperErrorGetPin == null) {
        break missingId;
      }

      id = R.id.wrapper_pin_pair;
      ShimmerFrameLayout wrapperPinPair = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPinPair == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout root to be
      // a FrameLayout, or a ClassCastException is thrown instead.
      return new FragmentLoginPairBinding((FrameLayout) rootView, frameCode, mbvGunakanEmail,
          mbvMuatUlang, rlCenter, tvErrorMessageGetCode, tvLabelAtau, tvLoginTip, tvPin1, tvPin2,
          tvPin3, tvPin4, tvPin5, tvPin6, tvStepLoginPair, tvTitleLoginPair, wrapperErrorGetPin,
          wrapperPinPair);
    }
    // getResourceName returns the package:type/entry form, so for the tv_pin_3 case the message
    // ends in id/tv_pin_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
