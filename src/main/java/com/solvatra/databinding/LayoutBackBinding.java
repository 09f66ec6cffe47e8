/*
 * Binds the back layout: a LinearLayout root holding two text views. inflate builds the layout and
 * passes it to bind, which casts the root, finds both text views by ID, and throws naming the
 * first missing one.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class LayoutBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout linearLayoutParentBack;

  @NonNull
  public final TextView tvBackLeft;

  @NonNull
  public final TextView tvBackRight;

  private LayoutBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutParentBack, @NonNull TextView tvBackLeft,
      @NonNull TextView tvBackRight) {
    this.rootView = rootView;
    this.linearLayoutParentBack = linearLayoutParentBack;
    this.tvBackLeft = tvBackLeft;
    this.tvBackRight = tvBackRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params during inflation, and the root is added to it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before id is assigned, which is fine because it never breaks out of the
      // block; every break follows an assignment to id, so id always holds a value on the error
      // path.
      LinearLayout linearLayoutParentBack = (LinearLayout) rootView;

      id = R.id.tv_back_left;
      TextView tvBackLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLeft == null) {
        break missingId;
      }

      id = R.id.tv_back_right;
      TextView tvBackRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRight == null) {
        break missingId;
      }

      return new LayoutBackBinding((LinearLayout) rootView, linearLayoutParentBack, tvBackLeft,
          tvBackRight);
    }
    // If tv_back_right is absent, tv_back_left was found, id holds R.id.tv_back_right, and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
