/*
 * Holds typed references to the views of the parental_instruction_view layout: a LinearLayout
 * root, one ImageView and four TextViews. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which looks
 * up each child by ID and only then builds the instance. The fields are final and set only by the
 * private constructor, so an instance refers to one fixed view tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ParentalInstructionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrParental;

  @NonNull
  public final TextView tvParental;

  @NonNull
  public final TextView tvParentalStep1;

  @NonNull
  public final TextView tvParentalStep2;

  @NonNull
  public final TextView tvParentalStep3;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ParentalInstructionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrParental, @NonNull TextView tvParental,
      @NonNull TextView tvParentalStep1, @NonNull TextView tvParentalStep2,
      @NonNull TextView tvParentalStep3) {
    this.rootView = rootView;
    this.ivQrParental = ivQrParental;
    this.tvParental = tvParental;
    this.tvParentalStep1 = tvParentalStep1;
    this.tvParentalStep2 = tvParentalStep2;
    this.tvParentalStep3 = tvParentalStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalInstructionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the XML are not generated, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalInstructionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent rather than the layout root that bind needs. The parent still supplies layout
    // parameters, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.parental_instruction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalInstructionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // one. For example, if iv_qr_parental is found but tv_parental is not, id is R.id.tv_parental,
    // the later IDs are never checked, and the message names tv_parental.
    missingId: {
      id = R.id.iv_qr_parental;
      ImageView ivQrParental = ViewBindings.findChildViewById(rootView, id);
      if (ivQrParental == null) {
        break missingId;
      }

      id = R.id.tv_parental;
      TextView tvParental = ViewBindings.findChildViewById(rootView, id);
      if (tvParental == null) {
        break missingId;
      }

      id = R.id.tv_parental_step1;
      TextView tvParentalStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalStep1 == null) {
        break missingId;
      }

      id = R.id.tv_parental_step2;
      TextView tvParentalStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalStep2 == null) {
        break missingId;
      }

      id = R.id.tv_parental_step3;
      TextView tvParentalStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvParentalStep3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ParentalInstructionViewBinding((LinearLayout) rootView, ivQrParental, tvParental,
          tvParentalStep1, tvParentalStep2, tvParentalStep3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
