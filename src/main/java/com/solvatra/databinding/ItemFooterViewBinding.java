/*
 * Binds the footer row layout to typed fields: a LinearLayout root holding a MolaButtonView and a
 * ProgressBar. Both inflate overloads inflate item_footer_view and hand the root to bind. bind
 * looks up the two children in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class ItemFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MolaButtonView mbvBackToTop;

  @NonNull
  public final ProgressBar pbarFooter;

  private ItemFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull MolaButtonView mbvBackToTop, @NonNull ProgressBar pbarFooter) {
    this.rootView = rootView;
    this.mbvBackToTop = mbvBackToTop;
    this.pbarFooter = pbarFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // Button first, then progress bar. If both are missing, only mbv_back_to_top is named.
    missingId: {
      id = R.id.mbv_back_to_top;
      MolaButtonView mbvBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (mbvBackToTop == null) {
        break missingId;
      }

      id = R.id.pbar_footer;
      ProgressBar pbarFooter = ViewBindings.findChildViewById(rootView, id);
      if (pbarFooter == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemFooterViewBinding((LinearLayout) rootView, mbvBackToTop, pbarFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
