/*
 * Item callbacks without defaults, so implementers must handle focus, click and leftmost-edge
 * events.
 */
package com.solvatra.listener

import android.view.View

interface ItemListener {
    fun onFocus(view: View, rowPosition: Int, itemPosition: Int)

    fun onClick(item: Any)

    fun onMostLeft(view: View, rowPosition: Int, itemPosition: Int): Boolean
}
