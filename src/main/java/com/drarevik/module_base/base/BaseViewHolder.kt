/*
 * ViewHolder holding its row's view binding; both bind overloads do nothing unless overridden.
 */
package com.drarevik.module_base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<VB : ViewBinding, T>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root) {

    open fun bind(data: T) {}
    open fun bind(data: T, rowPosition: Int) {}
    /**
     * Takes an inflate reference such as FooBinding::inflate; false leaves attaching the row to
     * RecyclerView.
     */
    constructor(block: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB, parent: ViewGroup) : this(block(LayoutInflater.from(parent.context), parent, false))
}
