/*
 * Binds the parental lock dialog layout, whose two required children are both included layouts.
 * inflate builds the tree, and bind wraps each include in its own binding object before calling
 * the private constructor.
 */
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

public final class FragmentParentalLockDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncAdultBlockBinding incAdultBlocker;

  @NonNull
  public final LayoutBackBinding incBack;

  private FragmentParentalLockDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull IncAdultBlockBinding incAdultBlocker, @NonNull LayoutBackBinding incBack) {
    this.rootView = rootView;
    this.incAdultBlocker = incAdultBlocker;
    this.incBack = incBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it without being added;
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parental_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalLockDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.inc_adult_blocker;
      View incAdultBlocker = ViewBindings.findChildViewById(rootView, id);
      if (incAdultBlocker == null) {
        break missingId;
      }
      // This can also fail if the included layout lacks a view that its own binding requires.
      IncAdultBlockBinding binding_incAdultBlocker = IncAdultBlockBinding.bind(incAdultBlocker);

      id = R.id.inc_back;
      View incBack = ViewBindings.findChildViewById(rootView, id);
      if (incBack == null) {
        break missingId;
      }
      LayoutBackBinding binding_incBack = LayoutBackBinding.bind(incBack);

      // Only a RelativeLayout root passes this cast.
      return new FragmentParentalLockDialogBinding((RelativeLayout) rootView,
          binding_incAdultBlocker, binding_incBack);
    }
    // id still names the lookup that failed: when the adult-block include is present but the back
    // include is missing, the message names inc_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
