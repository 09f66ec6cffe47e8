/*
 * Radio button whose click can be intercepted. When performClickListener is set, performClick
 * hands it a callback that runs the normal click, and returns true whether or not that callback is
 * ever invoked.
 */
package com.solvatra.adapter.setting

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class ParentalControlRadioButton(
    context: Context,
    attrs: AttributeSet
): AppCompatRadioButton(context, attrs) {

    var performClickListener: PerformClickListener? = null

    // When a listener is set, it decides whether the actual click is performed
    override fun performClick(): Boolean {
        return if (performClickListener != null) {
            performClickListener!!.onPerformClick {
                super.performClick()
            }
            true
        } else {
            super.performClick()
        }
    }

    interface PerformClickListener {
        fun onPerformClick(clickPerform: () -> Unit)
    }
}
