/*
 * Each RecyclerView row is an RvLayoutItem subclass that inflates its own ViewBinding into a
 * holder and binds its data into it. The adapter picks which item instance does the inflating and
 * fills in adapterPosition on submit.
 */
package com.drarevik.module_base.rvadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.drarevik.module_base.ext.ViewBindUtilExt

/**
 * 列表项基类
 * 布局由泛型 VB 通过 inflateBindingWithGeneric 创建
 */
abstract class RvLayoutItem<VB : ViewBinding> {
    /**
     * Index in the most recently submitted list; it stays -1 until a submit, and notify ignores
     * negative values.
     */
    var adapterPosition: Int = -1

    fun onTempCreateViewHolder(parent: ViewGroup): RvLayoutItemViewHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ViewBindUtilExt.inflateBindingWithGeneric<VB>(this, layoutInflater, parent, false)
        val viewHolder = RvLayoutItemViewHolder<VB>(binding)
        onCreateViewHolder(viewHolder)
        return viewHolder
    }

    open fun onCreateViewHolder(viewHolder: RvLayoutItemViewHolder<VB>) {
    }

    fun onTempBindViewHolder(viewHolder: RvLayoutItemViewHolder<*>, position: Int) {
        // Unchecked cast; it holds because the adapter ties view types to item classes, so this
        // holder was inflated by an item of the same class.
        onBindViewHolder(viewHolder as RvLayoutItemViewHolder<VB>, position)
    }

    abstract fun onBindViewHolder(viewHolder: RvLayoutItemViewHolder<VB>, position: Int)

    //diffUtil 用到
    fun areItemsTheSame(newItem: RvLayoutItem<*>):Boolean{
        // Only the class is compared, so any two items of one class count as the same row, and
        // areContentsTheSame decides whether it must be rebound.
        return javaClass == newItem.javaClass
    }

    abstract fun areContentsTheSame(newItem: RvLayoutItem<*>):Boolean
}
