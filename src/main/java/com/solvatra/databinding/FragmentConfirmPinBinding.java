/*
 * Binds the fragment_confirm_pin layout, a ConstraintLayout root holding a MolaNumericKeyboard,
 * one MolaTextInputView and one TextView label. The inflate overloads build the tree and delegate
 * to bind, which checks the three children in order and either returns a fully set instance or
 * throws NullPointerException naming the first missing id.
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

import com.solvatra.R;
import com.solvatra.widget.textinput.MolaNumericKeyboard;
import com.solvatra.widget.textinput.MolaTextInputView;

public final class FragmentConfirmPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MolaNumericKeyboard mnk;

  @NonNull
  public final MolaTextInputView mtivConfirmPin;

  @NonNull
  public final TextView tvConfirmPinLabel;

  /**
   * Only stores references that bind has already checked for null.
   */
  private FragmentConfirmPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MolaNumericKeyboard mnk, @NonNull MolaTextInputView mtivConfirmPin,
      @NonNull TextView tvConfirmPinLabel) {
    this.rootView = rootView;
    this.mnk = mnk;
    this.mtivConfirmPin = mtivConfirmPin;
    this.tvConfirmPinLabel = tvConfirmPinLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false at inflation so bind gets the layout root; a true attachToParent then
   * requires a non-null parent for addView.
   */
  @NonNull
  public static FragmentConfirmPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Each lookup searches only the children of rootView, so this tree's mnk is distinct from a
      // view with the same id name in another layout.
      id = R.id.mnk;
      MolaNumericKeyboard mnk = ViewBindings.findChildViewById(rootView, id);
      if (mnk == null) {
        break missingId;
      }

      id = R.id.mtiv_confirm_pin;
      MolaTextInputView mtivConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (mtivConfirmPin == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pin_label;
      TextView tvConfirmPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPinLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, checked only
      // after all three lookups succeed.
      return new FragmentConfirmPinBinding((ConstraintLayout) rootView, mnk, mtivConfirmPin,
          tvConfirmPinLabel);
    }
    // Example: if mtiv_confirm_pin is absent, mnk is found first, id then holds the
    // mtiv_confirm_pin id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
