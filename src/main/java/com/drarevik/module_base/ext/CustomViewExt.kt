/*
 * Hides the soft keyboard of an activity's window.
 */
package com.drarevik.module_base.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object CustomViewExt {

    /**
     * 隐藏软键盘
     */
    fun hideSoftKeyboard(activity: Activity?) {
        // A null activity, or one with no focused view, does nothing. The focused view's window
        // token tells the input method service which window to act on.
        activity?.let { act ->
            val view = act.currentFocus
            if (view != null) {
                val inputMethodManager = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
