/*
 * Shows a horizontal row of date boxes, each labelled with a weekday name (or a today label) and a
 * day-month date, and tracks one selected box and the last focused box for D-pad navigation. The
 * adapter creates holders from ItemBoxDateBinding, and every bind restyles the box from
 * selectedPosition, then installs focus, click and key listeners that report back through
 * DateBarAdapterListener. A click swaps selectedPosition and asks RecyclerView to rebind the old
 * and new boxes, which is how the highlight moves. Focus changes only recolour text in place and
 * record lastFocusedPosition, without a rebind.
 */
package com.solvatra.adapter.live

import android.graphics.Color
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseAppInit
import com.solvatra.R
import com.solvatra.databinding.ItemBoxDateBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Items are read straight from listDateBar by position, and its size is the item count.
 */
class DateBarAdapter(
    private val listDateBar: List<Date>,
    private val listener: DateBarAdapterListener
) : RecyclerView.Adapter<DateBarAdapter.ViewHolder>() {

    /**
     * Index of the highlighted box; starting at 10, the eleventh date is highlighted on first
     * bind, and with fewer than 11 dates no box is highlighted until a click.
     */
    private var selectedPosition = 10
    /**
     * Changed only by focus events and readable from outside; it starts at the same index as
     * selectedPosition.
     */
    var lastFocusedPosition = 10
        private set
    /**
     * Cleared the first time the selected box is bound, so only that first bind gives it white
     * text and requests focus.
     */
    private var isFirst = true

    /**
     * Callbacks to the host; the two focus-direction methods return whether the key press is
     * consumed.
     */
    interface DateBarAdapterListener {
        fun onClick(date: Date)
        fun onFocused(position: Int)
        fun onFocusUp(view: View): Boolean
        fun onFocusDown(view: View):Boolean
    }

    inner class ViewHolder(private val binding: ItemBoxDateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDateBar(item: Date) {
            if (DateUtils.isToday(item.time)) {
                binding.tvDay.setText(R.string.date_bar_today)
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = item
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday
                // yields 4 and the wednesday string.
                binding.tvDay.text = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    1 -> BaseAppInit.getString(R.string.sunday)
                    2 -> BaseAppInit.getString(R.string.monday)
                    3 -> BaseAppInit.getString(R.string.tuesday)
                    4 -> BaseAppInit.getString(R.string.wednesday)
                    5 -> BaseAppInit.getString(R.string.thursday)
                    6 -> BaseAppInit.getString(R.string.friday)
                    7 -> BaseAppInit.getString(R.string.saturday)
                    else -> BaseAppInit.getString(R.string.sunday)
                }
            }
            // The selected box gets a bold weekday and the selected border; every other box gets
            // regular weight, gray text and the plain border.
            if (bindingAdapterPosition == selectedPosition) {
                binding.root.context?.resources?.apply {
                    binding.tvDay.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimension(R.dimen._28px_sp)
                    )
                    binding.tvDate.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimension(R.dimen._28px_sp)
                    )
                }
                binding.tvDay.typeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.publicsans_bold)
                if (isFirst) {
                    binding.tvDate.setTextColor(Color.WHITE)
                    binding.tvDay.setTextColor(Color.WHITE)
                    // Pulls initial focus onto the selected box the first time it is bound; the
                    // white text matches the focused colour set by the focus listener.
                    binding.wrapperRoot.requestFocus()
                    isFirst = false
                } else {
                    // On later rebinds the selected box shows black text, the same colour the
                    // focus listener gives it when it loses focus.
                    binding.tvDate.setTextColor(Color.BLACK)
                    binding.tvDay.setTextColor(Color.BLACK)
                }
                binding.wrapperRoot.setBackgroundResource(R.drawable.bg_border_box_datebar_selected)
            } else {
                binding.root.context?.resources?.apply {
                    binding.tvDay.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimension(R.dimen._28px_sp)
                    )
                    binding.tvDate.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getDimension(R.dimen._28px_sp)
                    )
                }
                binding.tvDay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_bg))
                binding.tvDay.typeface =
                    ResourcesCompat.getFont(binding.root.context, R.font.publicsans_regular)
                binding.tvDate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_bg))
                binding.wrapperRoot.setBackgroundResource(R.drawable.bg_border_box_datebar)
            }
            // The pattern uses the default locale, so 5 March becomes "05 Mar" in English.
            binding.tvDate.text = SimpleDateFormat("dd MMM").format(item)
            // A focused box turns white; a box losing focus goes back to gray, or to black if it
            // is the selected one.
            binding.wrapperRoot.setOnFocusChangeListener { _, focus ->
                if (focus) {
                    lastFocusedPosition = bindingAdapterPosition
                    listener.onFocused(bindingAdapterPosition)
                    binding.tvDay.setTextColor(Color.WHITE)
                    binding.tvDate.setTextColor(Color.WHITE)
                } else if (bindingAdapterPosition != selectedPosition) {
                    binding.tvDay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_bg))
                    binding.tvDate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_bg))
                } else {
                    binding.tvDate.setTextColor(Color.BLACK)
                    binding.tvDay.setTextColor(Color.BLACK)
                }
            }
            binding.wrapperRoot.setOnClickListener {
                listener.onClick(item)
                // The old index is notified before selectedPosition moves, but both rebinds run
                // after the change, so the old box redraws unselected and the new one selected;
                // with 10 selected, clicking 12 rebinds 10 and 12.
                notifyItemChanged(selectedPosition)
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
            }

            // Returning true consumes the key; only ACTION_DOWN is examined, so key-up events
            // always fall through.
            binding.root.setOnKeyListener { view, keyCode, keyEvent ->
                when (keyEvent.action) {
                    KeyEvent.ACTION_DOWN -> {
                        // Consume DPAD_RIGHT on the last item so focus does not leave the bar
                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            // On any other box DPAD_RIGHT returns false and RecyclerView moves
                            // focus as usual.
                            bindingAdapterPosition == (itemCount - 1)
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            // Up and down leave the bar, so the host decides where focus goes and
                            // whether the press is consumed.
                            listener.onFocusUp(view)
                        } else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                            listener.onFocusDown(view)
                        }
                        else {
                            false
                        }
                    }
                    else -> {
                        false
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            ItemBoxDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return listDateBar.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindDateBar(listDateBar[position])
    }


}
