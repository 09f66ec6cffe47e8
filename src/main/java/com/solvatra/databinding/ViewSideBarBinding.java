/*
 * Binds the view_side_bar layout, a ConstraintLayout root holding a FrameLayout, a logo ImageView,
 * the LinearLayout llMenuBar and a background View. bind looks up those four children by ID in
 * order and throws a NullPointerException naming the first one missing. Both inflate overloads
 * forward the inflated root to bind. wrapperSideMenu is the root itself, so it and getRoot return
 * the same object.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ViewSideBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLastItem;

  @NonNull
  public final ImageView ivLogoSideMenu;

  @NonNull
  public final LinearLayout llMenuBar;

  @NonNull
  public final View viewBackgroundSideMenu;

  /**
   * Same object as rootView; it is set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout wrapperSideMenu;

  private ViewSideBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLastItem,
      @NonNull ImageView ivLogoSideMenu, @NonNull LinearLayout llMenuBar,
      @NonNull View viewBackgroundSideMenu, @NonNull ConstraintLayout wrapperSideMenu) {
    this.rootView = rootView;
    this.flLastItem = flLastItem;
    this.ivLogoSideMenu = ivLogoSideMenu;
    this.llMenuBar = llMenuBar;
    this.viewBackgroundSideMenu = viewBackgroundSideMenu;
    this.wrapperSideMenu = wrapperSideMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSideBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs.
    // Attachment happens by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_side_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSideBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is stored before each lookup, so after a break id is the first one not found. If
      // fl_last_item is present but iv_logo_side_menu is not, the message names iv_logo_side_menu,
      // and the two later IDs are not checked.
      id = R.id.fl_last_item;
      FrameLayout flLastItem = ViewBindings.findChildViewById(rootView, id);
      if (flLastItem == null) {
        break missingId;
      }

      id = R.id.iv_logo_side_menu;
      ImageView ivLogoSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSideMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu_bar;
      LinearLayout llMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (llMenuBar == null) {
        break missingId;
      }

      id = R.id.view_background_side_menu;
      View viewBackgroundSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundSideMenu == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it adds no failure case beyond the cast,
      // which needs a ConstraintLayout root.
      ConstraintLayout wrapperSideMenu = (ConstraintLayout) rootView;

      return new ViewSideBarBinding((ConstraintLayout) rootView, flLastItem, ivLogoSideMenu,
          llMenuBar, viewBackgroundSideMenu, wrapperSideMenu);
    }
    // getResourceName converts the failing ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
