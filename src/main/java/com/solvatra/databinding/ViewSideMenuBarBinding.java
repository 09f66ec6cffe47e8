/*
 * Binds view_side_menu_bar, a ConstraintLayout root holding a logo ImageView, a
 * FocusKeepRecyclerView named rvSlideMenu and a background View. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the three children by ID and throws a
 * NullPointerException naming the first missing one. Only after all three are found does the
 * private constructor run.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.recycleView.FocusKeepRecyclerView;

public final class ViewSideMenuBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogoSideMenu;

  /**
   * The view declared under rv_slide_menu must be a FocusKeepRecyclerView, or a subclass of it,
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final FocusKeepRecyclerView rvSlideMenu;

  @NonNull
  public final View viewBackgroundSideMenu;

  private ViewSideMenuBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogoSideMenu, @NonNull FocusKeepRecyclerView rvSlideMenu,
      @NonNull View viewBackgroundSideMenu) {
    this.rootView = rootView;
    this.ivLogoSideMenu = ivLogoSideMenu;
    this.rvSlideMenu = rvSlideMenu;
    this.viewBackgroundSideMenu = viewBackgroundSideMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSideMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSideMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent.
    // With attachToParent true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_side_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSideMenuBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If iv_logo_side_menu is missing, id stays R.id.iv_logo_side_menu at the break and the
      // later IDs are not checked.
      id = R.id.iv_logo_side_menu;
      ImageView ivLogoSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSideMenu == null) {
        break missingId;
      }

      id = R.id.rv_slide_menu;
      FocusKeepRecyclerView rvSlideMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideMenu == null) {
        break missingId;
      }

      id = R.id.view_background_side_menu;
      View viewBackgroundSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundSideMenu == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching getRoot's return type.
      return new ViewSideMenuBarBinding((ConstraintLayout) rootView, ivLogoSideMenu, rvSlideMenu,
          viewBackgroundSideMenu);
    }
    // Reached only through a break; getResourceName gives the failing ID's readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
