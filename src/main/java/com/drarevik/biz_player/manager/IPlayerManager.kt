/*
 * Abstract playback controller bound to a fragment and an ExoPlayerView, which subclasses
 * implement. Callers load media through setPlaybackUrl, steer it with seeks and play/pause, and
 * finish with release. Overrides inherit its default arguments: no DRM, start at 0, no subtitles,
 * not live.
 */
package com.drarevik.biz_player.manager

import androidx.fragment.app.Fragment
import com.drarevik.biz_player.listener.MolaPlayerListener
import com.drarevik.biz_player.widget.ExoPlayerView
import com.drarevik.module_mola_api.playback.response.SubTitles

abstract class IPlayerManager(
    var fragment: Fragment,
    var playerView: ExoPlayerView
) {
    /**
     * Set the URL of the video that will be played.
     */
    abstract fun setPlaybackUrl(playbackUrl: String, licenseUrl: String? = null, timePositionMs: Long = 0, subtitles: List<SubTitles>? = null, isLive: Boolean = false)

    abstract fun rewind()

    abstract fun forward()

    abstract fun playWhenReady(playWhenReady: Boolean)

    abstract fun setMolaPlayerListener(playerListener: MolaPlayerListener)

    abstract fun setFullScreen(toFull: Boolean)

    abstract val position: Long

    abstract val playerStatus: String

    abstract fun release()

}
