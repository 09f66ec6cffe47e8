package com.solvatra.widget.recycleView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that remembers its last focused child: focus coming back from outside the list
 * lands on that child again instead of the one nearest to the previously focused view.
 */
class FocusKeepRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Adapter position of the last focused child, so it survives recycling of the view.
     */
    private var mLastFocusedPosition = NO_POSITION

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        if (child != null) {
            mLastFocusedPosition = getChildAdapterPosition(child)
        }
    }

    /**
     * While the list has no focus, only the last focused child is offered to a focus search from
     * outside. With no such child attached, every child is offered as usual.
     */
    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        val lastFocusedView = getLastFocusedView()
        if (!hasFocus() && lastFocusedView != null) {
            lastFocusedView.addFocusables(views, direction, focusableMode)
            return
        }
        super.addFocusables(views, direction, focusableMode)
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val lastFocusedView = getLastFocusedView()
        if (lastFocusedView != null && lastFocusedView.requestFocus(direction, previouslyFocusedRect)) {
            return true
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    private fun getLastFocusedView(): View? {
        if (mLastFocusedPosition == NO_POSITION) return null
        return layoutManager?.findViewByPosition(mLastFocusedPosition)
    }
}
