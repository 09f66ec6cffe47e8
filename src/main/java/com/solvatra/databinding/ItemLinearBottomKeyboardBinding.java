/*
 * Binds the item_linear_bottom_keyboard layout, a row holding an image button and three text
 * views, to typed fields. inflate creates the tree and delegates to bind, which resolves each
 * child by id in order and throws a NullPointerException naming the first absent one. The root row
 * is stored twice, as rootView and as wrapperRoot, so both fields refer to the same LinearLayout.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ItemLinearBottomKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Same object as rootView, not a separate child, so changes made through either field affect the
   * one root.
   */
  @NonNull
  public final LinearLayout wrapperRoot;

  private ItemLinearBottomKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull TextView tvOk, @NonNull TextView tvSpace,
      @NonNull TextView tvSwitch, @NonNull LinearLayout wrapperRoot) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.tvOk = tvOk;
    this.tvSpace = tvSpace;
    this.tvSwitch = tvSwitch;
    this.wrapperRoot = wrapperRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearBottomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearBottomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; parent, when given, only supplies layout
    // params until the explicit addView.
    View root = inflater.inflate(R.layout.item_linear_bottom_keyboard, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearBottomKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root is taken by cast instead of an id lookup, so its id is not checked; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout wrapperRoot = (LinearLayout) rootView;

      return new ItemLinearBottomKeyboardBinding((LinearLayout) rootView, ibDelete, tvOk, tvSpace,
          tvSwitch, wrapperRoot);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, if
    // tv_space is absent, ib_delete and tv_ok were found but the message names tv_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
