/*
 * Runs short scale animations on views: each call builds an AnimatorSet that animates SCALE_X and
 * SCALE_Y together for 150 ms and starts it at once. Up and down calls come in pairs. A down call
 * should use the same scale as the up call before it, or the view jumps to that scale when the
 * animation starts.
 */
package com.solvatra.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object AnimUtil {
    fun scaleUp(view: View, scale: Float = 1.2f) {
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, scale)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, scale)
        set.duration = 150
        set.playTogether(scaleX, scaleY)
        set.start()
    }

    fun scaleDown(view: View, scale: Float = 1.2f) {
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale, 1.0f)
        set.duration = 150
        set.playTogether(scaleX, scaleY)
        set.start()
    }

    fun imageScaleUp(view: View) {
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.02f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.02f)
        set.duration = 150
        set.playTogether(scaleX, scaleY)
        set.start()
    }

    /**
     * These extension forms pass the receiver to the view-taking functions. Their JvmName
     * annotations keep them from sharing a JVM signature with those functions.
     */
    @JvmName("imageScaleUpExt") fun View.imageScaleUp() = imageScaleUp(this)
    @JvmName("imageScaleDownExt") fun View.imageScaleDown() = imageScaleDown(this)

    fun imageScaleDown(view: View) {
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.02f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.02f, 1.0f)
        set.duration = 150
        set.playTogether(scaleX, scaleY)
        set.start()
    }
}
