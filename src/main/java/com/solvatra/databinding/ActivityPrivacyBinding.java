/*
 * Inflates or binds activity_privacy and exposes the included back layout's binding and four texts
 * for the privacy and tnc instructions and links. bind looks them up in the order layout_back,
 * tv_privacy_instruction, tv_privacy_link, tv_tnc_instruction, tv_tnc_link. It binds the include
 * through LayoutBackBinding as soon as it is found, and throws naming the first view missing.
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

/**
 * Binding for activity_privacy: the instruction and link texts and the included back hint.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the include's binding, not the included root view; the include's children are reached
   * through it.
   */
  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final TextView tvPrivacyInstruction;

  @NonNull
  public final TextView tvPrivacyLink;

  @NonNull
  public final TextView tvTncInstruction;

  @NonNull
  public final TextView tvTncLink;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBackBinding layoutBack, @NonNull TextView tvPrivacyInstruction,
      @NonNull TextView tvPrivacyLink, @NonNull TextView tvTncInstruction,
      @NonNull TextView tvTncLink) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.tvPrivacyInstruction = tvPrivacyInstruction;
    this.tvPrivacyLink = tvPrivacyLink;
    this.tvTncInstruction = tvTncInstruction;
    this.tvTncLink = tvTncLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true the root is added to parent
    // afterwards, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.layout_back;
      View layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }
      // The include carries this id on the root of layout_back, which its own binding
      // then binds.
      LayoutBackBinding binding_layoutBack = LayoutBackBinding.bind(layoutBack);

      id = R.id.tv_privacy_instruction;
      TextView tvPrivacyInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyInstruction == null) {
        break missingId;
      }

      id = R.id.tv_privacy_link;
      TextView tvPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLink == null) {
        break missingId;
      }

      id = R.id.tv_tnc_instruction;
      TextView tvTncInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvTncInstruction == null) {
        break missingId;
      }

      id = R.id.tv_tnc_link;
      TextView tvTncLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTncLink == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast needs a ConstraintLayout root.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, binding_layoutBack,
          tvPrivacyInstruction, tvPrivacyLink, tvTncInstruction, tvTncLink);
    }
    // For example, a layout without tv_tnc_link reaches here with id set to that view's id, after
    // the first four lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
