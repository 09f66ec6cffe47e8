/*
 * Draws one titled horizontal row of the home screen. The constructor picks the inner adapter once
 * from viewType, and bind sets the title and hands the row's data to that adapter. A custom layout
 * manager steers D-pad focus: left from the first item jumps to MainActivity's side bar, and right
 * from the last item stays put. bind also shrinks empty continue-watching and favourite rows to
 * zero height and gives only the first row a top margin. The adapter cast in bind must match the
 * one made in init, so the constructor's viewType must match the type of every item later bound to
 * this holder.
 */
package com.solvatra.adapter.home.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.utils.ScreenUtils
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.home.HomeContinueWatchItemSub
import com.solvatra.adapter.home.HomeFavouriteItemSub
import com.solvatra.adapter.home.HomeNormalContentItemSub
import com.solvatra.databinding.ItemHomeTitleRvBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 * viewType is fixed for the holder's life and picks both the inner adapter and the branch of bind
 * that runs; homeLayoutListener is only passed on to the inner adapter.
 */
class HomeTitleRvViewHolder(
    parent: ViewGroup,
    val viewType: Int,
    val activity: FragmentActivity,
    private val homeLayoutListener: HomeLayoutListener? = null
) : BaseViewHolder<ItemHomeTitleRvBinding, LayoutItemDataWrap>(ItemHomeTitleRvBinding::inflate, parent) {

    init {
        viewBinding.rvContent.apply {
            layoutManager =
                object : CenterLinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false) {
                    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                        // getPosition gives the adapter position of the focused child, so this
                        // case fires only on the row's first item.
                        if (direction == View.FOCUS_LEFT && getPosition(focused) == 0) {
                            if (activity is MainActivity)
                                // When the host is not MainActivity, control falls through to the
                                // default focus search.
                                return (activity as MainActivity).getSideBarFocusView()
                        } else if (direction == View.FOCUS_RIGHT && getPosition(focused) == itemCount - 1) {
                            // Returning the focused view ends the search there, so focus cannot
                            // leave the row past its last item.
                            return focused
                        }
                        return super.onInterceptFocusSearch(focused, direction)
                    }
                }
            // A viewType outside these cases leaves rvContent with no adapter, and bind then
            // matches no branch, so no cast is attempted.
            when (viewType) {
                LayoutItemDataWrap.TYPE_NORMAL_PLAYLIST,
                LayoutItemDataWrap.TYPE_SEASON_RAIL -> {
                    val adapter = HomeNormalContentItemSub(homeLayoutListener)
                    // Stable ids let the inner RecyclerView match items by getItemId across
                    // updates rather than by position.
                    adapter.setHasStableIds(true)
                    this.adapter = adapter
                }

                LayoutItemDataWrap.TYPE_CONTINUE_WATCH -> {
                    val adapter = HomeContinueWatchItemSub(homeLayoutListener)
                    adapter.setHasStableIds(true)
                    this.adapter = adapter
                }

                LayoutItemDataWrap.TYPE_FAVOURITE -> {
                    val adapter = HomeFavouriteItemSub(homeLayoutListener)
                    adapter.setHasStableIds(true)
                    this.adapter = adapter
                }
            }
        }
    }

    override fun bind(data: LayoutItemDataWrap, rowPosition: Int) {
        // Height goes back to WRAP_CONTENT on every bind because a recycled holder may still have
        // the zero height set for an empty row below.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
        // Each branch needs both the matching viewType and a non-null bean. If the bean is null,
        // the title and inner list keep what the recycled holder last showed, and only height and
        // margin are updated.
        if (viewType == LayoutItemDataWrap.TYPE_NORMAL_PLAYLIST
            && data.layoutPlaylistBean != null
        ) {
            val layoutPlaylistBean = data.layoutPlaylistBean!!
            var multiLanguageTitle = layoutPlaylistBean.multiLanguageTitle
            viewBinding.tvTitle.text = multiLanguageTitle
            viewBinding.tvTitle.visibility = if (multiLanguageTitle.isEmpty()) View.GONE
            else {
                if (multiLanguageTitle == "\u200E") View.GONE // 如果是特殊的空格，不显示
                else View.VISIBLE
            }

            // A playlist titled exactly Replay has content_type changed on the bean itself before
            // it reaches the adapter, so the change stays in the data.
            if (layoutPlaylistBean.title == "Replay") {
                layoutPlaylistBean.content_type = ContentType.LIVE_REPLAY
            }
            ((viewBinding.rvContent.adapter!!) as HomeNormalContentItemSub).updateData(
                data,
                rowPosition
            )

        } else if (viewType == LayoutItemDataWrap.TYPE_SEASON_RAIL
            && data.contentBean != null
        ) {
            // Same title and Replay handling as the playlist branch, but read from contentBean;
            // both types share the HomeNormalContentItemSub made in init.
            val contentBean = data.contentBean!!
            var multiLanguageTitle = contentBean.multiLanguageTitle
            viewBinding.tvTitle.text = multiLanguageTitle
            viewBinding.tvTitle.visibility = if (multiLanguageTitle.isEmpty()) View.GONE
            else {
                if (multiLanguageTitle == "\u200E") View.GONE // 如果是特殊的空格，不显示
                else View.VISIBLE
            }

            if (contentBean.title == "Replay") {
                contentBean.content_type = ContentType.LIVE_REPLAY
            }
            ((viewBinding.rvContent.adapter!!) as HomeNormalContentItemSub).updateData(data, rowPosition)
        } else if (viewType == LayoutItemDataWrap.TYPE_CONTINUE_WATCH
            && data.continueWatchBean != null
        ) {
            val continueWatchBean = data.continueWatchBean!!
            viewBinding.tvTitle.text = BaseAppInit.getString(R.string.all_continue_watching)
            ((viewBinding.rvContent.adapter!!) as HomeContinueWatchItemSub).updateData(
                continueWatchBean.results,
                rowPosition
            )

            // results?.size == 0 is true only for a non-null empty list, so a null list keeps
            // WRAP_CONTENT. For example, zero continue-watching results give height 0, which hides
            // the row while it stays in the outer list.
            if (continueWatchBean!!.results?.size == 0) {
                layoutParams.height = 0
            }
        } else if (viewType == LayoutItemDataWrap.TYPE_FAVOURITE
            && data.favouriteBean != null
        ) {
            val favouriteBean = data.favouriteBean!!
            viewBinding.tvTitle.text = BaseAppInit.getString(R.string.watchlist_favorite)
            ((viewBinding.rvContent.adapter!!) as HomeFavouriteItemSub).updateData(
                favouriteBean.results,
                rowPosition
            )

            if (favouriteBean!!.results?.size == 0) {
                layoutParams.height = 0
            }
        }
        // Only row 0 gets a 35dp top margin, converted to pixels; other rows are reset to 0 so a
        // reused first-row holder does not keep the gap.
        if (rowPosition == 0) {
            layoutParams.topMargin = ScreenUtils.dip2px(
                viewBinding.root.context,
                35f
            ).toInt()
        } else {
            layoutParams.topMargin = 0
        }
        // Assigning layoutParams again makes the view lay out anew, which applies the height and
        // margin changes.
        itemView.layoutParams = layoutParams
    }
}
