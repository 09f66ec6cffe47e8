/*
 * Wraps the fragment_inbox_sub_menu layout, whose LinearLayout root is the only view it exposes,
 * since it declares no child view fields. inflate inflates the layout, optionally adds it to the
 * parent, and passes it to bind, which only checks the root and casts it.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvatra.R;

public final class FragmentInboxSubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentInboxSubMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxSubMenuBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit check is what stops a null root; otherwise
    // the cast would let null through and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentInboxSubMenuBinding((LinearLayout) rootView);
  }
}
