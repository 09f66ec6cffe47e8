/*
 * Adapter for the hub tiles. It drops null entries from the given list and binds each remaining
 * HubSubBeanItem to a cover image that is highlighted on focus, forwarding clicks to onItemClick.
 * When isTop is set, the first tile takes focus once it has been laid out. From the left edge, the
 * D-pad hands focus to MainActivity's side bar, and it stops at the last tile.
 */
package com.solvatra.adapter.home

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drarevik.module_mola_api.hub.HubSubBeanItem
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.ItemHubViewBinding
import kotlin.collections.filterNotNull

class HubLayoutItemSub(
    private val context: Context,
    private val isTop: Boolean,
    private val dataList: List<HubSubBeanItem?>,
    private val onItemClick: (item: HubSubBeanItem) -> Unit,
    private val onFocusView: ((v: View) -> Unit)? = null
) :
    RecyclerView.Adapter<HubLayoutItemSub.ViewHolder>() {

    inner class ViewHolder(val binding: ItemHubViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            hub: HubSubBeanItem
        ) {
            Glide.with(context).load(hub.image_url).into(binding.ivItemHubCover)
            // focus first item
            when (position == 0 && isTop) {
                // Posted so focus is requested after the view is attached and laid out; only the
                // first tile of a top adapter does this.
                true -> binding.root.post { binding.root.requestFocus() }
                false -> {}
            }
            // focus event
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Focus shows the background image and outlines the card. Losing focus hides
                    // the background with INVISIBLE, so the tile keeps its space.
                    binding.ivItemHubBackground.visibility = View.VISIBLE
                    binding.mcvItemHubCover.setStrokeColor(v.context.resources.getColor(R.color.colorTextPrimary))
                    onFocusView?.invoke(v)
                } else {
                    binding.ivItemHubBackground.visibility = View.INVISIBLE
                    binding.mcvItemHubCover.setStrokeColor(v.context.resources.getColor(R.color.colorTextWhite100))
                }
            }
            // click event
            binding.root.setOnClickListener {
                onItemClick.invoke(hub)
            }
            // key event
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        // Positions 0, 3, 6 and so on count as the left edge. For example,
                        // position 3 gives 3 % 3 = 0 and moves focus to the side bar, while
                        // position 4 gives 1 and is left to the parent.
                        KeyEvent.KEYCODE_DPAD_LEFT -> when (bindingAdapterPosition % 3) {
                            // Outside MainActivity there is no side bar to jump to, so the event
                            // is not consumed.
                            0 -> when (context) {
                                is MainActivity -> {
                                    context.sideBarFocusView.requestFocus()
                                    true
                                }
                                else -> false
                            }
                            else -> false
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> when (bindingAdapterPosition) {
                            // Right on the last tile is consumed so focus stays inside the list;
                            // itemCount counts only the non-null entries.
                            itemCount - 1 -> true
                            else -> false
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            ItemHubViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Null entries are neither counted nor shown.
     */
    private val items = dataList.filterNotNull()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the filtered list, so it can differ from the item's index in dataList
        // when nulls were dropped.
        val item = items[position]
        holder.bind(
            position,
            item
        )
        // This replaces the click listener that bind set on the same root view; both call
        // onItemClick with the same item.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }
}
