/*
 * Shows a list of LayoutItemDataWrap rows as the sections of a home screen in a RecyclerView.
 * ListAdapter diffs each submitted list with HomeLayoutDiffCallBack. getItemViewType reads each
 * row's layoutType, onCreateViewHolder maps that type to a holder class, and onBindViewHolder
 * passes the holder the field of the row it needs. One row can also be refreshed without a new
 * list: notifyItemChangedByTag finds it by tag, copies fields into the object already held, and
 * requests a rebind at that position.
 */
package com.solvatra.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.solvatra.adapter.home.viewHolder.HomeBannerLayoutViewHolder
import com.solvatra.adapter.home.viewHolder.HomeFootLayoutViewHolder
import com.solvatra.adapter.home.viewHolder.HomeHubLayoutViewHolder
import com.solvatra.adapter.home.viewHolder.HomeOriginalsRvViewHolder
import com.solvatra.adapter.home.viewHolder.HomeTitleRvViewHolder
import com.solvatra.adapter.hub.HubHeaderTitleViewHolder
import com.solvatra.databinding.ItemNormalHomeLayoutItemSubBinding
import com.solvatra.databinding.ListOriginalsLandscapeViewBinding
import com.solvatra.listener.HomeLayoutListener

/**
 * Every holder this adapter creates gets the same optional listener, so a null listener reaches
 * all of them.
 */
class HomeLayoutAdapter(
    val activity: FragmentActivity,
    private val homeLayoutListener: HomeLayoutListener? = null
) : ListAdapter<LayoutItemDataWrap, RecyclerView.ViewHolder>(HomeLayoutDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            LayoutItemDataWrap.TYPE_BANNER -> return HomeBannerLayoutViewHolder(
                parent,
                activity,
                homeLayoutListener
            )

            // Normal playlists, continue-watching, favourites and any unmatched type all use
            // HomeTitleRvViewHolder, and only the viewType passed in differs between them.
            LayoutItemDataWrap.TYPE_NORMAL_PLAYLIST -> {
                return HomeTitleRvViewHolder(
                    parent,
                    viewType,
                    activity,
                    homeLayoutListener
                )
            }

            LayoutItemDataWrap.TYPE_HUB -> {
                // The top and bottom hub rows use the same holder and differ only in the boolean
                // third argument.
                return HomeHubLayoutViewHolder(parent, homeLayoutListener, false)
            }

            LayoutItemDataWrap.TYPE_CONTINUE_WATCH -> {
                return HomeTitleRvViewHolder(
                    parent,
                    viewType,
                    activity,
                    homeLayoutListener
                )
            }

            LayoutItemDataWrap.TYPE_FAVOURITE -> {
                return HomeTitleRvViewHolder(
                    parent,
                    viewType,
                    activity,
                    homeLayoutListener
                )
            }

            LayoutItemDataWrap.TYPE_HUB_BOTTOM -> {
                return HomeHubLayoutViewHolder(parent, homeLayoutListener, true)
            }

            LayoutItemDataWrap.TYPE_HEADER_TITLE -> {
                return HubHeaderTitleViewHolder(parent, activity, homeLayoutListener)
            }

            LayoutItemDataWrap.TYPE_FOOTER -> {
                return HomeFootLayoutViewHolder(parent, activity, homeLayoutListener)
            }

            // The binding is inflated with attachToRoot false because RecyclerView attaches item
            // views itself.
            LayoutItemDataWrap.TYPE_CONTENT_ITEM -> {
                val normalHomeLayoutItemSubBinding =
                    ItemNormalHomeLayoutItemSubBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                return HomeCommonContentViewHolder(
                    normalHomeLayoutItemSubBinding,
                    homeLayoutListener = homeLayoutListener
                )
            }

            LayoutItemDataWrap.TYPE_ORIGINALS_PLAYLIST -> {
                val listOriginalsLandscapeViewBinding =
                    ListOriginalsLandscapeViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                return HomeOriginalsRvViewHolder(
                    listOriginalsLandscapeViewBinding,
                    viewType,
                    activity,
                    homeLayoutListener
                )
            }

            else -> {
                return HomeTitleRvViewHolder(
                    parent,
                    viewType,
                    activity,
                    homeLayoutListener
                )
            }
        }

    }

    /**
     * Ids follow position, not item identity: the row at position 3 reports id 3 even after a diff
     * moves a different row there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A branch returns without binding when the field it needs is null, so a recycled holder
        // keeps its previous content. Footer holders are never bound.
        when (holder) {
            is HubHeaderTitleViewHolder -> holder.bind(item.headTitle ?: return)
            is HomeBannerLayoutViewHolder -> holder.bind(item.layoutBannerBean ?: return, position)
            is HomeTitleRvViewHolder -> holder.bind(item, position)
            is HomeOriginalsRvViewHolder -> holder.bind(item, position)
            is HomeHubLayoutViewHolder -> holder.bind(item.hubSubBean ?: return)
            is HomeFootLayoutViewHolder -> {}
            is HomeCommonContentViewHolder -> holder.bind(item.layoutPlaylistItem ?: return, position,
                layoutPlaylistStyleType = item.playlistStyleType)
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A row with a null layoutType falls back to the base adapter's default of 0, which
        // onCreateViewHolder routes like any other type value.
        return getItem(position).layoutType ?: super.getItemViewType(position)
    }

    /**
     * Scans the current list linearly, and the first row with an equal tag wins. With duplicate
     * tags, later rows are never found, and rows with a null tag never match.
     */
    fun getItemByTag(tag: String): Pair<Int, LayoutItemDataWrap>? {
        for (index in 0 until itemCount) {
            val item = getItem(index)
            if (tag == item.tag) {
                return index to item
            }
        }
        return null
    }

    /**
     * Does nothing when the incoming tag is null or no row has that tag.
     */
    fun notifyItemChangedByTag(layoutItemDataWrap: LayoutItemDataWrap) {
        val tag = layoutItemDataWrap.tag ?: return
        val getItem = getItemByTag(tag)
        val index = getItem?.first
        val item = getItem?.second
        // These four fields are written onto the existing object in the list, nulls included.
        // Fields such as headTitle, hubSubBean and playlistStyleType keep their old values.
        item?.layoutPlaylistBean = layoutItemDataWrap.layoutPlaylistBean //使用引用替换
        item?.layoutBannerBean = layoutItemDataWrap.layoutBannerBean
        item?.layoutPlaylistItem = layoutItemDataWrap.layoutPlaylistItem
        item?.contentBean = layoutItemDataWrap.contentBean
        // The change bypasses submitList, so DiffUtil never sees it, and this call makes the
        // holder at index rebind from the mutated row.
        if (index != null) {
            notifyItemChanged(index)
        }

    }

}
