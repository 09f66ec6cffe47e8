/*
 * Binds the item_list_recent_search layout, a card whose only required child is the keyword text,
 * to typed fields. inflate builds the card and passes it to bind, which casts the root and looks
 * up tv_keyword, throwing a NullPointerException if it is absent.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solvatra.R;

public final class ItemListRecentSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Alias of the root card; bind assigns the same instance here and to rootView.
   */
  @NonNull
  public final MaterialCardView mcvRecentSearch;

  @NonNull
  public final TextView tvKeyword;

  private ItemListRecentSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvRecentSearch, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.mcvRecentSearch = mcvRecentSearch;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_recent_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecentSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id is checked for the card itself; the cast throws ClassCastException if the layout
      // root is not a MaterialCardView.
      MaterialCardView mcvRecentSearch = (MaterialCardView) rootView;

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new ItemListRecentSearchBinding((MaterialCardView) rootView, mcvRecentSearch,
          tvKeyword);
    }
    // Only the tv_keyword lookup can break to here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
