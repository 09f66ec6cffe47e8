/*
 * Sends ExoPlayer playback data to the Conviva SDK as one tracking session per played video. init
 * sets up the SDK once. startPlayerTracking ends any earlier session, fills the shared
 * convivaContentInfo map from the profile, system and video repositories, then builds a video
 * analytics object, attaches the player and reports that playback was requested. After that, the
 * inner AnalyticsListener turns player events into Conviva state, bitrate, seek and error reports.
 * stopPlayerTracking, which also runs when the player reaches STATE_ENDED, ends and releases the
 * session, detaches the listener and the lifecycle observer, and resets the seek flag.
 */
package com.drarevik.module_mola_api.analyze.conviva

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.video.VideoSize
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.config.DebugConfig
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.LogUtilsExt.p
import com.drarevik.module_mola_api.analyze.base.ProfileTrackingRepository
import com.drarevik.module_mola_api.analyze.base.SystemTrackingRepository
import com.drarevik.module_mola_api.analyze.base.VideoTrackingRepository
import java.util.UUID

class ConvivaServer {
    /**
     * Null whenever no session is active. Only this class assigns these fields, and every report
     * below uses safe calls, so events that arrive after a stop are dropped.
     */
    var convivaAdsAnalytics: ConvivaAdAnalytics? = null
        private set
    var convivaVideoAnalytics: ConvivaVideoAnalytics? = null
        private set
    private var exoPlayer: ExoPlayer? = null
    /**
     * Shared across sessions: it is cleared and refilled on each startPlayerTracking call, and
     * readers see whatever the latest session wrote.
     */
    val convivaContentInfo: HashMap<String, Any> = hashMapOf()

    fun init() {
        // The SDK logs at debug level only in debug builds and is silent otherwise.
        mapOf(
            "gatewayUrl" to "",
            "logLevel" to if (DebugConfig.isDebug) {
                ConvivaSdkConstants.LogLevel.DEBUG
            } else ConvivaSdkConstants.LogLevel.NONE
        ).run {
            ConvivaAnalytics.init(
                BaseAppInit.mApplication,
                "YOUR_CONVIVA_CUSTOMER_KEY",
                this
            )
        }
    }

    fun startPlayerTracking(
        player: ExoPlayer,
        videoTrackingRepository: VideoTrackingRepository,
        profileTrackingRepository: ProfileTrackingRepository
    ) {
        // Ends the previous session first, so a second start never leaves two analytics objects or
        // two listener registrations behind.
        stopPlayerTracking()
        val systemInfo = SystemTrackingRepository()
        convivaContentInfo.also {
            it.clear()
            // Default values are written right after clear(), so keys no repository sets still get
            // "NA" or "Unknown". Later lines overwrite some of these defaults, such as c3.cm.name
            // and c3.cm.id.
            setConvivaEmptyData()
            it["Conviva.viewerId"] = profileTrackingRepository.userId
            it["c3.app.version"] = systemInfo.versionName
            it["clientID"] = if (profileTrackingRepository.userId.isNotEmpty()) {
                "NA"
            } else {
                systemInfo.androidId
            }
            it["deviceID"] = systemInfo.deviceId.ifEmpty { "NA" }
            it["user_country"] = profileTrackingRepository.country.ifEmpty { "NA" }
            it["SubscriptionID"] = profileTrackingRepository.subscriptionId.ifEmpty { "NA" }
            it["subscriptionName"] = profileTrackingRepository.subscriptionName.ifEmpty { "NA" }
            it["c3.cm.brand"] = "MOLA"
            // A fresh random id per call, so each playback request counts as its own session.
            val sessionId = UUID.randomUUID().toString()
            it["sessionID"] = sessionId
            it["Conviva.playerName"] = "MOLA-AndroidTV"
            it["c3.cm.name"] = "MOLA"
            it["appMedia"] = "TV App"
            it["Conviva.isLive"] = videoTrackingRepository.isLive
            it["Conviva.assetName"] = videoTrackingRepository.title
            it["Conviva.streamUrl"] = videoTrackingRepository.playBackUrl
            it["initialStreamURL"] = videoTrackingRepository.playBackUrl
            it["Conviva.duration"] = videoTrackingRepository.duration
            it["isSeries"] = if (videoTrackingRepository.isSeries) "Yes" else "No"
            it["c3.cm.showTitle"] = videoTrackingRepository.title
            it["c3.cm.id"] = videoTrackingRepository.contentId
            it["c3.cm.id"] = videoTrackingRepository.contentId
            it["c3.cm.contentType"] = videoTrackingRepository.contentType
            it["c3.cm.categoryType"] = videoTrackingRepository.category
            val genre = videoTrackingRepository.genre
            it["c3.cm.genreList"] = genre.ifEmpty { "Unknown" }
            it["c3.cm.genre"] = genre.ifEmpty { "Unknown" }
            it["favouriteButton"] = if (videoTrackingRepository.isFavourite) "Yes" else "No"
            it["c3.cm.seriesName"] = videoTrackingRepository.seriesTitle ?: "Unknown"
            // Replaces the showTitle set above whenever a series title exists, so an episode shows
            // its series name there.
            it["c3.cm.showTitle"] = videoTrackingRepository.seriesTitle ?: videoTrackingRepository.title
            it["c3.cm.seasonNumber"] = videoTrackingRepository.seasonNumber ?: "Unknown"
            it["c3.cm.episodeNumber"] = videoTrackingRepository.episodeNumber ?: "Unknown"
            it["PlaylistID"] = videoTrackingRepository.playlistId ?: "NA"
            it["c3.ad.isSlate"] = videoTrackingRepository.playSlateVideo
            it["subtitleLanguage"] = videoTrackingRepository.subtitleLanguage ?: "NA"
            it["utmSource"] = "NA"
            it["utmMedium"] = "NA"
            it["utmCampaign"] = "NA"
            it["c3.cm.utmTrackingUrl"] = "NA"
            it["leagueID"] = videoTrackingRepository.leagueId  ?: "Unknown"
            it["leagueName"] = videoTrackingRepository.leagueName  ?: "Unknown"
        }
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // A lifecycle observer added while the process is already started is brought up to the
        // current state, so onStart fires at once and the app is reported as foregrounded.
        lifecycle.addObserver(lifecycleObserver)
        // Must be built before setExoPlayer, which hands the player to this object. Content info
        // is reported only after the player is attached.
        convivaVideoAnalytics = ConvivaAnalytics.buildVideoAnalytics(
            BaseAppInit.mApplication
        )
        setExoPlayer(player)
        convivaVideoAnalytics?.reportPlaybackRequested(convivaContentInfo)
        for (key in convivaContentInfo.keys) {
            p("key=[$key],             value=[${convivaContentInfo[key]}]")
        }
    }

