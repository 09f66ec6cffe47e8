/*
 * Holds typed references to the profile screen layout: five required children, among them two
 * FrameLayouts and a custom quick-menu view. inflate builds the tree from the layout resource and
 * hands its root to bind. bind resolves the children in field order and stops at the first one
 * that is absent. The private constructor then stores them, so every field of a built instance is
 * non-null.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.menu.QuickMenuView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final QuickMenuView qmvProfile;

  @NonNull
  public final View vDivider;

  @NonNull
  public final FrameLayout wrapperFragment;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentFrame, @NonNull ConstraintLayout llUser,
      @NonNull QuickMenuView qmvProfile, @NonNull View vDivider,
      @NonNull FrameLayout wrapperFragment) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
    this.llUser = llUser;
    this.qmvProfile = qmvProfile;
    this.vDivider = vDivider;
    this.wrapperFragment = wrapperFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand instead of by the inflater; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.ll_user;
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.qmv_profile;
      // The lookup is generic, so the found view is cast on assignment to the declared type; a
      // different view class under this id would fail with ClassCastException.
      QuickMenuView qmvProfile = ViewBindings.findChildViewById(rootView, id);
      if (qmvProfile == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.wrapper_fragment;
      FrameLayout wrapperFragment = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFragment == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, fragmentFrame, llUser,
          qmvProfile, vDivider, wrapperFragment);
    }
    // Holds the last id assigned before the break. For example, when the first three views exist
    // but the divider does not, it names v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
