package com.solvatra.widget.date

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.utils.TimeUtils.toZeroClock
import com.solvatra.adapter.live.DateBarAdapter
import com.solvatra.widget.recycleView.CenterLinearLayoutManager
import java.util.Calendar
import java.util.Date

/**
 * Horizontal bar of days, from DAYS_AROUND_TODAY days before today to as many after it, drawn by
 * DateBarAdapter. Today sits at index DAYS_AROUND_TODAY, the row DateBarAdapter selects and
 * focuses first. Focus coming back to the bar returns to the last focused day.
 */
class MolaDateBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mListener: DateBarViewListener? = null
    private val mDateBarAdapter: DateBarAdapter

    init {
        val today = Calendar.getInstance().toZeroClock()
        val dates = mutableListOf<Date>()
        for (offset in -DAYS_AROUND_TODAY..DAYS_AROUND_TODAY) {
            val day = today.clone() as Calendar
            day.add(Calendar.DATE, offset)
            dates.add(day.time)
        }
        mDateBarAdapter = DateBarAdapter(dates, object : DateBarAdapter.DateBarAdapterListener {
            override fun onClick(date: Date) {
                mListener?.onItemClick(date)
            }

            override fun onFocused(position: Int) {
                mListener?.onFocused(position)
            }

            override fun onFocusUp(view: View): Boolean {
                return mListener?.onFocusUp(view) ?: false
            }

            override fun onFocusDown(view: View): Boolean {
                return mListener?.onFocusDown(view) ?: false
            }
        })
        layoutManager = CenterLinearLayoutManager(context, HORIZONTAL, false)
        adapter = mDateBarAdapter
        itemAnimator = null
        scrollToPosition(DAYS_AROUND_TODAY)
    }

    fun setListener(listener: DateBarViewListener) {
        mListener = listener
    }

    /**
     * While the bar has no focus, only the last focused day is offered to a focus search from
     * outside, so moving up or down into the bar keeps the day the user left.
     */
    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        val lastFocusedView = layoutManager?.findViewByPosition(mDateBarAdapter.lastFocusedPosition)
        if (!hasFocus() && lastFocusedView != null) {
            lastFocusedView.addFocusables(views, direction, focusableMode)
            return
        }
        super.addFocusables(views, direction, focusableMode)
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val lastFocusedView = layoutManager?.findViewByPosition(mDateBarAdapter.lastFocusedPosition)
        if (lastFocusedView != null && lastFocusedView.requestFocus(direction, previouslyFocusedRect)) {
            return true
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    interface DateBarViewListener {
        fun onItemClick(date: Date)
        fun onFocused(position: Int)
        fun onFocusUp(view: View): Boolean
        fun onFocusDown(view: View): Boolean
    }

    companion object {
        private const val DAYS_AROUND_TODAY = 10
    }
}
