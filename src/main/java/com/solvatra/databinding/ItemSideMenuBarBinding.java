/*
 * Holds typed references to the views of the side menu item layout, so callers can reach them
 * without repeated lookups. Callers get an instance either from inflate, which builds the layout
 * and then hands the result to bind, or from bind on a view that was inflated elsewhere. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. When every lookup succeeds, each field is set once in the
 * constructor and never changes afterwards.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;

public final class ItemSideMenuBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundFilter;

  @NonNull
  public final ImageView iconItem;

  /**
   * Typed as plain View, so bind checks only that a view with this ID exists, not what widget
   * class it is.
   */
  @NonNull
  public final View indicatorItem;

  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final TextView titleItem;

  /**
   * Not a child: bind sets this to the root view itself, so it is the same object that getRoot
   * returns and it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout wrapperItemSideMenu;

  private ItemSideMenuBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundFilter, @NonNull ImageView iconItem,
      @NonNull View indicatorItem, @NonNull LinearLayout menuItem, @NonNull TextView titleItem,
      @NonNull RelativeLayout wrapperItemSideMenu) {
    this.rootView = rootView;
    this.backgroundFilter = backgroundFilter;
    this.iconItem = iconItem;
    this.indicatorItem = indicatorItem;
    this.menuItem = menuItem;
    this.titleItem = titleItem;
    this.wrapperItemSideMenu = wrapperItemSideMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a parent; the caller must
    // supply them when attaching the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // params, while the root itself, not the parent, is what gets returned; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_side_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideMenuBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the ID that was just tried; reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.background_filter;
      RelativeLayout backgroundFilter = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFilter == null) {
        break missingId;
      }

      id = R.id.icon_item;
      ImageView iconItem = ViewBindings.findChildViewById(rootView, id);
      if (iconItem == null) {
        break missingId;
      }

      id = R.id.indicator_item;
      View indicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItem == null) {
        break missingId;
      }

      id = R.id.menu_item;
      LinearLayout menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      RelativeLayout wrapperItemSideMenu = (RelativeLayout) rootView;

      return new ItemSideMenuBarBinding((RelativeLayout) rootView, backgroundFilter, iconItem,
          indicatorItem, menuItem, titleItem, wrapperItemSideMenu);
    }
    // Reached only through a break. If icon_item is absent, for example, background_filter has
    // already been found, id holds R.id.icon_item, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