    private var hadSeekStart = false
    /**
     * Reports the seek start before the player's discontinuity callback arrives. The flag makes
     * the listener skip its own seek-start report, and the next STATE_READY reports the seek end.
     * The position argument is not used.
     */
    fun seekTo(position: Long) {
        convivaVideoAnalytics?.apply {
            reportPlaybackMetric(
                "Conviva.playback_seek_started"
            )
        }
        p("seek started 2")
        hadSeekStart = true
    }

    fun setSubtitleLanguage(subtitleLanguage: String?) {
        // Only this single key is sent, and a null language is sent as "Unknown".
        val subtitleContentInfo: HashMap<String, Any> = HashMap()
        subtitleContentInfo["subtitleLanguage"] = subtitleLanguage ?: "Unknown"
        convivaVideoAnalytics?.setContentInfo(subtitleContentInfo)
    }

    fun stopPlayerTracking() {
        convivaVideoAnalytics?.apply {
            reportPlaybackEnded()
            release()
        }
        convivaVideoAnalytics = null
        convivaAdsAnalytics?.release()
        convivaAdsAnalytics = null
        // Removing the observer stops foreground and background reports between sessions.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        exoPlayer?.removeAnalyticsListener(analyticsListener)
        exoPlayer = null
        hadSeekStart = false
    }

    private fun setExoPlayer(player: ExoPlayer) {
        // Detaches the listener from any previous player before the new one is wired up.
        exoPlayer?.removeAnalyticsListener(analyticsListener)
        convivaVideoAnalytics?.run {
            setPlayer(player)
            setPlayerInfo(mapOf(
                "Conviva.framework" to  "Exoplayer",
                "Conviva.frameworkVersion" to "2.17.1"
            ))
        }
        // Sends the player's current state at once, because no change callback fires for a state
        // the player is already in.
        analyticsListener.apply {
            playWhenReady = player.playWhenReady
            state = player.playbackState
            reportState()
        }
        // Removing before adding keeps the listener registered exactly once, even if this player
        // already had it.
        player.removeAnalyticsListener(analyticsListener)
        player.addAnalyticsListener(analyticsListener)
        exoPlayer = player
    }

    private fun setConvivaEmptyData() {
        convivaContentInfo["c3.cm.channel"] = "NA"
        convivaContentInfo["c3.cm.affiliate"] = "NA"
        convivaContentInfo["c3.cm.name"] = "Unknown"
        convivaContentInfo["c3.cm.id"] = "Unknown"
        convivaContentInfo["Conviva.defaultResource"] =  "Unknown"
        convivaContentInfo["videoTag"] = "NA"
        convivaContentInfo["user_city"] = "NA"
        convivaContentInfo["user_state"] = "NA"
    }

