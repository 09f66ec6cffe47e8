/*
 * Connects the fragment_new_pin layout to eight typed fields, two of them Guideline objects.
 * inflate builds the view tree, and bind resolves each ID beneath a ConstraintLayout root before
 * the private constructor stores the results. Any ID that cannot be found stops binding with a
 * NullPointerException naming it.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.textinput.MolaNumericKeyboard;
import com.solvatra.widget.textinput.MolaTextInputView;

public final class FragmentNewPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final MolaNumericKeyboard mnk;

  @NonNull
  public final MolaTextInputView mtivCreatePin;

  @NonNull
  public final TextView tvAllCreateNewPin;

  @NonNull
  public final TextView tvDescOne;

  @NonNull
  public final TextView tvDescTwo;

  @NonNull
  public final TextView tvLabel;

  /**
   * Reachable only from bind, so all eight references are known to be non-null when stored.
   */
  private FragmentNewPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull MolaNumericKeyboard mnk, @NonNull MolaTextInputView mtivCreatePin,
      @NonNull TextView tvAllCreateNewPin, @NonNull TextView tvDescOne,
      @NonNull TextView tvDescTwo, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.mnk = mnk;
    this.mtivCreatePin = mtivCreatePin;
    this.tvAllCreateNewPin = tvAllCreateNewPin;
    this.tvDescOne = tvDescOne;
    this.tvDescTwo = tvDescTwo;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is this layout's top view; when attachToParent is
    // true, parent is used unchecked by addView and must be non-null.
    View root = inflater.inflate(R.layout.fragment_new_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Guideline views are bound like any other child, so the layout must still contain both
      // guidelines with these IDs, or binding fails here before the keyboard or input are checked.
      id = R.id.guideline_v_1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v_2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.mnk;
      MolaNumericKeyboard mnk = ViewBindings.findChildViewById(rootView, id);
      if (mnk == null) {
        break missingId;
      }

      id = R.id.mtiv_create_pin;
      MolaTextInputView mtivCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (mtivCreatePin == null) {
        break missingId;
      }

      id = R.id.tv_all_create_new_pin;
      TextView tvAllCreateNewPin = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCreateNewPin == null) {
        break missingId;
      }

      id = R.id.tv_desc_one;
      TextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_desc_two;
      TextView tvDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTwo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentNewPinBinding((ConstraintLayout) rootView, guidelineV1, guidelineV2, mnk,
          mtivCreatePin, tvAllCreateNewPin, tvDescOne, tvDescTwo, tvLabel);
    }
    // id holds the ID of the first failed lookup, for example tv_desc_two if only that view is
    // absent, and getResourceName turns it into readable package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
