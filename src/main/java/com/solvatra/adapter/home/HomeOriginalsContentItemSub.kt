/*
 * Drives the originals rail for one playlist. setData keeps up to ITEM_COUNT playlist items along
 * with the row position and style type, and binding hands these to landscape content holders. When
 * the list is full, its last slot is built as a view-more holder instead. Both listeners are
 * passed into every holder created. Unlike the normal rail, setData reads only the wrap's playlist
 * and never checks its layout type.
 */
package com.solvatra.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.solvatra.databinding.ItemOriginalsLandscapeViewItemSubBinding
import com.solvatra.databinding.ItemViewmoreBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.listener.OriginalsListener

class HomeOriginalsContentItemSub internal constructor(
    private val homeLayoutListener: HomeLayoutListener? = null,
    private val originalsListener: OriginalsListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed to playlist items only, because setData has no episode branch.
     */
    var mDataList: List<LayoutPlaylistItem> = ArrayList()
    var mRowPosition: Int? = null
    var mLayoutPlaylistStyleType: Int? = null
    var mLayoutItemDataWrap: LayoutItemDataWrap? = null

    companion object {
        /**
         * 横版资源类型
         */
        const val TYPE_NORMAL = 1001

        /**
         * 查看更多
         */
        const val TYPE_VIEW_MORE = 1002

        /**
         * 播放列表或剧集最多展示数量
         */
        const val ITEM_COUNT = 26
    }

    override fun getItemViewType(position: Int): Int {
        // Index 25 is view-more only when the playlist had 26 or more items, since the list is
        // capped at 26.
        return if (position == ITEM_COUNT - 1) TYPE_VIEW_MORE else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_VIEW_MORE) {
            val inflate = ItemViewmoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HomeOriginalsViewMoreViewHolder(inflate, homeLayoutListener, originalsListener)
        } else {
            val inflate = ItemOriginalsLandscapeViewItemSubBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HomeOriginalsContentViewHolder(inflate, homeLayoutListener, originalsListener)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList[position]
        if (holder is HomeOriginalsViewMoreViewHolder) {
            // Before binding, the item's visibility field is set to TYPE_NORMAL (1001). The holder
            // then gets the playlist's id and title from the wrap together with the item itself.
            item.visibility = TYPE_NORMAL
            holder.bind(
                mLayoutItemDataWrap?.layoutPlaylistBean?.id,
                mLayoutItemDataWrap?.layoutPlaylistBean?.title,
                mRowPosition,
                mLayoutPlaylistStyleType,
                item,
                mLayoutItemDataWrap?.layoutType
            )
        } else if (holder is HomeOriginalsContentViewHolder) {
            // The holder receives the list size, not the item's position.
            holder.bind(item, mDataList.size, mRowPosition, mLayoutPlaylistStyleType)
        }
    }

    /**
     * A null wrap is ignored. The wrap is stored before the playlist and item checks, so a wrap
     * with no playlist or no items still replaces mLayoutItemDataWrap while the previous list
     * stays.
     */
    fun setData(layoutItemDataWrap: LayoutItemDataWrap?, rowPosition: Int? = null) {
        layoutItemDataWrap ?: return
        mLayoutItemDataWrap = layoutItemDataWrap
        layoutItemDataWrap.layoutPlaylistBean ?: return
        val layoutPlaylistBean = layoutItemDataWrap.layoutPlaylistBean!!
        val items = layoutPlaylistBean.items ?: return
        // Lists over 26 are cut to a subList view of the first 26; e.g. 40 items become 25
        // landscape cells and one view-more cell.
        mDataList = if (items.size > ITEM_COUNT) {
            items.subList(0, ITEM_COUNT)
        } else {
            items
        }
        mRowPosition = rowPosition
        // The wrap's style type wins; the playlist's is used only when the wrap's is null.
        mLayoutPlaylistStyleType = layoutItemDataWrap.playlistStyleType?:layoutPlaylistBean.playlistStyleType
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so they follow the slot rather than the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
