/*
 * Holds typed references to the views of the item_attribute_radio layout: two radio buttons, their
 * radio group, two text views and three guidelines. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required child by id and either returns a filled
 * binding or throws an exception naming the first id it could not find. The binding keeps nothing
 * but these final references, so one instance belongs to one inflated tree.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.adapter.setting.ParentalControlRadioButton;

public final class ItemAttributeRadioBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root to ConstraintLayout, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final ParentalControlRadioButton rbActive;

  @NonNull
  public final ParentalControlRadioButton rbNonActive;

  @NonNull
  public final RadioGroup rgToggle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a returned
   * binding is null.
   */
  private ItemAttributeRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3,
      @NonNull ParentalControlRadioButton rbActive, @NonNull ParentalControlRadioButton rbNonActive,
      @NonNull RadioGroup rgToggle, @NonNull TextView tvDesc, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.rbActive = rbActive;
    this.rbNonActive = rbNonActive;
    this.rgToggle = rgToggle;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. With a null parent the inflater builds no layout
    // params for the root from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. Passing parent still
    // lets the inflater build layout params for the root. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_attribute_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before it searches, so after a break the id names the view that was
    // not found. Lookups run in this fixed order: with rb_active and tv_label both missing, the
    // error reports rb_active.
    missingId: {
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

      id = R.id.guideline_v_3;
      Guideline guidelineV3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.rb_active;
      ParentalControlRadioButton rbActive = ViewBindings.findChildViewById(rootView, id);
      if (rbActive == null) {
        break missingId;
      }

      id = R.id.rb_non_active;
      ParentalControlRadioButton rbNonActive = ViewBindings.findChildViewById(rootView, id);
      if (rbNonActive == null) {
        break missingId;
      }

      id = R.id.rg_toggle;
      RadioGroup rgToggle = ViewBindings.findChildViewById(rootView, id);
      if (rgToggle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ItemAttributeRadioBinding((ConstraintLayout) rootView, guidelineV1, guidelineV2,
          guidelineV3, rbActive, rbNonActive, rgToggle, tvDesc, tvLabel);
    }
    // getResourceName turns the numeric id into its full resource name, and that name is appended
    // to the message. For example, a missing tv_desc gives a message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
