/*
 * Wraps TextWatcher so callers supply only one of its three callbacks. Each call adds a new
 * watcher, so calling twice runs both lambdas. The watcher object isn't returned, so it cannot
 * later be passed to removeTextChangedListener.
 */
package com.solvatra.extension

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

/**
 * 扩展方法
 * EditText输入框内容修改监听
 */
fun AppCompatEditText.afterTextChanged(afterTextChanged: (Editable) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Runs after the edit is applied. s is the live Editable, so changing it here triggers
            // the watchers again.
            afterTextChanged.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * beforeTextChanged
 */
fun AppCompatEditText.beforeTextChanged(beforeTextChanged: (CharSequence) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // s is the text before the change. The start, count and after range values are
            // dropped.
            beforeTextChanged.invoke(s)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * onTextChanged
 */
fun AppCompatEditText.onTextChanged(onTextChanged: (CharSequence) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // s is the text after the change, and the range values are dropped.
            onTextChanged.invoke(s)
        }
    })
}
