/*
 * Binds the item_casts layout: an image view inside a MaterialCardView, a name text view and the
 * LinearLayout root, which is also exposed as wrapperLandscape. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up the three children in order. It either builds
 * the binding or throws an exception naming the first id it could not find. The fields are final
 * and set once, so a binding stays tied to the tree it was made from.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvatra.R;

public final class ItemCastsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLandscapeCover;

  /**
   * The card that holds the cover image; it is looked up separately from ivItemLandscapeCover.
   */
  @NonNull
  public final MaterialCardView mcvItemLandscapeCover;

  @NonNull
  public final TextView tvName;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout wrapperLandscape;

  private ItemCastsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemLandscapeCover, @NonNull MaterialCardView mcvItemLandscapeCover,
      @NonNull TextView tvName, @NonNull LinearLayout wrapperLandscape) {
    this.rootView = rootView;
    this.ivItemLandscapeCover = ivItemLandscapeCover;
    this.mcvItemLandscapeCover = mcvItemLandscapeCover;
    this.tvName = tvName;
    this.wrapperLandscape = wrapperLandscape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCastsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself when attachToParent is true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_casts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCastsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run image, card, name. The id is stored before each one, so after a break it
    // identifies the absent view. With both the card and the name missing,
    // mcv_item_landscape_cover is reported.
    missingId: {
      id = R.id.iv_item_landscape_cover;
      ImageView ivItemLandscapeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLandscapeCover == null) {
        break missingId;
      }

      id = R.id.mcv_item_landscape_cover;
      MaterialCardView mcvItemLandscapeCover = ViewBindings.findChildViewById(rootView, id);
      if (mcvItemLandscapeCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // No lookup is needed for this field because it is the root itself. Only the cast can fail
      // here.
      LinearLayout wrapperLandscape = (LinearLayout) rootView;

      return new ItemCastsBinding((LinearLayout) rootView, ivItemLandscapeCover,
          mcvItemLandscapeCover, tvName, wrapperLandscape);
    }
    // Converts the failing id to its resource name, for example one ending in id/tv_name, and
    // throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