    private val analyticsListener = ConvivaAnalyticsListener()
    inner class ConvivaAnalyticsListener: AnalyticsListener {
        var playWhenReady = false
        var state = Player.STATE_IDLE

        override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {}

        override fun onDownstreamFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            mediaLoadData: MediaLoadData
        ) {
            // ExoPlayer uses -1 (Format.NO_VALUE) for unknown values. An unknown frame rate
            // therefore arrives here as -1.0.
            val frameRate = mediaLoadData.trackFormat?.frameRate?.toDouble().exceptNull()
            val convivaMetrics: HashMap<String, Any> = HashMap()
            // Integer division turns bits per second into kbps: 2,500,000 becomes 2500. An unknown
            // bitrate of -1 becomes 0.
            val bitrate = mediaLoadData.trackFormat?.bitrate.exceptNull() / 1000
            val avgBitrate = mediaLoadData.trackFormat?.averageBitrate.exceptNull() / 1000
            convivaVideoAnalytics?.apply {
                convivaMetrics.put("Conviva.encodedFrameRate", frameRate)
                setContentInfo(convivaMetrics)
                reportPlaybackMetric(("Conviva.playback_" + "bitrate"), bitrate)
                reportPlaybackMetric(("Conviva.playback_" + "avg_bitrate"), avgBitrate)
                // Report 25 fps when a bitrate is known but the format has no frame rate
                reportPlaybackMetric(("Conviva.playback_" + "frame_rate"), if(bitrate > 0 && frameRate <= 0) {
                    25
                } else {
                    frameRate
                })

            }
        }

        override fun onPlayWhenReadyChanged(
            eventTime: AnalyticsListener.EventTime,
            playWhenReady: Boolean,
            reason: Int
        ) {
            // Both callbacks keep playWhenReady and state together, because the reported state
            // depends on both values at once.
            this.playWhenReady = playWhenReady
            reportState()
        }

        override fun onPlaybackStateChanged(
            eventTime: AnalyticsListener.EventTime,
            state: Int
        ) {
            this.state = state
            reportState()
        }

        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            when (reason) {
                // Only seek discontinuities matter. A seek started through seekTo has already been
                // reported, so the flag prevents a second start event.
                Player.DISCONTINUITY_REASON_SEEK -> {
                    if(!hadSeekStart) {
                        convivaVideoAnalytics?.apply {
                            reportPlaybackMetric(
                                "Conviva.playback_seek_started"
                            )
                        }
                        hadSeekStart = true
                        p("seek started 1")
                    }
                }
                else -> {}
            }
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            // The message is turned into a plain String before it is sent as the failure reason.
            reportError(error.localizedMessage.exceptNull())
        }

        // Maps the player state to a Conviva state: BUFFERING stays buffering, READY is PLAYING or
        // PAUSED depending on playWhenReady, IDLE and ENDED are STOPPED, and any other value
        // counts as buffering. For example, READY with playWhenReady false is reported as PAUSED.
        fun reportState() {
            Log.d(TAG, "reportPlaybackMetric() called with: playerState = $state, playWhenReady = $playWhenReady")
            convivaVideoAnalytics?.apply {
                reportPlaybackMetric(
                    "Conviva.playback_state",
                    when (state) {
                        Player.STATE_BUFFERING -> {
                            ConvivaSdkConstants.PlayerState.BUFFERING
                        }
                        Player.STATE_READY -> {
                            if (playWhenReady) {
                                ConvivaSdkConstants.PlayerState.PLAYING
                            } else ConvivaSdkConstants.PlayerState.PAUSED
                        }
                        Player.STATE_IDLE, Player.STATE_ENDED -> {
                            ConvivaSdkConstants.PlayerState.STOPPED
                        }
                        else -> ConvivaSdkConstants.PlayerState.BUFFERING
                    }
                )
            }
            // Reaching the end closes the whole session from inside this callback. The session's
            // analytics become null and the listener is removed from the player.
            if (state == Player.STATE_ENDED) {
                stopPlayerTracking()
            }
            // The first READY after a seek start closes the seek, then clears the flag so the next
            // seek can be reported again.
            if(state == Player.STATE_READY) {
                if (hadSeekStart) {
                    convivaVideoAnalytics?.apply {
                        reportPlaybackMetric(
                            "Conviva.playback_seek_ended"
                        )
                    }
                    p("seek ended")
                    hadSeekStart = false
                }
            }
        }

        private fun reportError(errorMessage: String) {
            errorMessage.p("report error message")
            convivaVideoAnalytics?.reportPlaybackFailed(errorMessage)
        }
    }

    /**
     * Forwards process foreground and background changes to the SDK while a session is active.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            ConvivaAnalytics.reportAppForegrounded()
        }

        override fun onStop(owner: LifecycleOwner) {
            ConvivaAnalytics.reportAppBackgrounded()
        }
    }

    companion object {
        /**
         * Created on first access. Kotlin's default lazy is synchronized, so all callers share one
         * instance.
         */
        val instance by lazy { getInstanceInit() }
        private fun getInstanceInit() = ConvivaServer()
        /**
         * The instance property already compiles to a JVM getter named getInstance, so this
         * function is renamed to avoid a signature clash. Java callers use instanceOf().
         */
        @JvmName("instanceOf") fun getInstance(): ConvivaServer = instance
        const val TAG = "ConvivaServer"
    }
}
