/*
 * Lets DiffUtil compare RvLayoutItem entries by handing both the identity check and the content
 * check to the old item's own methods, with the new item as the argument.
 */
package com.drarevik.module_base.rvadapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Hands the comparison on to the items themselves.
 */
class RvLayoutItemDiffCallBack : DiffUtil.ItemCallback<RvLayoutItem<*>>() {
    override fun areItemsTheSame(oldItem: RvLayoutItem<*>, newItem: RvLayoutItem<*>): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: RvLayoutItem<*>, newItem: RvLayoutItem<*>): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }
}
