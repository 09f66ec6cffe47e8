/*
 * Wraps a StyledPlayerView around an ExoPlayer that it builds itself, adds remote-key handling,
 * and reports playback progress and lifecycle events to one MolaPlayerListener. The init block
 * creates the player with a DefaultTrackSelector, attaches the inner PlayerListener, and then
 * passes the view and the selector to ControllerHelper. Player callbacks drive a Handler loop:
 * STATE_READY restarts doUpdatePosition, which reports progress and reposts itself every 800 ms,
 * while ending, an error or detaching from the window stops it. The polling loop and STATE_ENDED
 * share mEndNotified, so only one of them reports the end until a ready state or a position jump
 * resets it.
 */
package com.drarevik.biz_player.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.drarevik.biz_player.R
import com.drarevik.biz_player.listener.MolaPlayerListener
import com.drarevik.biz_player.util.ControllerHelper
import com.drarevik.biz_player.util.SubtitleStyleHelper
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.ext.LogUtilsExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.analyze.AnalyzeRepository

class ExoPlayerView(
    context: Context,
    attrs: AttributeSet
) : StyledPlayerView(context, attrs) {

    /**
     * These run after the superclass constructor has inflated the player layout, so each id must
     * exist there; otherwise the null result fails on these non-null types.
     */
    val playPauseIv: ImageView = findViewById(R.id.play_pause_iv)
    val controller: StyledPlayerControlView = findViewById(R.id.exo_controller)
    val titleTextView: TextView = findViewById(R.id.player_controller_title)
    val timeBar: MyDefaultTimeBar = findViewById(R.id.exo_progress)
    /**
     * The same selector instance is given to the player and to ControllerHelper, so track choices
     * made through the helper apply to this player.
     */
    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)

    val hidePlayPauseIvRunnable = Runnable {
        playPauseIv.visibility = GONE
    }

    private var mIsLive = false

    private val mPositionRefreshInterval: Long = 800
    /**
     * Bound to the looper of the constructing thread; if that thread has no looper this is null,
     * and position polling never runs.
     */
    private val mHandlerPosition: Handler? = Looper.myLooper()?.let { Handler(it) }
    private val mRunnablePosition: () -> Unit = {
        doUpdatePosition()
    }
    private var mMolaPlayerListener: MolaPlayerListener? = null
    /**
     * Set by whichever path reports the end first, so onPlayerEnded is not sent twice for one
     * ending.
     */
    private var mEndNotified = false
    private val controllerHelper: ControllerHelper
    fun getControllerHelper() = controllerHelper

    init {
        // setPlayer must run before the next line, whose !! relies on the player it stores.
        setPlayer(ExoPlayer.Builder(context).setTrackSelector(trackSelector).build())
        player!!.addListener(PlayerListener())
        controller.setAnimationEnabled(false)
        // 10 * 1000 = 10000 ms, so each key press on the focused time bar seeks by 10 seconds.
        timeBar.setKeyTimeIncrement((10 * 1000).toLong())
        timeBar.requestFocus()

        controllerHelper = ControllerHelper(this, trackSelector)
        controllerHelper.init()

        SubtitleStyleHelper().init(this)
    }

    /**
     * Only seeks made through this method are reported to analytics; calling seekTo directly on
     * the player skips the tracking.
     */
    fun seekTo(position: Long) {
        player?.seekTo(position)
        AnalyzeRepository.getInstance().trackSeekTo(position)
    }

    fun setMolaPlayerListener(playerListener: MolaPlayerListener) {
        mMolaPlayerListener = playerListener
    }

    /**
     * 处理返回键的逻辑，例如隐藏控制器。
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        LogUtils.d(LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "dispatchKeyEvent:  $event")
        when (event.keyCode) {
            // Only ACTION_DOWN is consumed while the controller is visible; the matching ACTION_UP
            // still reaches super.
            KeyEvent.KEYCODE_BACK -> {
                if (controller.isVisible) {
                    when (event.action) {
                        KeyEvent.ACTION_DOWN -> {
                            hideController()
                            return true    // 吞掉 DOWN
                        }
                    }
                }
            }
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Toggles on ACTION_UP only when the controller is hidden or the time bar has
                // focus, and the event is still passed on to super afterwards.
                if (!controller.isVisible || timeBar.isFocused) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        player?.playWhenReady = !DataExt.exceptNull(player?.playWhenReady)
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    fun setIsLive(isLive: Boolean) {
        mIsLive = isLive
        controllerHelper.timeBar.isFocusable = !isLive
        // INVISIBLE rather than GONE, so the bar keeps its layout space while live.
        controllerHelper.wrapperPlayerBar.visibility = if (isLive) View.INVISIBLE else View.VISIBLE
    }

    // 每隔 mPositionRefreshInterval 回调一次播放进度
    internal fun doUpdatePosition() {
        // contentDuration is C.TIME_UNSET (negative) until the duration is known, so progress is
        // reported only once it is positive.
        if (getPlayerDuration() > 0) {
            mMolaPlayerListener?.onPlayerPositionUpdated(getPlayerPosition(), getPlayerDuration())
        }
        // Example: with duration 60000 and position 60000, the end is reported here before
        // STATE_ENDED arrives, and the STATE_ENDED branch then skips it because the flag is set.
        if (!mEndNotified && getPlayerDuration() > 0 && getPlayerDuration() <= getPlayerPosition()) {
            mEndNotified = true
            mMolaPlayerListener?.onPlayerEnded()
        }
        // Reposts itself, so the loop continues until something calls removeCallbacksAndMessages.
        mHandlerPosition?.postDelayed({ mRunnablePosition?.invoke() }, mPositionRefreshInterval)
    }

    private fun getPlayerDuration(): Long {
        if (player == null) {
            return 0
        }
        return player!!.contentDuration
    }

    private fun getPlayerPosition(): Long {
        if (player == null) {
            return 0
        }
        return player!!.contentPosition
    }

    fun playWhenReady(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandlerPosition?.removeCallbacksAndMessages(null)
    }

    inner class PlayerListener : Player.Listener {

        override fun onTracksChanged(tracks: Tracks) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    // Clearing pending posts before calling doUpdatePosition stops a second
                    // polling loop from starting when the player becomes ready again.
                    mEndNotified = false
                    mMolaPlayerListener?.onPlayerReady()
                    mHandlerPosition?.removeCallbacksAndMessages(null)
                    doUpdatePosition()
                }
                Player.STATE_ENDED -> {
                    if (!mEndNotified) {
                        mEndNotified = true
                        mMolaPlayerListener?.onPlayerEnded()
                    }
                    mHandlerPosition?.removeCallbacksAndMessages(null)
                }
                else -> {

                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            mMolaPlayerListener?.onPlayerError(error)
            mHandlerPosition?.removeCallbacksAndMessages(null)
        }


        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            // A seek or other jump lets the end be reported again, for example after seeking back
            // from the end, and the loop restarts after one interval.
            mEndNotified = false
            mHandlerPosition?.removeCallbacksAndMessages(null)
            mHandlerPosition?.postDelayed({ mRunnablePosition?.invoke() }, mPositionRefreshInterval)
        }

        override fun onRenderedFirstFrame() {
            // Track setup is deferred until the first frame has been rendered.
            controllerHelper.setupTrackSelection()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            playPauseIv.setImageResource(if (playWhenReady) R.mipmap.player_btn_pause else R.mipmap.player_btn_play)
            playPauseIv.visibility = VISIBLE
            // Removing the earlier post first makes the icon disappear 3000 ms after the latest
            // play/pause change, not an earlier one.
            removeCallbacks(hidePlayPauseIvRunnable)
            postDelayed(hidePlayPauseIvRunnable, 3000)
        }
    }
}
