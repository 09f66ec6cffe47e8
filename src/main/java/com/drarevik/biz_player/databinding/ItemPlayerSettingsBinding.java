/*
 * Inflates or binds the item_player_settings layout and holds typed references to its card root
 * and title text. Both inflate forms end in bind, which looks up the required child by id and
 * throws, naming it, when it is absent. wrapperPlayerSettings and getRoot return the same card
 * object.
 */
package com.drarevik.biz_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.biz_player.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_player_settings. The card root is also exposed as wrapperPlayerSettings.
 */
public final class ItemPlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvPlayerSettingsTitle;

  /**
   * Set from the same cast root as rootView, so both fields refer to one card.
   */
  @NonNull
  public final MaterialCardView wrapperPlayerSettings;

  private ItemPlayerSettingsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvPlayerSettingsTitle, @NonNull MaterialCardView wrapperPlayerSettings) {
    this.rootView = rootView;
    this.tvPlayerSettingsTitle = tvPlayerSettingsTitle;
    this.wrapperPlayerSettings = wrapperPlayerSettings;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached, and its layout_ attributes get no parent to
    // produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, parent only supplies layout params, and attaching happens
    // below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSettingsBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      id = R.id.tv_player_settings_title;
      // Only rootView's children and their subtrees are searched, so an id on the root itself is
      // not matched here. A root that is not a ViewGroup yields null.
      TextView tvPlayerSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSettingsTitle == null) {
        break missingId;
      }

      // The root itself; the cast throws if the root is not a MaterialCardView.
      MaterialCardView wrapperPlayerSettings = (MaterialCardView) rootView;

      return new ItemPlayerSettingsBinding((MaterialCardView) rootView, tvPlayerSettingsTitle,
          wrapperPlayerSettings);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
