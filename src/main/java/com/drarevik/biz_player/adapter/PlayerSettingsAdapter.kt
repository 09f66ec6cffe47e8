/*
 * Shows a list of PlayerData.Track titles with one row marked as selected, for navigation with a
 * D-pad. setData replaces the rows and the selected index, and each ViewHolder styles its row as
 * selected, focused or default. Focus changes and clicks are reported through
 * PlayerSettingsListener together with the ImageButton passed to the constructor. The selected
 * index is shared by all rows: a click updates it and redraws the old and new rows. If setListener
 * has not been called, events still restyle rows but reach no callback.
 */
package com.drarevik.biz_player.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.biz_player.R
import com.drarevik.biz_player.bean.PlayerData
import com.drarevik.biz_player.databinding.ItemPlayerSettingsBinding

@SuppressLint("NotifyDataSetChanged")
class PlayerSettingsAdapter(
    private val button: ImageButton,
    private val defaultSelected: Int = 0
) :
    RecyclerView.Adapter<PlayerSettingsAdapter.ViewHolder>() {

    private var listData = mutableListOf<PlayerData.Track>()
    /**
     * This is an adapter position with no bounds check, so a value outside the list leaves no row
     * styled as selected.
     */
    private var selectedPosition = defaultSelected
    private var listener: PlayerSettingsListener? = null

    /**
     * The rows are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. The whole list is redrawn because every row may have changed.
     */
    fun setData(listData: List<PlayerData.Track>, selectedPosition: Int = defaultSelected) {
        this.selectedPosition = selectedPosition
        this.listData.clear()
        this.listData.addAll(listData)
        notifyDataSetChanged()
    }

    fun setListener(listener: PlayerSettingsListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPlayerSettingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listData[position])
    }

    inner class ViewHolder(val binding: ItemPlayerSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlayerData.Track) {
            binding.tvPlayerSettingsTitle.text = item.title
            // Views are recycled, so the style is set on every bind rather than left from a row's
            // earlier item.
            if (selectedPosition == bindingAdapterPosition) {
                stateSelected()
            } else {
                stateDefault()
            }

            // Handle focus change listener
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    stateFocused()
                    listener?.onItemFocused(button, v)
                } else {
                    // Focus styling replaces the selected look, so leaving focus has to restore
                    // whichever style the row's position calls for.
                    if (selectedPosition == bindingAdapterPosition) {
                        stateSelected()
                    } else {
                        stateDefault()
                    }
                }
            }

            // Handle key event listener
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN)
                    // Consuming DPAD_LEFT on the first row and DPAD_RIGHT on the last keeps focus
                    // from moving out of the list at its ends. For example, with 3 rows, RIGHT on
                    // position 2 is consumed. Returning false lets the default focus search handle
                    // every other key.
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            if (bindingAdapterPosition == 0) return@setOnKeyListener true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            if (bindingAdapterPosition == itemCount - 1) return@setOnKeyListener true
                        }
                    }

                false
            }

            // Handle click listener
            binding.root.setOnClickListener {
                // The listener is called before selectedPosition changes.
                listener?.onItemSelected(button, item)

                val previousSelectedPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                // Both rows are rebound so the old one loses its selected style. For example, with
                // 0 selected, a click on 2 redraws 0 as default and 2 as selected. Clicking the
                // row that is already selected notifies that row twice.
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        }

        private fun stateDefault() {
            binding.tvPlayerSettingsTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.filled_text_color
                )
            )
            binding.tvPlayerSettingsTitle.typeface = ResourcesCompat.getFont(
                binding.root.context,
                R.font.publicsans_regular
            )
            binding.wrapperPlayerSettings.setCardBackgroundColor(Color.TRANSPARENT)
        }

        private fun stateSelected() {
            binding.tvPlayerSettingsTitle.setTextColor(Color.BLACK)
            binding.tvPlayerSettingsTitle.typeface = ResourcesCompat.getFont(
                binding.root.context,
                R.font.publicsans_bold
            )
            binding.wrapperPlayerSettings.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorTextWhite100
                )
            )
        }

        /**
         * This shares the bold font with the selected style but uses the blue_focused card
         * background and the regular text color.
         */
        private fun stateFocused() {
            binding.tvPlayerSettingsTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.filled_text_color
                )
            )
            binding.tvPlayerSettingsTitle.typeface = ResourcesCompat.getFont(
                binding.root.context,
                R.font.publicsans_bold
            )
            binding.wrapperPlayerSettings.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blue_focused
                )
            )
        }
    }

    /**
     * Each callback also receives the adapter's ImageButton along with the focused view or the
     * chosen track.
     */
    interface PlayerSettingsListener {
        fun onItemFocused(button: ImageButton, focusedView: View)
        fun onItemSelected(button: ImageButton, track: PlayerData.Track)
    }
}
