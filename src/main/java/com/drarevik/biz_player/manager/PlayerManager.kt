/*
 * Controls the ExoPlayer held by the given ExoPlayerView. setPlaybackUrl builds a MediaItem, adds
 * a Widevine DRM configuration when a license URL is given and subtitle configurations when the
 * list is non-empty, then loads, seeks, prepares and starts it. Rewind and forward jump ten
 * seconds within the clip bounds, and position and playerStatus read that same player.
 */
package com.drarevik.biz_player.manager

import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import com.drarevik.biz_player.listener.MolaPlayerListener
import com.drarevik.biz_player.util.SubtitleUtil
import com.drarevik.biz_player.widget.ExoPlayerView
import com.drarevik.module_mola_api.playback.response.SubTitles
import kotlin.math.max
import kotlin.math.min

class PlayerManager(fragment: Fragment, playerView: ExoPlayerView) : IPlayerManager(fragment, playerView) {

    companion object {
        val TAG = javaClass.simpleName
    }

    /**
     * Resolved once on first use, so playerView must already hold a player by then or the non-null
     * assertion throws.
     */
    private val player: Player by lazy {
        playerView.player!!
    }

    override fun setPlaybackUrl(playbackUrl: String, licenseUrl: String?, timePositionMs: Long, subtitles: List<SubTitles>?, isLive: Boolean) {
        Log.d(TAG, "setPlaybackUrl() called with: playbackUrl = $playbackUrl, licenseUrl = $licenseUrl")
        val item = MediaItem.Builder().setUri(playbackUrl)

        // add the DrmConfiguration if a licenseUrl is not null
        if (licenseUrl != null) {
            val drmConfiguration: MediaItem.DrmConfiguration =
                MediaItem.DrmConfiguration.Builder(Util.getDrmUuid("widevine")!!)
                    .setLicenseUri(licenseUrl)
                    .build()

            item.setDrmConfiguration(drmConfiguration)
        }

        // build Media Item
        if(!subtitles.isNullOrEmpty()) item.setSubtitleConfigurations(SubtitleUtil.prepareSubtitles(subtitles))
        val mediaitem: MediaItem = item.build()

        // set is live
        playerView.setIsLive(isLive)

        // set start time position
        player.setMediaItem(mediaitem)
        // The seek comes after setMediaItem because setting a media item resets playback to its
        // default start position.
        playerView.seekTo(timePositionMs)
        player.prepare()
        player.play()
    }

    override fun rewind() {
        // Ten seconds back, clamped at zero: from 4000 ms the target becomes 0.
        playerView.seekTo(max((player.currentPosition - 10000), 0L))
    }

    override fun forward() {
        // When the duration is C.TIME_UNSET there is no upper clamp; otherwise 55000 ms with a
        // duration of 60000 ms lands on 60000.
        playerView.seekTo(if (player.duration == C.TIME_UNSET) player.currentPosition + 10000 else min((player.currentPosition + 10000), player.duration))
    }

    override fun playWhenReady(playWhenReady: Boolean) {
        playerView.playWhenReady(playWhenReady)
    }

    private var mMolaPlayerListener: MolaPlayerListener? = null
    override fun setMolaPlayerListener(playerListener: MolaPlayerListener) {
        mMolaPlayerListener = playerListener
        playerView.setMolaPlayerListener(playerListener)
    }

    override fun release() {
        player.release()
    }

    override fun setFullScreen(toFull: Boolean) {
    }

    override val position: Long get() {
        // Whole seconds, truncated: 65432 ms gives 65.
        return player.currentPosition / 1000
    }

    override val playerStatus: String get() {
        // An unknown duration always yields exit; a position at or past a known end yields
        // complete.
        return if(player.duration != C.TIME_UNSET && player.currentPosition >= player.duration) "complete" else "exit"
    }

}
