/*
 * Shows recent search keywords in a list and highlights one clicked position, held in
 * selectedPosition, where -1 means none. A click tells the adapter to rebind both the old and the
 * new selected rows, so bind repaints each one from selectedPosition. Focus changes paint the card
 * directly without touching selectedPosition. A key listener stops D-pad down at the last row and
 * passes D-pad up on the first row to the listener.
 */
package com.solvatra.adapter.search

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvatra.R
import com.solvatra.databinding.ItemListRecentSearchBinding
import com.solvatra.extension.orFalse

class RecentSearchAdapter : RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>() {

    var listener: RecentSearchListener? = null

    var listKeyword = mutableListOf<String>()

    var selectedPosition = -1

    interface RecentSearchListener {
        fun onRecentSearchClick(text: String, pos: Int)
        fun onRecentSearchNextFocusUp(): Boolean
    }

    inner class ViewHolder(val binding: ItemListRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(keyword: String, pos: Int, size: Int) {
            binding.tvKeyword.text = keyword
            // Compares the live adapter position rather than the pos argument, so the highlight
            // follows the row even after inserts or removals.
            if (bindingAdapterPosition == selectedPosition) {
                binding.mcvRecentSearch.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.blue_focused
                    )
                )
            } else {
                binding.mcvRecentSearch.setCardBackgroundColor(Color.TRANSPARENT)
            }

            // On focus loss this sets the card transparent even for the selected row; the selected
            // colour comes back only when the row is next rebound.
            binding.root.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.mcvRecentSearch.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.blue_focused
                        )
                    )
                } else {
                    binding.mcvRecentSearch.setCardBackgroundColor(Color.TRANSPARENT)
                }
            }
            binding.root.setOnClickListener {
                // Example: with row 2 selected, clicking row 4 rebinds row 2 (transparent), sets
                // selectedPosition to 4, then rebinds row 4 (blue).
                notifyItemChanged(selectedPosition)
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)

                listener?.onRecentSearchClick(keyword, bindingAdapterPosition)
            }
            // Swallow DPAD down on the last item; let the listener handle DPAD up on the first item.
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // Like the up check, this reads the live position and item count.
                            if (bindingAdapterPosition >= itemCount - 1)
                                // Consuming the event keeps focus from leaving the list downward;
                                // with 5 items, position 4 satisfies 4 >= 4.
                                return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_UP -> {
                            if (bindingAdapterPosition == 0) {
                                // The listener decides whether D-pad up on the first row is
                                // consumed.
                                return@setOnKeyListener listener?.onRecentSearchNextFocusUp().orFalse()
                            }
                        }
                    }
                }
                // Other keys and key-up events are not consumed, so the default focus search still
                // runs.
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemListRecentSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listKeyword.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listKeyword[position], position, itemCount)
    }

    fun addData(text: String) {
        // Newest keyword goes to the top, shifting every existing row down by one.
        listKeyword.add(0, text)
        notifyItemInserted(0)
    }

    fun removeItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside the list.
        listKeyword.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addAll(listKeyword: List<String>) {
        // Copies the given items into the adapter's own list rather than keeping the caller's
        // list.
        this.listKeyword.clear()
        this.listKeyword.addAll(listKeyword)
        notifyDataSetChanged()
    }

    fun resetSelected() {
        // The rebind happens on a later layout pass, after selectedPosition is already -1, so the
        // old row is drawn without its highlight.
        notifyItemChanged(selectedPosition)
        selectedPosition = -1
    }
}
