/*
 * Binds the fragment_my_watchlist_sub_menu layout to seventeen typed fields. inflate creates the
 * tree, bind resolves each ID under the root in a fixed order, and the private constructor copies
 * the results into final fields. Both inflate overloads funnel into bind, so a returned instance
 * always holds a non-null reference for every field. The first ID that cannot be found ends the
 * search and is reported in a NullPointerException, and a root that is not a ConstraintLayout
 * fails the cast when the instance is built.
 */
package com.solvatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevik.module_ui.button.MolaButtonView;
import com.drarevik.module_ui.loading.LoadingView;
import com.solvatra.R;
import com.solvatra.widget.recycleView.CenterRecyclerView;

public final class FragmentMyWatchlistSubMenuBinding implements ViewBinding {
  /**
   * Top view of the layout, which getRoot returns typed as ConstraintLayout; it is separate from
   * constraintContent, which is looked up by its own ID beneath the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final LinearLayout llRemoveWatchlist;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MolaButtonView mbvBackToTop;

  @NonNull
  public final MolaButtonView mbvFavoritSaya;

  @NonNull
  public final MolaButtonView mbvLoadMore;

  @NonNull
  public final MolaButtonView mbvPengingatSaya;

  @NonNull
  public final MolaButtonView mbvRemoveWatchlist;

  @NonNull
  public final MolaButtonView mbvTerbaru;

  @NonNull
  public final MolaButtonView mbvTerlama;

  @NonNull
  public final MolaButtonView mbvWatchlist;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final CenterRecyclerView rvMyWatchlist;

  @NonNull
  public final TextView tvSortingWatchlist;

  @NonNull
  public final TextView tvWatchlistTitle;

  @NonNull
  public final LinearLayout wrapperSort;

  @NonNull
  public final LinearLayout wrapperType;

  /**
   * Private so that instances come only from bind, after all seventeen lookups succeed; the
   * argument order here must match the call in bind, since many parameters share the
   * MolaButtonView type and a swap would still compile.
   */
  private FragmentMyWatchlistSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull LinearLayout llRemoveWatchlist,
      @NonNull LoadingView loadingView, @NonNull MolaButtonView mbvBackToTop,
      @NonNull MolaButtonView mbvFavoritSaya, @NonNull MolaButtonView mbvLoadMore,
      @NonNull MolaButtonView mbvPengingatSaya, @NonNull MolaButtonView mbvRemoveWatchlist,
      @NonNull MolaButtonView mbvTerbaru, @NonNull MolaButtonView mbvTerlama,
      @NonNull MolaButtonView mbvWatchlist, @NonNull NestedScrollView nsvContent,
      @NonNull CenterRecyclerView rvMyWatchlist, @NonNull TextView tvSortingWatchlist,
      @NonNull TextView tvWatchlistTitle, @NonNull LinearLayout wrapperSort,
      @NonNull LinearLayout wrapperType) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.llRemoveWatchlist = llRemoveWatchlist;
    this.loadingView = loadingView;
    this.mbvBackToTop = mbvBackToTop;
    this.mbvFavoritSaya = mbvFavoritSaya;
    this.mbvLoadMore = mbvLoadMore;
    this.mbvPengingatSaya = mbvPengingatSaya;
    this.mbvRemoveWatchlist = mbvRemoveWatchlist;
    this.mbvTerbaru = mbvTerbaru;
    this.mbvTerlama = mbvTerlama;
    this.mbvWatchlist = mbvWatchlist;
    this.nsvContent = nsvContent;
    this.rvMyWatchlist = rvMyWatchlist;
    this.tvSortingWatchlist = tvSortingWatchlist;
    this.tvWatchlistTitle = tvWatchlistTitle;
    this.wrapperSort = wrapperSort;
    this.wrapperType = wrapperType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWatchlistSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving it to the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWatchlistSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; passing parent still lets that root get matching layout params.
    View root = inflater.inflate(R.layout.fragment_my_watchlist_sub_menu, parent, false);
    // Attachment is done by hand after inflation; when attachToParent is true the parent must not
    // be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWatchlistSubMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below; the only normal exit is the
    // return inside it.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the ID that failed;
      // with seventeen checks in a row, only the first missing view is named even if several are
      // absent.
      id = R.id.constraint_content;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.ll_remove_watchlist;
      LinearLayout llRemoveWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveWatchlist == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mbv_back_to_top;
      MolaButtonView mbvBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (mbvBackToTop == null) {
        break missingId;
      }

      id = R.id.mbv_favorit_saya;
      MolaButtonView mbvFavoritSaya = ViewBindings.findChildViewById(rootView, id);
      if (mbvFavoritSaya == null) {
        break missingId;
      }

      id = R.id.mbv_load_more;
      MolaButtonView mbvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (mbvLoadMore == null) {
        break missingId;
      }

      id = R.id.mbv_pengingat_saya;
      MolaButtonView mbvPengingatSaya = ViewBindings.findChildViewById(rootView, id);
      if (mbvPengingatSaya == null) {
        break missingId;
      }

      id = R.id.mbv_remove_watchlist;
      MolaButtonView mbvRemoveWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (mbvRemoveWatchlist == null) {
        break missingId;
      }

      id = R.id.mbv_terbaru;
      MolaButtonView mbvTerbaru = ViewBindings.findChildViewById(rootView, id);
      if (mbvTerbaru == null) {
        break missingId;
      }

      id = R.id.mbv_terlama;
      MolaButtonView mbvTerlama = ViewBindings.findChildViewById(rootView, id);
      if (mbvTerlama == null) {
        break missingId;
      }

      id = R.id.mbv_watchlist;
      MolaButtonView mbvWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (mbvWatchlist == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_my_watchlist;
      // The lookup is generic, so the result is cast to the declared local type on assignment; a
      // view of another class under rv_my_watchlist would raise ClassCastException rather than
      // take the missing-view path.
      CenterRecyclerView rvMyWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (rvMyWatchlist == null) {
        break missingId;
      }

      id = R.id.tv_sorting_watchlist;
      TextView tvSortingWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvSortingWatchlist == null) {
        break missingId;
      }

      id = R.id.tv_watchlist_title;
      TextView tvWatchlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlistTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_sort;
      LinearLayout wrapperSort = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSort == null) {
        break missingId;
      }

      id = R.id.wrapper_type;
      LinearLayout wrapperType = ViewBindings.findChildViewById(rootView, id);
      if (wrapperType == null) {
        break missingId;
      }

      // rootView is cast only at this point, after every child has been found, so a wrong root
      // type is detected last.
      return new FragmentMyWatchlistSubMenuBinding((ConstraintLayout) rootView, constraintContent,
          llRemoveWatchlist, loadingView, mbvBackToTop, mbvFavoritSaya, mbvLoadMore,
          mbvPengingatSaya, mbvRemoveWatchlist, mbvTerbaru, mbvTerlama, mbvWatchlist, nsvContent,
          rvMyWatchlist, tvSortingWatchlist, tvWatchlistTitle, wrapperSort, wrapperType);
    }
    // Converts the saved numeric ID into its package:id/name form for the message; for example, a
    // missing mbv_load_more yields text ending in id/mbv_load_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
