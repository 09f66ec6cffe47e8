/*
 * Keeps the auto-play setting in MMKV under one key. It reads as true when unset, and a reset
 * writes true.
 */
package com.solvatra.util

import com.drarevik.module_base.utils.MmkvUtil

object SettingUtils {
    private const val IS_AUTO_PLAY = "is auto play"

    /**
     * Set is auto play
     *
     */
    fun setAutoPlay(isAutoPlay: Boolean) {
        MmkvUtil.encode(IS_AUTO_PLAY, isAutoPlay)
    }


    /**
     * If auto play
     *
     */
    fun isAutoPlay(): Boolean {
        return MmkvUtil.decodeBoolean(IS_AUTO_PLAY, true) ?: true
    }

    /**
     * Reset settings
     *
     */
    fun resetSettings() {
        setAutoPlay(true)
    }
}
