package com.solvatra.widget.recycleView

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that scrolls a child asking to be on screen (the focused one) to the centre
 * of the list. Near either end the list scrolls only as far as its content allows.
 */
open class CenterLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        return scrollChildToCenter(this, parent, child, rect, immediate)
    }
}

/**
 * Scrolls parent so the centre of rect (in child's coordinates) meets the centre of the list's
 * padded area, on each axis the layout manager scrolls. Returns whether a scroll was needed.
 */
internal fun scrollChildToCenter(
    layoutManager: RecyclerView.LayoutManager,
    parent: RecyclerView,
    child: View,
    rect: Rect,
    immediate: Boolean
): Boolean {
    val dx = if (layoutManager.canScrollHorizontally()) {
        val parentCenter = (layoutManager.paddingLeft + layoutManager.width - layoutManager.paddingRight) / 2
        child.left + rect.centerX() - parentCenter
    } else 0
    val dy = if (layoutManager.canScrollVertically()) {
        val parentCenter = (layoutManager.paddingTop + layoutManager.height - layoutManager.paddingBottom) / 2
        child.top + rect.centerY() - parentCenter
    } else 0
    if (dx == 0 && dy == 0) return false
    if (immediate) {
        parent.scrollBy(dx, dy)
    } else {
        parent.smoothScrollBy(dx, dy)
    }
    return true
}
