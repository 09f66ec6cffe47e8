/*
 * Binds the subscription benefit item, whose root is a LinearLayout holding one required TextView.
 * inflate builds the layout and passes it to bind, which looks up that TextView and either returns
 * the binding or throws with the resource name of the missing ID.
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

import com.solvatra.R;

public final class ItemSubsBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBenefit;

  private ItemSubsBenefitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBenefit) {
    this.rootView = rootView;
    this.tvBenefit = tvBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; the root is added to it
    // afterwards, and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subs_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_benefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      // The cast assumes the view passed in has a LinearLayout root; any other root type fails
      // here with ClassCastException, after the child lookup has already passed.
      return new ItemSubsBenefitBinding((LinearLayout) rootView, tvBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
