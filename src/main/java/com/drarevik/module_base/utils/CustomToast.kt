/*
 * Shows a long toast at a chosen gravity and keeps it on screen for a given time by showing it
 * again on a timer.
 */
package com.drarevik.module_base.utils

import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast

/**
 * 可指定位置和显示时长的吐司
 */
class CustomToast(context: Context, gravity: Int, text: String) {

    private val toast: Toast = Toast.makeText(context, text, Toast.LENGTH_LONG).apply {
        setGravity(gravity, 0, 0)
    }

    /**
     * @param duration 显示时长（毫秒），期间重复显示同一个吐司
     */
    fun show(duration: Int) {
        // onTick calls show every TICK_INTERVAL ms while the countdown runs, and onFinish cancels
        // the toast once duration ms have passed.
        object : CountDownTimer(duration.toLong(), TICK_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                toast.show()
            }

            override fun onFinish() {
                toast.cancel()
            }
        }.start()
    }

    companion object {
        private const val TICK_INTERVAL = 3000L
    }
}
