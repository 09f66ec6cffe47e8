/*
 * Binds the three child views of the inc_usee_subscription_question layout, plus its root, to
 * typed final fields. The inflate overloads inflate the layout and call bind, which looks up
 * btn_unsub_no, btn_unsub_yes and tv_unsubs_confirmation in that order. It throws a
 * NullPointerException naming the first one missing. rootView and wrapperSubscriptionQuestion hold
 * the same root LinearLayout.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class IncUseeSubscriptionQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MolaButtonView btnUnsubNo;

  @NonNull
  public final MolaButtonView btnUnsubYes;

  @NonNull
  public final TextView tvUnsubsConfirmation;

  @NonNull
  public final LinearLayout wrapperSubscriptionQuestion;

  private IncUseeSubscriptionQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull MolaButtonView btnUnsubNo, @NonNull MolaButtonView btnUnsubYes,
      @NonNull TextView tvUnsubsConfirmation, @NonNull LinearLayout wrapperSubscriptionQuestion) {
    this.rootView = rootView;
    this.btnUnsubNo = btnUnsubNo;
    this.btnUnsubYes = btnUnsubYes;
    this.tvUnsubsConfirmation = tvUnsubsConfirmation;
    this.wrapperSubscriptionQuestion = wrapperSubscriptionQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncUseeSubscriptionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncUseeSubscriptionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.inc_usee_subscription_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncUseeSubscriptionQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If btn_unsub_no is absent, the break leaves id at R.id.btn_unsub_no, and neither later
      // view is looked up.
      id = R.id.btn_unsub_no;
      MolaButtonView btnUnsubNo = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubNo == null) {
        break missingId;
      }

      id = R.id.btn_unsub_yes;
      MolaButtonView btnUnsubYes = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubYes == null) {
        break missingId;
      }

      id = R.id.tv_unsubs_confirmation;
      TextView tvUnsubsConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubsConfirmation == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout wrapperSubscriptionQuestion = (LinearLayout) rootView;

      return new IncUseeSubscriptionQuestionBinding((LinearLayout) rootView, btnUnsubNo,
          btnUnsubYes, tvUnsubsConfirmation, wrapperSubscriptionQuestion);
    }
    // Converts the saved id to its resource name for the exception message, so the failure names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
