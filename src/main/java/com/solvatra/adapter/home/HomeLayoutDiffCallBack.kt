/*
 * Tells ListAdapter how to match home rows across two lists and whether a matched row needs
 * rebinding. Rows match when layoutType and tag are both equal, and contents are compared on the
 * first data field set in both rows.
 */
package com.solvatra.adapter.home

import androidx.recyclerview.widget.DiffUtil

import com.drarevik.module_mola_api.layout.LayoutItemDataWrap

class HomeLayoutDiffCallBack : DiffUtil.ItemCallback<LayoutItemDataWrap>() {
    /**
     * Two rows with null tags and the same layoutType also count as the same item.
     */
    override fun areItemsTheSame(
        oldItem: LayoutItemDataWrap,
        newItem: LayoutItemDataWrap
    ): Boolean {
        //不相同说明是其它item
        if (oldItem.layoutType == newItem.layoutType && oldItem.tag == newItem.tag) return true
        return false
    }

    override fun areContentsTheSame(
        oldItem: LayoutItemDataWrap,
        newItem: LayoutItemDataWrap
    ): Boolean {
        // Branch order decides the comparison: if headTitle is set in both rows, only headTitle is
        // compared, even when the banner changed.
        if (oldItem.headTitle != null && newItem.headTitle != null) {
            return oldItem.headTitle == newItem.headTitle
        } else if (oldItem.layoutBannerBean != null && newItem.layoutBannerBean != null) {
            return oldItem.layoutBannerBean?.items == newItem.layoutBannerBean?.items
        } else if (oldItem.layoutPlaylistBean != null && newItem.layoutPlaylistBean != null) {
            return oldItem.layoutPlaylistBean?.items == newItem.layoutPlaylistBean?.items
        } else if (oldItem.hubSubBean != null && newItem.hubSubBean != null) {
            return oldItem.hubSubBean?.items == newItem.hubSubBean?.items
        } else if (oldItem.continueWatchBean != null && newItem.continueWatchBean != null) {
            return oldItem.continueWatchBean?.results == newItem.continueWatchBean?.results
        } else if (oldItem.favouriteBean != null && newItem.favouriteBean != null) {
            return oldItem.favouriteBean?.results == newItem.favouriteBean?.results
        } else if (oldItem.layoutPlaylistItem != null && newItem.layoutPlaylistItem != null) {
            // Playlist items report changed every time, so they rebind on every diff.
            return false
        } else if (oldItem.contentBean != null && newItem.contentBean != null) {
            return oldItem.contentBean?.episodes == newItem.contentBean?.episodes
        }
        // Reached when no field is set in both rows, for example when the old row has only a
        // banner and the new row only a headTitle.
        return false
    }
}
