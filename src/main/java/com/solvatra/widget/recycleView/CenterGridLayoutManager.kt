package com.solvatra.widget.recycleView

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager that scrolls the row of a child asking to be on screen (the focused one) to
 * the centre of the grid, as CenterLinearLayoutManager does for lists.
 */
open class CenterGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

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
