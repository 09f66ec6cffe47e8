/*
 * Declares the analytics operations the app calls, covering account events, playback sessions,
 * browsing and search, and Sentry messages. startTrackPlaying and stopTrackPlaying are meant to
 * wrap each playback, with trackSubtitleLanguage and trackSeekTo called during it.
 */
package com.drarevik.module_mola_api.analyze

import com.google.android.exoplayer2.ExoPlayer
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.playback.response.PlaybackUrlBean
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean
import com.drarevik.module_mola_api.search.SearchBean
import com.drarevik.module_mola_api.subscription.ActiveList

interface IAnalyze {

    fun trackRegister(profileApiResponseBean: ProfileApiResponseBean)

    fun trackLogin()

    fun trackSubscribe(subscriptionBean: ActiveList)

    /**
     * Expected to be paired with a later stopTrackPlaying for the same content.
     */
    fun startTrackPlaying(
        contentBean: ContentBean,
        playbackUrlBean: PlaybackUrlBean,
        isFavourite: Boolean,
        initSubtitleLanguage: String,
        player: ExoPlayer
    )

    fun trackSubtitleLanguage(subtitleLanguage: String)

    fun stopTrackPlaying(
        contentBean: ContentBean,
        playbackUrlBean: PlaybackUrlBean,
        resumePosition: Int,
    )

    /**
     * Reports a seek made during an active playback session.
     */
    fun trackSeekTo(position: Long)

    fun trackSearch(searchBean: SearchBean)

    fun trackDetailPage(contentBean: ContentBean)

    fun trackListContents(id: String, title: String)

    fun trackAddToFavorite(contentId: String)

    /**
     * Kotlin keeps these defaults on the interface, so overriding classes inherit them, and a call
     * with only eventName is valid.
     */
    fun sendSentryEvent(
        eventName: String,
        contentBean: ContentBean? = null,
        playbackUrlBean: PlaybackUrlBean? = null,
        loginMethod: String = "",
        homepageLoadingTime: String = "",
        additionalInfo1: String = "",
        additionalInfo2: String = "",
    )
}
