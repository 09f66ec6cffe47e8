/*
 * A ListAdapter runs rows made of RvLayoutItem objects. getItemViewType gives each item class a
 * view type and remembers the first item seen of that class, and onCreateViewHolder asks that item
 * to inflate the holder. Binding is handed to the item at the position. submitList records each
 * item's index, so notify can refresh one item later without searching the list.
 */
package com.drarevik.module_base.rvadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import java.util.TreeMap

class RvLayoutItemAdapter : ListAdapter<RvLayoutItem<*>, RvLayoutItemViewHolder<*>>(RvLayoutItemDiffCallBack()) {

    /**
     * Keys are given out as 0, 1, 2… in order of first appearance, so the map size is always the
     * next free key.
     */
    private val viewTypeToRvLayoutItem: TreeMap<Int, RvLayoutItem<*>> = TreeMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvLayoutItemViewHolder<*> {
        // The key is always registered first, because RecyclerView calls getItemViewType before it
        // creates a holder for that type.
        return viewTypeToRvLayoutItem[viewType]!!.onTempCreateViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        val rvLayoutItem = getItem(position)
        // The view type is tied to the item class. The item first seen for a class is kept, and
        // later items of that class do not replace it.
        val viewType = viewTypeToRvLayoutItem.entries
            .firstOrNull { it.value.javaClass == rvLayoutItem.javaClass }?.key ?: viewTypeToRvLayoutItem.size
        if (viewTypeToRvLayoutItem[viewType] == null) {
            viewTypeToRvLayoutItem[viewType] = rvLayoutItem
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RvLayoutItemViewHolder<*>, position: Int) {
        getItem(position).onTempBindViewHolder(holder, position)
    }

    override fun submitList(list: List<RvLayoutItem<*>>?) {
        // Routed through the two-argument version so positions are assigned in one place.
        submitList(list, null)
    }

    override fun submitList(list: List<RvLayoutItem<*>>?, commitCallback: Runnable?) {
        // Positions are set before the diff runs, so they describe the list being submitted, not
        // the one on screen.
        list?.forEachIndexed { index, rvLayoutItem -> rvLayoutItem.adapterPosition = index }
        super.submitList(list, commitCallback)
    }

    fun notify(rvLayoutItem: RvLayoutItem<*>?) {
        if (rvLayoutItem != null && rvLayoutItem.adapterPosition >= 0) {
            // The position is the one stored at submit time, so the item must still be in that
            // spot.
            notifyItemChanged(rvLayoutItem.adapterPosition)
        }
    }

    fun <T : RvLayoutItem<*>> findFirstRvLayoutItem(rvLayoutItem: Class<T>): T? {
        // Linear scan; an exact class match is needed, so subclasses of the requested class are
        // not returned.
        for (i in 0 until itemCount) {
            val rvItem = getItem(i)
            if (rvLayoutItem == rvItem.javaClass) {
                return rvItem as T
            }
        }
        return null
    }
}
