/*
 * Renders side menu rows and tracks which row is selected. The adapter binds every view itself in
 * onBindViewHolder. Each row starts idle, and the selected row shows the background filter and
 * active indicator. Focus changes on the icon recolour the row as they happen. A click moves
 * selectedPosition, reports it and rebinds all rows.
 */
package com.solvatra.adapter.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseViewHolder
import com.solvatra.R
import com.solvatra.bean.SideBarData
import com.solvatra.databinding.ItemSideMenuBarBinding

/**
 * selectedPosition defaults to 1, so the second row is highlighted until a click or the caller
 * changes it; with a null onSideMenuBarClick a click only moves the highlight.
 */
class SideMenuAdapter(
    context: Context,
    var selectedPosition: Int = 1,
    private val onSideMenuBarClick: ((Int, Int) -> Unit)? = null
) : RecyclerView.Adapter<SideMenuAdapter.SideMenuViewHolder>() {

    /**
     * Stays uninitialised until setData, so getItemCount throws if the list is laid out before
     * then.
     */
    private lateinit var items: List<SideBarData>
    /**
     * The colours are resolved once at construction and reused for every bind.
     */
    private val textIdleColor: Int = context.resources.getColor(R.color.text_idle_side_menu)
    private val textActiveColor: Int = context.resources.getColor(R.color.text_active_side_menu)
    private val indicatorIdleColor: Int =
        context.resources.getColor(R.color.indicator_idle_side_menu)
    private val indicatorActiveColor: Int =
        context.resources.getColor(R.color.indicator_active_side_menu)

    class SideMenuViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ItemSideMenuBarBinding, SideBarData>(
            ItemSideMenuBarBinding::inflate,
            parent
        ) {
        // Left empty because onBindViewHolder sets every view directly.
        override fun bind(data: SideBarData) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder =
        SideMenuViewHolder(parent)

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        val data: SideBarData = items[position]
        val viewBinding: ItemSideMenuBarBinding = holder.viewBinding

        viewBinding.iconItem.setImageResource(data.icon)
        viewBinding.titleItem.text = data.label
        // Idle colours are applied first because recycled holders may still carry active colours
        // from a row that had focus.
        viewBinding.iconItem.setColorFilter(textIdleColor)
        viewBinding.titleItem.setTextColor(textIdleColor)

        if (selectedPosition == position) {
            viewBinding.backgroundFilter.visibility = View.VISIBLE
            viewBinding.indicatorItem.setBackgroundColor(indicatorActiveColor)
        } else {
            viewBinding.backgroundFilter.visibility = View.GONE
        }

        // When focus is lost, the selected row keeps its background with the indicator turned
        // idle, and other rows hide it. With selectedPosition 1, leaving row 1 keeps it visible
        // and leaving row 3 hides it.
        viewBinding.iconItem.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewBinding.backgroundFilter.visibility = View.VISIBLE
                viewBinding.indicatorItem.setBackgroundColor(indicatorActiveColor)
                viewBinding.iconItem.setColorFilter(textActiveColor)
                viewBinding.titleItem.setTextColor(textActiveColor)
            } else {
                if (selectedPosition != position) {
                    viewBinding.backgroundFilter.visibility = View.GONE
                } else{
                    viewBinding.backgroundFilter.visibility = View.VISIBLE
                    viewBinding.indicatorItem.setBackgroundColor(indicatorIdleColor)
                }
                viewBinding.iconItem.setColorFilter(textIdleColor)
                viewBinding.titleItem.setTextColor(textIdleColor)
            }
        }

        // position is captured at bind time. notifyDataSetChanged rebinds every row, so the old
        // selection loses its highlight and each listener captures fresh values. The callback
        // receives the position as both arguments.
        viewBinding.root.setOnClickListener {
            if (selectedPosition != position) {
                selectedPosition = position
                onSideMenuBarClick?.invoke(position, position)

                // Refresh adapter
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws all rows.
     */
    fun setData(data: List<SideBarData>) {
        this.items = data
        notifyDataSetChanged()
    }
}
