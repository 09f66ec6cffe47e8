/*
 * Binds the fragment_new_video_parental_lock_dialog layout, whose root is a RelativeLayout, to six
 * fields: two nested bindings for included layouts and four plain views. bind finds each ID
 * beneath the root in order and hands the two included views to their own binding classes' bind
 * methods. It throws a NullPointerException naming the first ID that is missing.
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

import com.solvatra.R;
import com.solvatra.widget.textinput.MolaNumericKeyboard;
import com.solvatra.widget.textinput.MolaTextInputView;

public final class FragmentNewVideoParentalLockDialogBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot as a RelativeLayout, the type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutBackBinding incBack;

  @NonNull
  public final IncParentalBlockerSetBinding incParentalBlockerNotSet;

  @NonNull
  public final LinearLayout llWrapperPin;

  @NonNull
  public final MolaNumericKeyboard mnkParental;

  @NonNull
  public final MolaTextInputView mtivPin;

  @NonNull
  public final TextView tvForgotPin;

  /**
   * Stores the nested binding objects, not the raw included views, so callers reach views inside
   * the includes through incBack and incParentalBlockerNotSet.
   */
  private FragmentNewVideoParentalLockDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBackBinding incBack,
      @NonNull IncParentalBlockerSetBinding incParentalBlockerNotSet,
      @NonNull LinearLayout llWrapperPin, @NonNull MolaNumericKeyboard mnkParental,
      @NonNull MolaTextInputView mtivPin, @NonNull TextView tvForgotPin) {
    this.rootView = rootView;
    this.incBack = incBack;
    this.incParentalBlockerNotSet = incParentalBlockerNotSet;
    this.llWrapperPin = llWrapperPin;
    this.mnkParental = mnkParental;
    this.mtivPin = mtivPin;
    this.tvForgotPin = tvForgotPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVideoParentalLockDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVideoParentalLockDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout's own root; attaching afterwards with
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_video_parental_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVideoParentalLockDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.inc_back;
      // The included layout is found as a plain View first, since only its nested binding knows
      // the views inside it.
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      // The nested bind runs before later IDs are checked, so any exception it throws propagates
      // from here and the remaining lookups never run.
      LayoutBackBinding binding_incBack = LayoutBackBinding.bind(incBack);

      id = R.id.inc_parental_blocker_not_set;
      View incParentalBlockerNotSet = ViewBindings.findChildViewById(rootView, id);
      if (incParentalBlockerNotSet == null) {
        break missingId;
      }
      IncParentalBlockerSetBinding binding_incParentalBlockerNotSet = IncParentalBlockerSetBinding.bind(incParentalBlockerNotSet);

      id = R.id.ll_wrapper_pin;
      LinearLayout llWrapperPin = ViewBindings.findChildViewById(rootView, id);
      if (llWrapperPin == null) {
        break missingId;
      }

      id = R.id.mnk_parental;
      MolaNumericKeyboard mnkParental = ViewBindings.findChildViewById(rootView, id);
      if (mnkParental == null) {
        break missingId;
      }

      id = R.id.mtiv_pin;
      MolaTextInputView mtivPin = ViewBindings.findChildViewById(rootView, id);
      if (mtivPin == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pin;
      TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      // Only reached when all six were found; a root other than RelativeLayout fails the cast.
      return new FragmentNewVideoParentalLockDialogBinding((RelativeLayout) rootView, binding_incBack,
          binding_incParentalBlockerNotSet, llWrapperPin, mnkParental, mtivPin, tvForgotPin);
    }
    // Converts the failing id, such as mtiv_pin when only that view is absent, to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
