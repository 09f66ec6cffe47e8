/*
 * Binds the item_box_keyboard layout: a delete image button, a key text view and the
 * RelativeLayout root. inflate creates the tree and hands the root to bind. bind finds ib_delete
 * and then tv_key. It returns a binding when both exist, and otherwise throws naming the first
 * missing id.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ItemBoxKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final TextView tvKey;

  /**
   * Refers to the same view as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout wrapperRoot;

  private ItemBoxKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibDelete,
      @NonNull TextView tvKey, @NonNull RelativeLayout wrapperRoot) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.tvKey = tvKey;
    this.wrapperRoot = wrapperRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it when requested. That call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_box_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is set before each lookup, so a break leaves it pointing at the view that was absent.
    // For example, a missing ib_delete stops the search before tv_key is tried.
    missingId: {
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // Taken from the root by cast instead of being searched for. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout wrapperRoot = (RelativeLayout) rootView;

      return new ItemBoxKeyboardBinding((RelativeLayout) rootView, ibDelete, tvKey, wrapperRoot);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
