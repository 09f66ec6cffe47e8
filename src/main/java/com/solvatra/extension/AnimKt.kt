/*
 * Plays a timed enter-then-exit animation on a view: the enter animation starts at once, and a
 * main-looper Handler posts the exit animation after a delay. Both extensions set fillAfter so the
 * view keeps each animation's end state between and after the two phases. The delay counts from
 * the call, not from the end of the enter animation.
 */
package com.solvatra.extension

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.solvatra.R

/**
 * View扩展方法
 * 依次执行：进入动画，停滞一段时间，退出动画
 */
fun View.slideEnterExitLeft(context: Context, delayMillis: Long = 2000L) {
    val enterAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_left)
    // fillAfter holds the view at its entered position during the delay instead of snapping back
    // to where it started.
    enterAnimation.fillAfter = true
    this.startAnimation(enterAnimation)

    // 在延时执行过渡动画
    Handler(Looper.getMainLooper()).postDelayed({
        // Exit to left animation
        val exitAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_to_left)
        exitAnimation.fillAfter = true

        // Starting the exit replaces the enter animation, so a delay shorter than the enter
        // animation cuts the enter animation off.
        this.startAnimation(exitAnimation)
    }, delayMillis)
}


/**
 * View扩展方法
 * 显示+逐渐消失
 */
fun View.fadeInAndOut(durationMillisIn: Long = 500L, durationMillisOut: Long = 500L, delayMillis: Long = 2000L) {

    // Start animation to fade in the view
    val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
        duration = durationMillisIn
        fillAfter = true
    }

    // With the defaults, the view fades in over 0 to 500 ms, stays visible until 2000 ms, then
    // fades out by 2500 ms.
    this.startAnimation(fadeInAnimation)

    // Delay before starting the fade out animation
    Handler(Looper.getMainLooper()).postDelayed({
        // Fade out animation
        val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
            duration = durationMillisOut
            // fillAfter leaves alpha at 0, but the view's visibility property is unchanged, so it
            // still takes layout space.
            fillAfter = true
        }

        this.startAnimation(fadeOutAnimation)
    }, delayMillis)
}
