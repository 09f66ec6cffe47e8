/*
 * Reports ExoPlayer playback failures and other app events to Sentry as text messages tagged with
 * user, video and platform details. The shared instance attaches one analytics listener to the
 * player passed to startPlayerTracking and keeps the two tracking repositories given with it. The
 * listener flags when the first frame renders. On a player error, it picks an event name from that
 * flag and forwards the error text and codes to sendMessage. sendMessage can also be called
 * directly with any repositories; it fills a temporary scope with tags and builds the message body
 * from those same tags.
 */
package com.drarevik.module_mola_api.analyze.sentry

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.ext.LogUtilsExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.analyze.base.ProfileTrackingRepository
import com.drarevik.module_mola_api.analyze.base.SystemTrackingRepository
import com.drarevik.module_mola_api.analyze.base.VideoTrackingRepository
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import java.util.Calendar
import java.util.Locale

class SentryServer {

    companion object {
        /**
         * Created once, on first access, under a lock, so every caller shares the same listener,
         * player reference and first-frame flag.
         */
        val instance: SentryServer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SentryServer()
        }

        /**
         * Named instanceOf on the JVM because the instance property already has a JVM getter
         * called getInstance; both return the same object.
         */
        @JvmName("instanceOf") fun getInstance(): SentryServer = instance
    }

    private var mExoPlayer: ExoPlayer? = null
    private var mVideoTrackingRepository: VideoTrackingRepository? = null
    private var mProfileTrackingRepository: ProfileTrackingRepository? = null
    /**
     * True once the attached player has rendered a frame since the last start; it decides which
     * event name a playback error is reported under.
     */
    private var mIsStartPlayed: Boolean = false

    /**
     * 开始监听ExoPlayer播放错误
     */
    fun startPlayerTracking(
        player: ExoPlayer,
        videoTrackingRepository: VideoTrackingRepository,
        profileTrackingRepository: ProfileTrackingRepository
    ) {
        // Detaching first means a repeated start never leaves the listener registered on an
        // earlier player, and it clears the first-frame flag for the new session.
        stopPlayerTracking()
        mExoPlayer = player
        mVideoTrackingRepository = videoTrackingRepository
        mProfileTrackingRepository = profileTrackingRepository
        // The same listener object is added every time, so removeAnalyticsListener in
        // stopPlayerTracking can find and remove it.
        mExoPlayer?.addAnalyticsListener(analyticsListener)
    }

    /**
     * 停止监听ExoPlayer播放错误
     */
    fun stopPlayerTracking() {
        mExoPlayer?.removeAnalyticsListener(analyticsListener)
        // Resetting here makes an error before the next first frame count as a load failure rather
        // than a mid-play error.
        mIsStartPlayed = false
        mExoPlayer = null
    }

    /**
     * 发送信息至Sentry Server
     */
    fun sendMessage(
        eventName: String,
        videoTrackingRepository: VideoTrackingRepository,
        profileTrackingRepository: ProfileTrackingRepository,
        loginMethod: String = "",
        homepageLoadingTime: String = "",
        additionalInfo1: String = "",
        additionalInfo2: String = ""
    ) {
        // A new instance is made per call, and only its packageId is read.
        val systemTrackingRepository = SystemTrackingRepository()
        // Tags set inside withScope apply to the message captured in this callback, not to later
        // events.
        Sentry.withScope(object : ScopeCallback {
            override fun run(scope: Scope) {
                scope.setTag(
                    SentryTag.REGION,
                    profileTrackingRepository.countryId.uppercase(Locale.ROOT)
                )
                scope.setTag(SentryTag.TIME, TimeUtils.dateToUTC(Calendar.getInstance()))
                scope.setTag(SentryTag.USER_ID, profileTrackingRepository.userId)
                scope.setTag(SentryTag.VIDEO_ID, videoTrackingRepository.contentId)
                scope.setTag(SentryTag.PLAYBACK_URL, videoTrackingRepository.playBackUrl)
                scope.setTag(SentryTag.USER_EMAIL, profileTrackingRepository.userEmail)
                scope.setTag(SentryTag.EVENT_NAME, eventName)
                scope.setTag(SentryTag.LOGIN_METHOD, loginMethod)
                scope.setTag(SentryTag.HOMEPAGE_LOADING_TIME_IN_SEC, homepageLoadingTime)
                scope.setTag(SentryTag.PLATFORM_TYPE, PlatformType.ANDROID_TV)
                scope.setTag(SentryTag.PACKAGE_ID, systemTrackingRepository.packageId)
                scope.setTag(SentryTag.ADDITIONAL_INFO_1, additionalInfo1)
                scope.setTag(SentryTag.ADDITIONAL_INFO_2, additionalInfo2)

                val builder = StringBuilder()
                // The body is built by reading the tags back from the scope, so each line shows
                // exactly the tagged value; the first line has the form "[<platform>] <event>".
                builder.append("[${scope.tags[SentryTag.PLATFORM_TYPE]}] ${scope.tags[SentryTag.EVENT_NAME]}" + "\n")
                builder.append("Region: ${scope.tags[SentryTag.REGION]}" + "\n")
                builder.append("Time: ${scope.tags[SentryTag.TIME]}" + "\n")
                builder.append("User ID: ${scope.tags[SentryTag.USER_ID]}" + "\n")
                builder.append("User Email: ${scope.tags[SentryTag.USER_EMAIL]}" + "\n")
                builder.append("Event Name: ${scope.tags[SentryTag.EVENT_NAME]}" + "\n")
                // The video, playback URL, login method and load time lines are added only when
                // non-empty, so calls that keep the default empty strings omit them; the remaining
                // lines, including both additional-info lines, are always written, even when
                // blank.
                if (!scope.tags[SentryTag.VIDEO_ID].isNullOrEmpty()) {
                    builder.append("Video ID: ${scope.tags[SentryTag.VIDEO_ID]}" + "\n")
                }
                if (!scope.tags[SentryTag.PLAYBACK_URL].isNullOrEmpty()) {
                    builder.append("Playback Url: ${scope.tags[SentryTag.PLAYBACK_URL]}" + "\n")
                }

                if (!scope.tags[SentryTag.LOGIN_METHOD].isNullOrEmpty()) {
                    builder.append("Login method: ${scope.tags[SentryTag.LOGIN_METHOD]}" + "\n")
                }
                if (!scope.tags[SentryTag.HOMEPAGE_LOADING_TIME_IN_SEC].isNullOrEmpty()) {
                    builder.append("Homepage loading time in sec: ${scope.tags[SentryTag.HOMEPAGE_LOADING_TIME_IN_SEC]}" + "\n")
                }

                builder.append("Platform Type: ${scope.tags[SentryTag.PLATFORM_TYPE]}" + "\n")
                builder.append("Package ID: ${scope.tags[SentryTag.PACKAGE_ID]}" + "\n")
                builder.append("Additional Info 1: ${scope.tags[SentryTag.ADDITIONAL_INFO_1]}" + "\n")
                builder.append("Additional Info 2: ${scope.tags[SentryTag.ADDITIONAL_INFO_2]}")
                val contentMessage = builder.toString()

                LogUtils.d(
                    LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this@SentryServer),
                    "Sentry event message:$contentMessage"
                )
                // Captured inside the callback so that the message carries the tags set above.
                Sentry.captureMessage(contentMessage)
            }
        })
    }

    /**
     * Held in a field so that the identical instance is both added and removed; its callbacks
     * write mIsStartPlayed and read the stored repositories.
     */
    private val analyticsListener: AnalyticsListener = object : AnalyticsListener {
        override fun onRenderedFirstFrame(
            eventTime: AnalyticsListener.EventTime,
            output: Any,
            renderTimeMs: Long
        ) {
            super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
            LogUtils.d(
                LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this),
                "onRenderedFirstFrame:" + renderTimeMs
            )
            // Marks that playback got as far as showing a frame; it stays true until
            // stopPlayerTracking resets it.
            mIsStartPlayed = true
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            LogUtils.d(
                LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this),
                "onPlayerError:" + error.localizedMessage
            )
            // Example: a source that fails before any frame is shown reports
            // VIDEO_NOT_LOADED_PROPERLY, while one that fails after playing a while reports
            // VIDEO_PLAY_THROW_ERROR.
            val eventName =
                if (!mIsStartPlayed) SentryEventName.VIDEO_NOT_LOADED_PROPERLY else SentryEventName.VIDEO_PLAY_THROW_ERROR
            // Nothing is sent until startPlayerTracking has supplied the repositories; the !!
            // below is needed because smart casts don't apply to mutable properties.
            if (mVideoTrackingRepository != null && mProfileTrackingRepository != null) {
                // The error message goes into additional info 1, and the code with its name into
                // additional info 2, in the form "errorCode = <code>,errorCodeName = <name>".
                sendMessage(
                    eventName,
                    mVideoTrackingRepository!!,
                    mProfileTrackingRepository!!,
                    additionalInfo1 = DataExt.exceptNull(error.localizedMessage),
                    additionalInfo2 = "errorCode = ${DataExt.exceptNull(error.errorCode)},errorCodeName = ${DataExt.exceptNull(error.errorCodeName)}"
                )
            }
        }
    }
}
