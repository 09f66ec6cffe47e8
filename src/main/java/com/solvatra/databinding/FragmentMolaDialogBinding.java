/*
 * Binds the fragment_mola_dialog layout: an icon, title and description text, two MolaButtonView
 * buttons and an included back layout, all reached through final fields. inflate produces the root
 * and passes it to bind. bind looks up the children by ID, wraps the included layout in its own
 * LayoutBackBinding, and builds the instance through the private constructor. The root view is
 * stored twice, as rootView and as wrapperMolaDialog.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class FragmentMolaDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A nested binding rather than a view; bind creates it from the included layout's root view.
   */
  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final MolaButtonView mbvPrimary;

  @NonNull
  public final MolaButtonView mbvSecondary;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout wrapperMolaDialog;

  private FragmentMolaDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LayoutBackBinding layoutBack, @NonNull MolaButtonView mbvPrimary,
      @NonNull MolaButtonView mbvSecondary, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull RelativeLayout wrapperMolaDialog) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutBack = layoutBack;
    this.mbvPrimary = mbvPrimary;
    this.mbvSecondary = mbvSecondary;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.wrapperMolaDialog = wrapperMolaDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMolaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMolaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_mola_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMolaDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_back;
      View layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }
      // The included layout is located as a plain View and passed to LayoutBackBinding.bind, which
      // does the lookups inside it; this runs before mbv_primary is checked.
      LayoutBackBinding binding_layoutBack = LayoutBackBinding.bind(layoutBack);

      id = R.id.mbv_primary;
      MolaButtonView mbvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (mbvPrimary == null) {
        break missingId;
      }

      id = R.id.mbv_secondary;
      MolaButtonView mbvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (mbvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById skips the root
      // itself; this field and rootView therefore refer to the same RelativeLayout.
      RelativeLayout wrapperMolaDialog = (RelativeLayout) rootView;

      return new FragmentMolaDialogBinding((RelativeLayout) rootView, ivIcon, binding_layoutBack,
          mbvPrimary, mbvSecondary, tvDescription, tvTitle, wrapperMolaDialog);
    }
    // Resolves the stored ID to its resource name for the message; a missing tv_title, for
    // example, gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
