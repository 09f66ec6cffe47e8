/*
 * Binds the item_quick_menu layout, exposing the LinearLayout root twice, as getRoot and as
 * quickMenuWrapper, plus a counter and an item text view. inflate leads to bind, which casts the
 * root first and then requires both text children by ID. On any missing child it throws with that
 * child's resource name.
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

public final class ItemQuickMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout quickMenuWrapper;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvItem;

  private ItemQuickMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quickMenuWrapper, @NonNull TextView tvCounter,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.quickMenuWrapper = quickMenuWrapper;
    this.tvCounter = tvCounter;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually below rather than by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The wrapper is the root itself, not a child, so it is cast instead of looked up. A root
      // that is not a LinearLayout throws ClassCastException here, before any ID check.
      LinearLayout quickMenuWrapper = (LinearLayout) rootView;

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // rootView and quickMenuWrapper are the same object.
      return new ItemQuickMenuBinding((LinearLayout) rootView, quickMenuWrapper, tvCounter, tvItem);
    }
    // If tv_counter is missing, id still holds R.id.tv_counter, so the message names it rather
    // than tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
