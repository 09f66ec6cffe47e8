/*
 * Binds the fragment_change_pin layout: a ConstraintLayout root holding a MolaNumericKeyboard, two
 * MolaTextInputView fields and three TextView fields. The inflate overloads build the tree and
 * delegate to bind. bind resolves the six children in a fixed order and throws
 * NullPointerException naming the first missing id, so a returned instance always has every field
 * set. The field mnk comes from the id mnk, the same id name the confirm-pin binding looks up, and
 * each lookup is confined to its own tree.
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

public final class FragmentChangePinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MolaNumericKeyboard mnk;

  @NonNull
  public final MolaTextInputView mtivCreatePin;

  @NonNull
  public final MolaTextInputView mtivLatestPin;

  @NonNull
  public final TextView tvAllCreateNewPin;

  @NonNull
  public final TextView tvLatestPinError;

  @NonNull
  public final TextView tvLatestPinLabel;

  /**
   * Only stores references; bind has already checked that none is null before calling this.
   */
  private FragmentChangePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MolaNumericKeyboard mnk, @NonNull MolaTextInputView mtivCreatePin,
      @NonNull MolaTextInputView mtivLatestPin, @NonNull TextView tvAllCreateNewPin,
      @NonNull TextView tvLatestPinError, @NonNull TextView tvLatestPinLabel) {
    this.rootView = rootView;
    this.mnk = mnk;
    this.mtivCreatePin = mtivCreatePin;
    this.mtivLatestPin = mtivLatestPin;
    this.tvAllCreateNewPin = tvAllCreateNewPin;
    this.tvLatestPinError = tvLatestPinError;
    this.tvLatestPinLabel = tvLatestPinLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout parameters but is never attached by the inflater; addView
   * attaches afterward and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Looked up first, so a layout lacking both this view and any later one reports the mnk id.
      id = R.id.mnk;
      MolaNumericKeyboard mnk = ViewBindings.findChildViewById(rootView, id);
      if (mnk == null) {
        break missingId;
      }

      id = R.id.mtiv_create_pin;
      // Besides a null result, a view with this id that is not a MolaTextInputView makes the
      // assignment throw ClassCastException.
      MolaTextInputView mtivCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (mtivCreatePin == null) {
        break missingId;
      }

      id = R.id.mtiv_latest_pin;
      MolaTextInputView mtivLatestPin = ViewBindings.findChildViewById(rootView, id);
      if (mtivLatestPin == null) {
        break missingId;
      }

      id = R.id.tv_all_create_new_pin;
      TextView tvAllCreateNewPin = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCreateNewPin == null) {
        break missingId;
      }

      id = R.id.tv_latest_pin_error;
      TextView tvLatestPinError = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPinError == null) {
        break missingId;
      }

      id = R.id.tv_latest_pin_label;
      TextView tvLatestPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPinLabel == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentChangePinBinding((ConstraintLayout) rootView, mnk, mtivCreatePin,
          mtivLatestPin, tvAllCreateNewPin, tvLatestPinError, tvLatestPinLabel);
    }
    // Example: with tv_latest_pin_error absent, id holds that id at the break and the message ends
    // with a name like package:id/tv_latest_pin_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
