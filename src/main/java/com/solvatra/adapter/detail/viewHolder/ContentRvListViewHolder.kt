/*
 * Binds one detail-page row that shows a title and a horizontal list of content: trailers when
 * viewType is 1, and related videos for any other value. Each bind builds a fresh
 * ContentItemAdapter and a CenterLinearLayoutManager. Its focus search keeps focus on the last
 * card when moving right and sends focus to MainActivity's sidebar when moving left from the first
 * card. The ContentBean passed to bind only carries the lists: its trailers or recommendVideosBean
 * becomes the row's data, and a null list leaves the new adapter empty.
 */
package com.solvatra.adapter.detail.viewHolder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_mola_api.content.ContentBean
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.ContentItemAdapter
import com.solvatra.databinding.ItemContentRvListBinding
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 * contentDetailFragment is read only for its activity during left-focus handling; without it, or
 * outside MainActivity, moving left from the first card falls back to the default search.
 */
class ContentRvListViewHolder(
    val parent: ViewGroup,
    private val viewType: Int,
    private val contentDetailListener: ContentDetailListener? = null,
    private val contentDetailFragment: ContentDetailFragment? = null
) : BaseViewHolder<ItemContentRvListBinding, ContentBean>(
    ItemContentRvListBinding::inflate,
    parent
) {
    /**
     * Calling bind again replaces the adapter and the layout manager, so no scroll or focus state
     * from the previous bind carries over.
     */
    override fun bind(data: ContentBean) {
        if (viewType == 1) {
            //trailers
            viewBinding.tvListTitle.setText(R.string.all_trailers)

            val contentItemAdapter =
                ContentItemAdapter<ContentBean>(viewType, contentDetailListener = contentDetailListener)

            val trailersRv = viewBinding.rvList
            trailersRv.layoutManager = object :
                CenterLinearLayoutManager(trailersRv.context, RecyclerView.HORIZONTAL, false) {
                // Example with 5 trailers: right on position 4 returns the focused view, which
                // keeps focus in place; left on position 0 returns the sidebar view; every other
                // case uses the default search.
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    if (direction == View.FOCUS_RIGHT) {
//                    如果 焦点为 最后一个 则不切换焦点
                        if (getPosition(focused) == itemCount - 1) {
                            return focused
                        }
                    } else if (direction == View.FOCUS_LEFT) {
                        //如果 焦点为 第一个 则切换到侧边栏
                        if (getPosition(focused) == 0) {
                            val activity = contentDetailFragment?.activity
                            if (activity is MainActivity) {
                                return activity.sideBarFocusView
                            }
                        }
                    }
                    return super.onInterceptFocusSearch(focused, direction)
                }
            }
            // Stable ids let RecyclerView match item views by id across updates, and this row also
            // drops item animations.
            contentItemAdapter.setHasStableIds(true)
            trailersRv.adapter = contentItemAdapter
            trailersRv.itemAnimator = null
            val trailers = data.trailers
            trailers?.let {
                contentItemAdapter.setData(it)
            }
        } else {

            //recommendVideosBean
            viewBinding.tvListTitle.setText(R.string.video_detail_related)

            // The second constructor argument is false here. Unlike the trailers row, this row
            // gets no stable ids and keeps the default item animator.
            val recyclerAdapter = ContentItemAdapter<ContentBean?>(viewType, false, contentDetailListener)

            val trailersRv = viewBinding.rvList
            trailersRv.layoutManager = object :
                CenterLinearLayoutManager(trailersRv.context, RecyclerView.HORIZONTAL, false) {
                // Same edge handling as the trailers row: moving right at the last card stays put,
                // and moving left at the first card goes to the sidebar.
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    if (direction == View.FOCUS_RIGHT) {
//                    如果 焦点为 最后一个 则不切换焦点
                        if (getPosition(focused) == itemCount - 1) {
                            return focused
                        }
                    } else if (direction == View.FOCUS_LEFT) {
                        //如果 焦点为 第一个 则切换到侧边栏
                        if (getPosition(focused) == 0) {
                            val activity = contentDetailFragment?.activity
                            if (activity is MainActivity) {
                                return activity.sideBarFocusView
                            }
                        }
                    }
                    return super.onInterceptFocusSearch(focused, direction)
                }
            }
            trailersRv.adapter = recyclerAdapter
            val recommendVideosBean = data.recommendVideosBean
            recommendVideosBean?.let {
                // The list is cast to the nullable element type that this adapter was created
                // with.
                recyclerAdapter.setData(it as MutableList<ContentBean?>)
            }
        }
    }
}
