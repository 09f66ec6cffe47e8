/*
 * A ViewHolder that keeps its binding together with a small string-keyed store. Because holders
 * are recycled, anything put in the store stays with the holder across rebinds.
 */
package com.drarevik.module_base.rvadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import java.util.TreeMap

class RvLayoutItemViewHolder<VB : ViewBinding>(var mBinding: VB) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Values must be non-null, and keys are kept in sorted order.
     */
    val dataMap: TreeMap<String, Any> = TreeMap()

    fun set(key: String, any: Any) {
        dataMap[key] = any
    }

    fun get(key: String): Any? {
        return dataMap[key]
    }
}
