/*
 * Binds the language item layout, whose root view is itself a MolaButtonView. bind therefore does
 * no child lookups: after a null check, it casts the root and uses it for both the root and the
 * btnLanguage field. Both inflate overloads inflate item_language_view and end in bind.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class ItemLanguageViewBinding implements ViewBinding {
  @NonNull
  private final MolaButtonView rootView;

  @NonNull
  public final MolaButtonView btnLanguage;

  private ItemLanguageViewBinding(@NonNull MolaButtonView rootView,
      @NonNull MolaButtonView btnLanguage) {
    this.rootView = rootView;
    this.btnLanguage = btnLanguage;
  }

  @Override
  @NonNull
  public MolaButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the button is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below attaches and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageViewBinding bind(@NonNull View rootView) {
    // There is nothing to search, so this null check is the only validation. A null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnLanguage is the root itself, so both fields refer to one object. The cast throws
    // ClassCastException if the root is not a MolaButtonView.
    MolaButtonView btnLanguage = (MolaButtonView) rootView;

    return new ItemLanguageViewBinding((MolaButtonView) rootView, btnLanguage);
  }
}
