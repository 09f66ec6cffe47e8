/*
 * Turns the parental control sub-menu layout resource into a view tree and keeps typed references
 * to its views. Both inflate overloads pass the root to bind, which looks up each required child
 * by id. bind wraps the two included layouts in their own binding objects and hands everything to
 * the private constructor. The fields are set once there, so an instance always refers to the
 * single tree it was built from.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class FragmentParentalControlSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncParentalBlockerBlockedBinding incParentalBlockerBlocked;

  @NonNull
  public final ParentalInstructionViewBinding layoutParentalSte;

  @NonNull
  public final RecyclerView rvParentalControl;

  private FragmentParentalControlSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncParentalBlockerBlockedBinding incParentalBlockerBlocked,
      @NonNull ParentalInstructionViewBinding layoutParentalSte,
      @NonNull RecyclerView rvParentalControl) {
    this.rootView = rootView;
    this.incParentalBlockerBlocked = incParentalBlockerBlocked;
    this.layoutParentalSte = layoutParentalSte;
    this.rvParentalControl = rvParentalControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing the parent only lets the root get layout params
    // that fit it, and attaching is done by hand below. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_parental_control_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlSubMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.inc_parental_blocker_blocked;
      View incParentalBlockerBlocked = ViewBindings.findChildViewById(rootView, id);
      if (incParentalBlockerBlocked == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, which can throw in turn if one
      // of its own children is missing.
      IncParentalBlockerBlockedBinding binding_incParentalBlockerBlocked = IncParentalBlockerBlockedBinding.bind(incParentalBlockerBlocked);

      id = R.id.layout_parental_ste;
      View layoutParentalSte = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentalSte == null) {
        break missingId;
      }
      ParentalInstructionViewBinding binding_layoutParentalSte = ParentalInstructionViewBinding.bind(layoutParentalSte);

      id = R.id.rv_parental_control;
      RecyclerView rvParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (rvParentalControl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentParentalControlSubMenuBinding((ConstraintLayout) rootView,
          binding_incParentalBlockerBlocked, binding_layoutParentalSte, rvParentalControl);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if both
    // included layouts were found but the list was not, the message names rv_parental_control, in
    // the package:id/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
