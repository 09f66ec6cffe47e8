/*
 * Binds the view-more item, whose root is a MaterialCardView containing an ImageView and a
 * TextView. inflate builds the layout and hands it to bind. bind finds both children by ID, uses
 * the card itself as the wrapper field, and throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvatra.R;

public final class ItemViewmoreBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivViewMore;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Set to the root card, so this field and getRoot return the same object.
   */
  @NonNull
  public final MaterialCardView wrapperViewmore;

  private ItemViewmoreBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivViewMore,
      @NonNull TextView tvViewMore, @NonNull MaterialCardView wrapperViewmore) {
    this.rootView = rootView;
    this.ivViewMore = ivViewMore;
    this.tvViewMore = tvViewMore;
    this.wrapperViewmore = wrapperViewmore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root card are not applied until the
    // caller attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the card;
    // a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_viewmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_view_more;
      ImageView ivViewMore = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMore == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before
      // any ClassCastException from a root of the wrong type.
      MaterialCardView wrapperViewmore = (MaterialCardView) rootView;

      return new ItemViewmoreBinding((MaterialCardView) rootView, ivViewMore, tvViewMore,
          wrapperViewmore);
    }
    // For example, if tv_view_more is absent, id holds R.id.tv_view_more and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
