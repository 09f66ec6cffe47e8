/*
 * Gives typed access to the views of the fragment_mps_link_sub_menu layout: a MolaButtonView,
 * three ConstraintLayouts, five Guidelines, two ImageViews and five TextViews. inflate builds the
 * root and calls bind, which checks the sixteen child IDs one by one and stops at the first that
 * is absent. When all are present, bind passes every view, with the root cast to FrameLayout, to
 * the private constructor. The fields are public and final, so callers use the views directly,
 * while getRoot returns the bound root.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class FragmentMpsLinkSubMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MolaButtonView btnUnlinkDevice;

  /**
   * A ConstraintLayout found among the root's descendants, not the root itself, which is the
   * FrameLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLinked;

  @NonNull
  public final ConstraintLayout constraintStep;

  /**
   * Guidelines are ConstraintLayout helper views that draw nothing, yet they are found by ID like
   * any other child and must exist or bind throws.
   */
  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final Guideline guidelineV5;

  @NonNull
  public final ImageView ivMpsConnectLink;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLinkedDeviceAllowedLabel;

  @NonNull
  public final TextView tvLinkedDeviceLabel;

  @NonNull
  public final TextView tvStep;

  /**
   * Private, so the only way to get an instance is through bind after all sixteen lookups have
   * returned non-null views.
   */
  private FragmentMpsLinkSubMenuBinding(@NonNull FrameLayout rootView,
      @NonNull MolaButtonView btnUnlinkDevice, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout constraintLinked, @NonNull ConstraintLayout constraintStep,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV3, @NonNull Guideline guidelineV4, @NonNull Guideline guidelineV5,
      @NonNull ImageView ivMpsConnectLink, @NonNull ImageView ivQrCode, @NonNull TextView tvDevice,
      @NonNull TextView tvLabel, @NonNull TextView tvLinkedDeviceAllowedLabel,
      @NonNull TextView tvLinkedDeviceLabel, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.btnUnlinkDevice = btnUnlinkDevice;
    this.clRoot = clRoot;
    this.constraintLinked = constraintLinked;
    this.constraintStep = constraintStep;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.guidelineV5 = guidelineV5;
    this.ivMpsConnectLink = ivMpsConnectLink;
    this.ivQrCode = ivQrCode;
    this.tvDevice = tvDevice;
    this.tvLabel = tvLabel;
    this.tvLinkedDeviceAllowedLabel = tvLinkedDeviceAllowedLabel;
    this.tvLinkedDeviceLabel = tvLinkedDeviceLabel;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpsLinkSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMpsLinkSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by addView only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mps_link_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMpsLinkSubMenuBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // Because id is assigned before each lookup, a break leaves it on the failing view. For
    // example, if every lookup succeeds up to guideline_v_2 but guideline_v_3 is absent, id equals
    // R.id.guideline_v_3. The message then names that view, and the later guidelines, images and
    // texts are not checked.
    missingId: {
      id = R.id.btn_unlink_device;
      MolaButtonView btnUnlinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlinkDevice == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.constraint_linked;
      ConstraintLayout constraintLinked = ViewBindings.findChildViewById(rootView, id);
      if (constraintLinked == null) {
        break missingId;
      }

      id = R.id.constraint_step;
      ConstraintLayout constraintStep = ViewBindings.findChildViewById(rootView, id);
      if (constraintStep == null) {
        break missingId;
      }

      id = R.id.guideline_v_1;
      // The result type follows the variable, so a view of another class under this ID fails here
      // with ClassCastException rather than with the missing-view message.
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v_2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v_3;
      Guideline guidelineV3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.guideline_v_4;
      Guideline guidelineV4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV4 == null) {
        break missingId;
      }

      id = R.id.guideline_v_5;
      Guideline guidelineV5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV5 == null) {
        break missingId;
      }

      id = R.id.iv_mps_connect_link;
      ImageView ivMpsConnectLink = ViewBindings.findChildViewById(rootView, id);
      if (ivMpsConnectLink == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_linked_device_allowed_label;
      TextView tvLinkedDeviceAllowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedDeviceAllowedLabel == null) {
        break missingId;
      }

      id = R.id.tv_linked_device_label;
      TextView tvLinkedDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast; the ConstraintLayouts above are
      // children of it, found by lookup.
      return new FragmentMpsLinkSubMenuBinding((FrameLayout) rootView, btnUnlinkDevice, clRoot,
          constraintLinked, constraintStep, guidelineV1, guidelineV2, guidelineV3, guidelineV4,
          guidelineV5, ivMpsConnectLink, ivQrCode, tvDevice, tvLabel, tvLinkedDeviceAllowedLabel,
          tvLinkedDeviceLabel, tvStep);
    }
    // Turns the numeric ID left by the break into its package:type/entry resource name, so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so every
    // public field is non-null whenever an instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
