/*
 * Binds the inc_adult_block layout: a button view and three text views under a LinearLayout root,
 * reached through final fields. Inflating always goes through bind, which checks the four ids in
 * order and throws a NullPointerException naming the first absent one.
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

import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

/**
 * Binding for inc_adult_block, the age restriction panel.
 */
public final class IncAdultBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with id mbv_ok of another class fails the implicit cast in bind with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final MolaButtonView mbvOk;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle;

  private IncAdultBlockBinding(@NonNull LinearLayout rootView, @NonNull MolaButtonView mbvOk,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mbvOk = mbvOk;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAdultBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAdultBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, not parent, and that root is what
    // bind searches.
    View root = inflater.inflate(R.layout.inc_adult_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAdultBlockBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and id then names it.
    int id;
    missingId: {
      // mbv_ok is searched first; if it and tv_title are both absent, the message names mbv_ok.
      id = R.id.mbv_ok;
      MolaButtonView mbvOk = ViewBindings.findChildViewById(rootView, id);
      if (mbvOk == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, only after all four finds succeed.
      return new IncAdultBlockBinding((LinearLayout) rootView, mbvOk, tvDesc1, tvDesc2, tvTitle);
    }
    // Ids are app-wide, so the same id may exist in other layouts; only views under this root were
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
