/*
 * Sizes subtitles at 0.0333 of the subtitle view's height, doing nothing without one.
 */
package com.drarevik.biz_player.util

import com.drarevik.biz_player.widget.ExoPlayerView

class SubtitleStyleHelper {
    fun init(exoPlayerView: ExoPlayerView) {
        exoPlayerView.subtitleView?.setFractionalTextSize(0.0333f) // 比例字体

    }
}
