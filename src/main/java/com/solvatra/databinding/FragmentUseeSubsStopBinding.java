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
 * Binding for fragment_usee_subs_stop: the included detail panel and confirmation question.
 */
public final class FragmentUseeSubsStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncUseeSubscriptionDetailBinding incSubsDetail;

  @NonNull
  public final IncUseeSubscriptionQuestionBinding incSubsQuestion;

  private FragmentUseeSubsStopBinding(@NonNull RelativeLayout rootView,
      @NonNull IncUseeSubscriptionDetailBinding incSubsDetail,
      @NonNull IncUseeSubscriptionQuestionBinding incSubsQuestion) {
    this.rootView = rootView;
    this.incSubsDetail = incSubsDetail;
    this.incSubsQuestion = incSubsQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseeSubsStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseeSubsStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usee_subs_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseeSubsStopBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.inc_subs_detail;
      View incSubsDetail = ViewBindings.findChildViewById(rootView, id);
      if (incSubsDetail == null) {
        break missingId;
      }
      // The include carries this id on the root of inc_usee_subscription_detail, which its own binding
      // then binds.
      IncUseeSubscriptionDetailBinding binding_incSubsDetail = IncUseeSubscriptionDetailBinding.bind(incSubsDetail);

      id = R.id.inc_subs_question;
      View incSubsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (incSubsQuestion == null) {
        break missingId;
      }
      // The include carries this id on the root of inc_usee_subscription_question, which its own binding
      // then binds.
      IncUseeSubscriptionQuestionBinding binding_incSubsQuestion = IncUseeSubscriptionQuestionBinding.bind(incSubsQuestion);

      return new FragmentUseeSubsStopBinding((RelativeLayout) rootView, binding_incSubsDetail,
          binding_incSubsQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
