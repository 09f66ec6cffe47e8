/*
 * Binds the fragment_subs_duration layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds a scroll view, two lists and two text views
 * beneath the root and stores them in a new instance whose fields are all final. Callers reach the
 * root through getRoot.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

/**
 * An instance exists only after every required view was found, so each public field is non-null
 * for the life of the object.
 */
public final class FragmentSubsDurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvSubsBenefit;

  @NonNull
  public final RecyclerView rvSubsDuration;

  @NonNull
  public final TextView tvBenefitPackage;

  @NonNull
  public final TextView tvSubsChooseDurationLabel;

  private FragmentSubsDurationBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvSubsBenefit, @NonNull RecyclerView rvSubsDuration,
      @NonNull TextView tvBenefitPackage, @NonNull TextView tvSubsChooseDurationLabel) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rvSubsBenefit = rvSubsBenefit;
    this.rvSubsDuration = rvSubsDuration;
    this.tvBenefitPackage = tvBenefitPackage;
    this.tvSubsChooseDurationLabel = tvSubsChooseDurationLabel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root
    // rather than the parent, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_subs_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsDurationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_subs_benefit;
      RecyclerView rvSubsBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsBenefit == null) {
        break missingId;
      }

      id = R.id.rv_subs_duration;
      RecyclerView rvSubsDuration = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsDuration == null) {
        break missingId;
      }

      id = R.id.tv_benefit_package;
      TextView tvBenefitPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitPackage == null) {
        break missingId;
      }

      id = R.id.tv_subs_choose_duration_label;
      TextView tvSubsChooseDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsChooseDurationLabel == null) {
        break missingId;
      }

      return new FragmentSubsDurationBinding((RelativeLayout) rootView, nsv, rvSubsBenefit,
          rvSubsDuration, tvBenefitPackage, tvSubsChooseDurationLabel);
    }
    // id is assigned before each lookup, so after any break it names exactly the view that was
    // missing; getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
