package com.solvatra.adapter.live

import androidx.recyclerview.widget.DiffUtil

import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem

/**
 * Banners count as the same item when their content ids match; their contents are compared as
 * whole beans.
 */
class LiveBannerItemSubDiffCallBack : DiffUtil.ItemCallback<LayoutBannerBeanItem>() {
    override fun areItemsTheSame(
        oldItem: LayoutBannerBeanItem,
        newItem: LayoutBannerBeanItem
    ): Boolean {
        return oldItem.contentId == newItem.contentId
    }

    override fun areContentsTheSame(
        oldItem: LayoutBannerBeanItem,
        newItem: LayoutBannerBeanItem
    ): Boolean {
        return oldItem == newItem
    }
}
