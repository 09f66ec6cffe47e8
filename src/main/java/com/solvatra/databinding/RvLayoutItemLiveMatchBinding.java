/*
 * Binds rv_layout_item_live_match, whose root is a ViewFlipper, to typed fields: a button, an
 * included loading layout wrapped in BaseLoadingLayoutBinding, a RecyclerView and two TextViews.
 * Inflation always ends in bind, which looks up the children in order and throws a
 * NullPointerException naming the first ID it cannot find. The root is exposed twice, as getRoot's
 * result and as viewFlipperMatches, and both refer to the same ViewFlipper object.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_base.databinding.BaseLoadingLayoutBinding;
import com.drarevik.module_ui.button.MolaButtonView;
import com.solvatra.R;

public final class RvLayoutItemLiveMatchBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final MolaButtonView btnSeeMolaSport;

  /**
   * Binding for the included loading layout rather than a View; its children are reached through
   * this object.
   */
  @NonNull
  public final BaseLoadingLayoutBinding layoutLoading;

  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final TextView tvMatchOtherContent;

  @NonNull
  public final TextView tvMatchUnvailable;

  /**
   * Holds the same object as rootView; it is taken from the root in bind, not found by an ID
   * lookup.
   */
  @NonNull
  public final ViewFlipper viewFlipperMatches;

  private RvLayoutItemLiveMatchBinding(@NonNull ViewFlipper rootView,
      @NonNull MolaButtonView btnSeeMolaSport, @NonNull BaseLoadingLayoutBinding layoutLoading,
      @NonNull RecyclerView rvMatchList, @NonNull TextView tvMatchOtherContent,
      @NonNull TextView tvMatchUnvailable, @NonNull ViewFlipper viewFlipperMatches) {
    this.rootView = rootView;
    this.btnSeeMolaSport = btnSeeMolaSport;
    this.layoutLoading = layoutLoading;
    this.rvMatchList = rvMatchList;
    this.tvMatchOtherContent = tvMatchOtherContent;
    this.tvMatchUnvailable = tvMatchUnvailable;
    this.viewFlipperMatches = viewFlipperMatches;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLayoutItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLayoutItemLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent. The manual
    // addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_layout_item_live_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLayoutItemLiveMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so the message always names the first missing view. For
    // example, if btn_see_mola_sport and layout_loading are found but rv_match_list is not, id is
    // R.id.rv_match_list and the last two TextViews are never looked up.
    missingId: {
      id = R.id.btn_see_mola_sport;
      MolaButtonView btnSeeMolaSport = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMolaSport == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind never receives null.
      BaseLoadingLayoutBinding binding_layoutLoading = BaseLoadingLayoutBinding.bind(layoutLoading);

      id = R.id.rv_match_list;
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      id = R.id.tv_match_other_content;
      TextView tvMatchOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchOtherContent == null) {
        break missingId;
      }

      id = R.id.tv_match_unvailable;
      TextView tvMatchUnvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchUnvailable == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and reused, so this field cannot fail an ID check.
      // A root of another type throws ClassCastException instead.
      ViewFlipper viewFlipperMatches = (ViewFlipper) rootView;

      return new RvLayoutItemLiveMatchBinding((ViewFlipper) rootView, btnSeeMolaSport,
          binding_layoutLoading, rvMatchList, tvMatchOtherContent, tvMatchUnvailable,
          viewFlipperMatches);
    }
    // getResourceName turns the int ID left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
