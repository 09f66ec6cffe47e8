package com.solvatra.widget.recycleView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that keeps its focused child at the centre, whatever layout manager it is given:
 * a child gaining focus is scrolled to the middle of the list (as far as the content allows).
 */
class CenterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val mTempRect = Rect()

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        val layoutManager = layoutManager
        // Center layout managers have already done this in super; a focus change during layout is
        // left to the layout itself.
        if (child == null || focused == null || layoutManager == null || isComputingLayout
            || layoutManager is CenterLinearLayoutManager || layoutManager is CenterGridLayoutManager
        ) return
        mTempRect.set(0, 0, focused.width, focused.height)
        offsetDescendantRectToMyCoords(focused, mTempRect)
        offsetRectIntoDescendantCoords(child, mTempRect)
        scrollChildToCenter(layoutManager, this, child, mTempRect, false)
    }
}
