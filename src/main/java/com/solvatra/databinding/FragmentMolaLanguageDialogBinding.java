/*
 * Binds the fragment_mola_language_dialog layout, giving typed access to an included back layout,
 * a RecyclerView and a title TextView. inflate creates the root and delegates to bind. bind looks
 * up each child by ID in order, wraps the included layout in LayoutBackBinding and calls the
 * private constructor. The root RelativeLayout fills both rootView and wrapperMolaDialog.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class FragmentMolaLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutBackBinding layoutBack;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout wrapperMolaDialog;

  private FragmentMolaLanguageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBackBinding layoutBack, @NonNull RecyclerView rvLanguage,
      @NonNull TextView tvTitle, @NonNull RelativeLayout wrapperMolaDialog) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.rvLanguage = rvLanguage;
    this.tvTitle = tvTitle;
    this.wrapperMolaDialog = wrapperMolaDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMolaLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMolaLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachment happens only through addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mola_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMolaLanguageDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_back;
      View layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }
      // The included layout's own children are bound here through LayoutBackBinding.bind, before
      // the RecyclerView is looked up.
      LayoutBackBinding binding_layoutBack = LayoutBackBinding.bind(layoutBack);

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root fills this field because the child lookup never examines the root view itself.
      RelativeLayout wrapperMolaDialog = (RelativeLayout) rootView;

      return new FragmentMolaLanguageDialogBinding((RelativeLayout) rootView, binding_layoutBack,
          rvLanguage, tvTitle, wrapperMolaDialog);
    }
    // Only the first missing ID is reported: if layout_back is found but rv_language is not, the
    // message names rv_language and tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
