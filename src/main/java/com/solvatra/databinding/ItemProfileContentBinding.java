/*
 * Binds the item_profile_content layout, whose root is a ConstraintLayout holding a guideline and
 * two text views. The inflate overloads funnel into bind, which resolves the three children by ID
 * in a fixed order and builds the final holder, or throws on the first one that is absent. No
 * state is kept beyond the final references set in the private constructor.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ItemProfileContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserIdLabel;

  private ItemProfileContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH3, @NonNull TextView tvUserId,
      @NonNull TextView tvUserIdLabel) {
    this.rootView = rootView;
    this.guidelineH3 = guidelineH3;
    this.tvUserId = tvUserId;
    this.tvUserIdLabel = tvUserIdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the addView below.
    // That means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileContentBinding bind(@NonNull View rootView) {
    int id;
    // The guideline is required like the text views: its absence ends the block just as a missing
    // TextView would.
    missingId: {
      id = R.id.guideline_h_3;
      Guideline guidelineH3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH3 == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_id_label;
      TextView tvUserIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new ItemProfileContentBinding((ConstraintLayout) rootView, guidelineH3, tvUserId,
          tvUserIdLabel);
    }
    // id still holds the last ID tried. For example, a missing label leaves R.id.tv_user_id_label,
    // whose resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
