/*
 * Fans app analytics out to Conviva, AppsFlyer and Sentry from one lazily created, process-wide
 * singleton that implements IAnalyze. Each tracking call copies its input into a throwaway
 * VideoTrackingRepository or an AppsFlyer data object and passes that to one or more of the server
 * singletons. Only profileTrackingRepository lives across calls, and it is refreshed right before
 * playback tracking starts and before each Sentry message. A playback session is opened by
 * startTrackPlaying and closed by stopTrackPlaying, which halts the Conviva and Sentry tracking
 * that the start call began.
 */
package com.drarevik.module_mola_api.analyze

import com.google.android.exoplayer2.ExoPlayer
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.LogUtilsExt.outerClassSimpleName
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.analyze.appsflyer.AppsFlyerServer
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerAddToFavoriteData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerContentViewData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerListViewData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerLoginData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerMediaMinutesData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerMediaPlayData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerRegistrationData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerSearchData
import com.drarevik.module_mola_api.analyze.appsflyer.datas.AppsFlyerSubscribeData
import com.drarevik.module_mola_api.analyze.base.ProfileTrackingRepository
import com.drarevik.module_mola_api.analyze.base.VideoTrackingRepository
import com.drarevik.module_mola_api.analyze.conviva.ConvivaServer
import com.drarevik.module_mola_api.analyze.sentry.SentryServer
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.playback.response.PlaybackUrlBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean
import com.drarevik.module_mola_api.search.SearchBean
import com.drarevik.module_mola_api.subscription.ActiveList

class AnalyzeRepository :IAnalyze{

    /**
     * Shared by every playback and Sentry call, so profile data refreshed in one call is the same
     * object the trackers hold onto.
     */
    val profileTrackingRepository = ProfileTrackingRepository()

    companion object {

        // The SYNCHRONIZED lazy runs getInstanceInit at most once, even if several threads ask for
        // the instance at the same moment.
        private val INSTANCE: AnalyzeRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            getInstanceInit()
        }

        fun getInstance(): AnalyzeRepository {
            return INSTANCE
        }

        // Gives Java callers a plain instance() method alongside getInstance(); both return the
        // same object.
        val instance: AnalyzeRepository @JvmName("instance") get() = getInstance()

        private fun getInstanceInit(): AnalyzeRepository =
            AnalyzeRepository().also {
                it.init()
            }

