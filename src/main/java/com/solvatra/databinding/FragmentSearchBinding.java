/*
 * Wires the search screen layout to typed fields: an on-screen keyboard view, two RecyclerViews
 * for history keywords and results, a no-result group and several text views. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind resolves ten required children
 * one after another and throws for the first one that is absent. The private constructor only
 * stores them; callers reach the views through the public fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvatra.R;
import com.solvatra.widget.keyboard.MolaFullKeyboard;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout linearMatch;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final MolaFullKeyboard mfkSearch;

  @NonNull
  public final RecyclerView rvHistoryKeyword;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvLabelRecent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSearch;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContent, @NonNull LinearLayout linearMatch,
      @NonNull LinearLayout llNoResult, @NonNull MolaFullKeyboard mfkSearch,
      @NonNull RecyclerView rvHistoryKeyword, @NonNull RecyclerView rvSearchList,
      @NonNull TextView tvLabelRecent, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSearch) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.linearMatch = linearMatch;
    this.llNoResult = llNoResult;
    this.mfkSearch = mfkSearch;
    this.rvHistoryKeyword = rvHistoryKeyword;
    this.rvSearchList = rvSearchList;
    this.tvLabelRecent = tvLabelRecent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTitleSearch = tvTitleSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when requested; that path calls
    // addView on parent, so parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_content;
      // Each lookup overwrites id before searching, so id always names the view currently being
      // sought.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.linear_match;
      LinearLayout linearMatch = ViewBindings.findChildViewById(rootView, id);
      if (linearMatch == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.mfk_search;
      MolaFullKeyboard mfkSearch = ViewBindings.findChildViewById(rootView, id);
      if (mfkSearch == null) {
        break missingId;
      }

      id = R.id.rv_history_keyword;
      // The two RecyclerViews are separate children with separate ids; a layout that lacks either
      // one makes bind throw.
      RecyclerView rvHistoryKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryKeyword == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.tv_label_recent;
      TextView tvLabelRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_search;
      TextView tvTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs a RelativeLayout root.
      return new FragmentSearchBinding((RelativeLayout) rootView, ivContent, linearMatch,
          llNoResult, mfkSearch, rvHistoryKeyword, rvSearchList, tvLabelRecent, tvMessage, tvTitle,
          tvTitleSearch);
    }
    // For example, with every view present except tv_message, the break comes right after
    // tv_label_recent succeeded, and the message names tv_message rather than any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
