/*
 * Wraps the rv_layout_item_date_bar layout, a LinearLayout root holding the llTrophy container and
 * the mdbMatch date bar, in typed fields. Both inflate overloads end in bind. bind looks up the
 * two children by ID and fails with a NullPointerException that names the first one it cannot
 * find.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.date.MolaDateBarView;

public final class RvLayoutItemDateBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrophy;

  @NonNull
  public final MolaDateBarView mdbMatch;

  private RvLayoutItemDateBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrophy, @NonNull MolaDateBarView mdbMatch) {
    this.rootView = rootView;
    this.llTrophy = llTrophy;
    this.mdbMatch = mdbMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutItemDateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLayoutItemDateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_layout_item_date_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLayoutItemDateBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If ll_trophy is missing, mdb_match is never looked up, and id still holds R.id.ll_trophy
      // at the break.
      id = R.id.ll_trophy;
      LinearLayout llTrophy = ViewBindings.findChildViewById(rootView, id);
      if (llTrophy == null) {
        break missingId;
      }

      id = R.id.mdb_match;
      MolaDateBarView mdbMatch = ViewBindings.findChildViewById(rootView, id);
      if (mdbMatch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RvLayoutItemDateBarBinding((LinearLayout) rootView, llTrophy, mdbMatch);
    }
    // getResourceName converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
