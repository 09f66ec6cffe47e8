/*
 * Feeds a horizontal home rail from one LayoutItemDataWrap. updateData takes either the playlist's
 * items or a content's episodes, caps them at ITEM_COUNT, and stores the row position, content
 * type and style type that later binds reuse. getItemViewType and onCreateViewHolder turn the last
 * slot of a full capped list into a view-more cell, and every other slot gets a common content
 * holder. Until updateData has filled the list, the rail shows nothing.
 */
package com.solvatra.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.solvatra.adapter.home.viewHolder.HomeViewMoreViewHolder
import com.solvatra.databinding.ItemNormalHomeLayoutItemSubBinding
import com.solvatra.databinding.ItemViewmoreBinding
import com.solvatra.listener.HomeLayoutListener

class HomeNormalContentItemSub(private val homeLayoutListener: HomeLayoutListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds either playlist items or a content's episodes, depending on which branch of updateData
     * filled it, so the element type is Any and onBindViewHolder checks it at run time.
     */
    var mDataList: List<Any> = ArrayList()
    var mRowPosition: Int? = null
    /**
     * Read in onCreateViewHolder, so holders that already exist keep the content type they were
     * built with after updateData changes it.
     */
    var mContent_type: String? = null
    var mLayoutPlaylistStyleType: Int? = null

    companion object {
        /**
         * 普通资源类型
         */
        const val TYPE_NORMAL = 1

        /**
         * 查看更多
         */
        const val TYPE_VIEW_MORE = 2

        /**
         * 播放列表或剧集最多展示数量
         */
        const val ITEM_COUNT = 26
    }

    var mLayoutItemDataWrap: LayoutItemDataWrap? = null
    /**
     * Only index 25 (ITEM_COUNT - 1) is view-more, so the cell appears only when the source had at
     * least 26 items; e.g. 30 episodes are cut to 26 and the 26th becomes view-more, while 10
     * episodes all stay normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == ITEM_COUNT - 1) {
            TYPE_VIEW_MORE
        } else {
            TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_VIEW_MORE) {
            val inflate = ItemViewmoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HomeViewMoreViewHolder(inflate, homeLayoutListener)
        } else {
            val inflate = ItemNormalHomeLayoutItemSubBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HomeCommonContentViewHolder(inflate, mContent_type, homeLayoutListener)
        }
    }
    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList[position]
        // The view-more cell takes its id and title from the wrap, not from the item: a playlist
        // item uses the playlist's id and title, and a ContentBean uses the content's. Any other
        // item type leaves the holder unbound.
        if (holder is HomeViewMoreViewHolder) {
            if (item is LayoutPlaylistItem) {
                holder.bind(
                    mLayoutItemDataWrap?.layoutPlaylistBean?.id,
                    mLayoutItemDataWrap?.layoutPlaylistBean?.title,
                    mRowPosition,
                    mLayoutPlaylistStyleType,
                    mLayoutItemDataWrap?.layoutType
                )
            } else if (item is ContentBean) {
                holder.bind(
                    mLayoutItemDataWrap?.contentBean?.contentId,
                    mLayoutItemDataWrap?.contentBean?.title,
                    mRowPosition,
                    mLayoutPlaylistStyleType,
                    mLayoutItemDataWrap?.layoutType
                )
            }
        } else if (holder is HomeCommonContentViewHolder) {
            holder.bind(item, position, mRowPosition, mLayoutPlaylistStyleType)
        }
    }

    /**
     * A null wrap is ignored. The wrap is stored before the type check, so a wrap matching neither
     * branch, or one whose items or episodes are null, still replaces mLayoutItemDataWrap while
     * the old list stays.
     */
    fun updateData(layoutItemDataWrap: LayoutItemDataWrap?, rowPosition: Int? = null) {
        layoutItemDataWrap ?: return
        mLayoutItemDataWrap = layoutItemDataWrap
        // layout type 1: playlist, layout type 8: content with episodes
        if (layoutItemDataWrap.layoutType == LayoutItemDataWrap.TYPE_NORMAL_PLAYLIST && layoutItemDataWrap.layoutPlaylistBean != null) {
            val playlistBean = layoutItemDataWrap.layoutPlaylistBean
            val items = playlistBean?.items ?: return
            // subList returns a view backed by items, not a copy.
            mDataList = if (items.size > ITEM_COUNT) {
                items.subList(0, ITEM_COUNT)
            } else {
                items
            }
            mRowPosition = rowPosition
            mContent_type = playlistBean.content_type
            // The wrap's style type wins; the bean's is used only when the wrap's is null.
            mLayoutPlaylistStyleType = layoutItemDataWrap.playlistStyleType ?:playlistBean.playlistStyleType
            notifyDataSetChanged()
        } else if (layoutItemDataWrap.layoutType == LayoutItemDataWrap.TYPE_SEASON_RAIL && layoutItemDataWrap.contentBean != null) {
            layoutItemDataWrap.contentBean?.let { content ->
                val episodes = content.episodes ?: return
                mDataList = if (episodes.size > ITEM_COUNT) {
                    episodes.subList(0, ITEM_COUNT)
                } else {
                    episodes
                }
                mRowPosition = rowPosition
                mContent_type = layoutItemDataWrap.contentBean?.content_type
                // Same precedence as the playlist branch: the wrap's style type first, then the
                // content's.
                mLayoutPlaylistStyleType = layoutItemDataWrap.playlistStyleType ?:layoutItemDataWrap.contentBean?.playlistStyleType
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Ids equal positions, so they follow the slot rather than the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