        // Lives in the companion, so the guard belongs to the class, not to one object, and the
        // servers are set up at most once.
        private var hadInit = false
    }

    private fun init() {
        if (!hadInit) {
            ConvivaServer.getInstance().init()
            AppsFlyerServer.getInstance().init()
            hadInit = true
        }
    }


    /**
     * The second field is always "email" here, whatever way the user actually registered.
     */
    override fun trackRegister(profileApiResponseBean: ProfileApiResponseBean) {
        AppsFlyerServer.getInstance().sendEvent(
            AppsFlyerRegistrationData(
                profileApiResponseBean.user_id.exceptNull(),
                "email"
            )
        )
    }

    override fun trackLogin() {
        // Reads the stored profile rather than taking a parameter, so it should be called only
        // after the profile has been saved.
        val profileBean = ProfileRepository.getProfile()
        AppsFlyerServer.getInstance()
            .sendEvent(AppsFlyerLoginData(profileBean?.userId.exceptNull()))
    }

    /**
     * Both time fields must be non-null and must convert to a date, or the !! operators throw
     * before any event is sent.
     */
    override fun trackSubscribe(subscriptionBean: ActiveList) {
        AppsFlyerServer.getInstance().sendEvent(
            AppsFlyerSubscribeData(
                subscriptionBean.productId.exceptNull(),
                subscriptionBean.packageName.exceptNull(),
                "${subscriptionBean.quantity}${getUom(subscriptionBean.uom.exceptNull())}",
                "${subscriptionBean.price}",
                subscriptionBean.currency.toString().uppercase(),
                subscriptionBean.payment_method?.name.toString(),
                TimeUtils.millisecondToDate4(subscriptionBean.startTimeMillis!!.toLong())!!,
                TimeUtils.millisecondToDate4(subscriptionBean.expiryTimeMillis!!.toLong())!!,
            )
        )
    }

    /**
     * Any value other than "d" or "y", including an empty string, counts as months; quantity 3
     * with uom "d" becomes "3 Day".
     */
    private fun getUom(uom: String): String {
        return when (uom) {
            "d" -> " Day"
            "y" -> " Year"
            else -> " Month"
        }
    }

    override fun startTrackPlaying(
        contentBean: ContentBean,
        playbackUrlBean: PlaybackUrlBean,
        isFavourite: Boolean,
        initSubtitleLanguage: String,
        player: ExoPlayer
    ) {
        // The same object is given to Conviva and Sentry, so its fields must be fully set before
        // the also block hands it over.
        VideoTrackingRepository().apply {
            setContentInfo(contentBean)
            setPlaybackInfo(playbackUrlBean)
            this.isFavourite = isFavourite
        }.also { videoTrackingRepository ->
            //需要先发送初始化字幕事件
            trackSubtitleLanguage(initSubtitleLanguage.exceptNull())
            //发送前刷新一次Profile
            profileTrackingRepository.refreshProfileInfo()
            // The subtitle event and the profile refresh above still run when content is missing;
            // only the three tracker starts are skipped.
            if (videoTrackingRepository.contentId.isEmpty()) {
                LogUtils.d(
                    this.outerClassSimpleName(),
                    "startPlayerTracking failure: content not ready."
                )
            } else {
                //conviva
                ConvivaServer.getInstance()
                    .startPlayerTracking(player, videoTrackingRepository, profileTrackingRepository)
                //appsFlyer - media_play
                AppsFlyerServer.getInstance()
                    .sendEvent(AppsFlyerMediaPlayData(videoTrackingRepository.contentId))
                //sentry
                SentryServer.getInstance()
                    .startPlayerTracking(player, videoTrackingRepository, profileTrackingRepository)
            }
        }

    }

    override fun trackSubtitleLanguage(subtitleLanguage: String) {
        ConvivaServer.getInstance().setSubtitleLanguage(subtitleLanguage)
    }

    override fun stopTrackPlaying(
        contentBean: ContentBean,
        playbackUrlBean: PlaybackUrlBean,
        resumePosition: Int
    ) {
        // Ends the sessions that startTrackPlaying opened before the final minutes event is built.
        ConvivaServer.getInstance().stopPlayerTracking()
        SentryServer.getInstance().stopPlayerTracking()
        // Built fresh from the beans, not reused from the start call, so the values come from what
        // the caller passes now.
        VideoTrackingRepository().apply {
            setContentInfo(contentBean)
            setPlaybackInfo(playbackUrlBean)
            this.resumePosition = resumePosition
        }.also {
            // Sent even when contentId is empty; isSeries true, duration 3600 and resumePosition
            // 120 give "True", "3600" and "120".
            AppsFlyerServer.getInstance().sendEvent(
                AppsFlyerMediaMinutesData(
                    if (it.isSeries) "True" else "False",
                    it.category,
                    it.leagueId.exceptNull(),
                    it.leagueName.exceptNull(),
                    it.contentId,
                    it.title,
                    "${it.duration}",
                    "$resumePosition"
                )
            )
        }
    }

    override fun trackSeekTo(position: Long) {
        ConvivaServer.getInstance().seekTo(position)
    }


    /**
     * Both strings are joined with ", " in the same order, so the nth id matches the nth title;
     * results A/"Foo", B/"Bar" give "A, B" and "Foo, Bar", and no results give empty strings.
     */
    override fun trackSearch(searchBean: SearchBean) {
        AppsFlyerServer.getInstance().sendEvent(
            AppsFlyerSearchData(
                searchBean.searchString,
                searchBean.results.joinToString(transform = { it.contentId.exceptNull() }),
                searchBean.results.joinToString(transform = { it.title.exceptNull() })
            )
        )
    }

    override fun trackDetailPage(contentBean: ContentBean) {
        // Only content info is set, because a detail page has no playback URL yet.
        VideoTrackingRepository().apply {
            setContentInfo(contentBean)
        }.also {
            AppsFlyerServer.getInstance().sendEvent(
                AppsFlyerContentViewData(it.contentId, it.title, it.category)
            )
        }
    }

    override fun trackListContents(id: String, title: String) {
        AppsFlyerServer.getInstance().sendEvent(AppsFlyerListViewData(id, title))
    }

    override fun trackAddToFavorite(contentId: String) {
        AppsFlyerServer.getInstance().sendEvent(AppsFlyerAddToFavoriteData(contentId))
    }

    override fun sendSentryEvent(
        eventName: String,
        contentBean: ContentBean?,
        playbackUrlBean: PlaybackUrlBean?,
        loginMethod: String,
        homepageLoadingTime: String,
        additionalInfo1: String,
        additionalInfo2: String
    ) {
        // A null bean leaves its part of the tracking object unset instead of failing.
        VideoTrackingRepository().apply {
            contentBean?.let {
                setContentInfo(contentBean)
            }
            playbackUrlBean?.let {
                setPlaybackInfo(playbackUrlBean)
            }
        }.also {
            // refreshProfileInfo runs on every call, so each Sentry message carries the current
            // profile.
            SentryServer.getInstance()
                .sendMessage(eventName, it, profileTrackingRepository.refreshProfileInfo(), loginMethod,homepageLoadingTime, additionalInfo1, additionalInfo2)
        }
    }
}
