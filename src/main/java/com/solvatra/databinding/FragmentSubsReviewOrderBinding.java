/*
 * Binds the fragment_subs_review_order layout. inflate builds the tree and hands its root to bind,
 * which looks up an included back section, a confirm button and four text views. The back section
 * is wrapped in its own LayoutBackBinding, so callers reach its inner views through layoutBack
 * rather than through a raw View. The resulting instance has only final fields and exposes the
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class FragmentSubsReviewOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final MolaButtonView mbvConfirm;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvSubsReviewPackage;

  private FragmentSubsReviewOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBackBinding layoutBack, @NonNull MolaButtonView mbvConfirm,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvSubsReviewPackage) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.mbvConfirm = mbvConfirm;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvSubsReviewPackage = tvSubsReviewPackage;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always gets the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_subs_review_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsReviewOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_back;
      // Looked up as a plain View because it is handed straight to LayoutBackBinding.bind rather
      // than stored.
      View layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the remaining
      // lookups, so anything it throws surfaces before mbv_confirm is checked.
      LayoutBackBinding binding_layoutBack = LayoutBackBinding.bind(layoutBack);

      id = R.id.mbv_confirm;
      MolaButtonView mbvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mbvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_subs_review_package;
      TextView tvSubsReviewPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsReviewPackage == null) {
        break missingId;
      }

      return new FragmentSubsReviewOrderBinding((RelativeLayout) rootView, binding_layoutBack,
          mbvConfirm, tvErrorMessage, tvPackageName, tvPackagePrice, tvSubsReviewPackage);
    }
    // For example, if only tv_package_price is absent, id holds R.id.tv_package_price at the
    // break, and the exception message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
