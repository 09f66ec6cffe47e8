/*
 * Holds a mutable snapshot of the video being tracked. setContentInfo fills the content fields
 * from a ContentBean and its parser, and setPlaybackInfo fills only the stream and licence URLs
 * from a PlaybackUrlBean. The two setters write separate fields, so they can run in either order.
 * Some fields keep their old value when the input lacks data, so clear should run before a new
 * video is loaded.
 */
package com.drarevik.module_mola_api.analyze.base

import com.drarevik.module_base.ext.DataExt.exceptEmpty
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.playback.response.PlaybackUrlBean

data class VideoTrackingRepository(
    var isLive: Boolean = false,
    var isSeries: Boolean = false,
    var contentId: String = "",
    var contentType: String = "",
    var title: String = "",
    var seriesTitle: String? = null,
    var seasonNumber: Int? = null,
    var episodeNumber: Int? = null,
    var playBackUrl: String = "",
    var licenseUrl: String = "",
    var duration: Long = 0L, //视频总时长(单位s)
    var resumePosition: Int = 0,
    var genre: String = "",
    var category: String = "",
    var playSlateVideo: Boolean = false,
    var playlistId: String? = null,
    var isFavourite: Boolean = false,
    var leagueId: String? = "",
    var leagueName: String? = "",
    var subtitleLanguage: String? = null
) {

    /**
     * Resets each field to its constructor default, including "" rather than null for leagueId and
     * leagueName. Any new field must also be reset here.
     */
    fun clear() {
        isLive = false
        isSeries = false
        contentId = ""
        contentType = ""
        title = ""
        seriesTitle = null
        seasonNumber = null
        episodeNumber = null
        playBackUrl = ""
        licenseUrl = ""
        duration = 0L //视频总时长(单位s)
        resumePosition = 0
        genre = ""
        category = ""
        playSlateVideo = false
        playlistId = null
        isFavourite = false
        leagueId = ""
        leagueName = ""
        subtitleLanguage = null
    }

    fun setContentInfo(contentBean: ContentBean) {
        val contentParser = contentBean.parser()
        contentId = contentBean.contentId.exceptNull()
        contentType = contentBean.contentType.exceptNull()
        isLive = ContentType.LIVE_PROGRAMS == contentType
        // Series, episodes and seasons content types all count as series.
        isSeries = ContentType.series == contentType
                || ContentType.episodes == contentType
                || ContentType.seasons == contentType
        title = contentParser.title.exceptNull()

        if (isSeries) {
            seriesTitle = contentParser.asEpisode()?.seriesTitle
            val seasonsTitle = contentParser.asEpisode()?.seasonsTitle.exceptNull()
            // A title such as "Season 2 S03" matches "S03", which gives 3. "Season 2" alone
            // contains "S" but has no match, so seasonNumber keeps its earlier value. The episode
            // number is read only inside this branch.
            if (seasonsTitle.isNotEmpty() && seasonsTitle.contains("S")) {
                val regex = Regex("S\\d+")
                val filter = regex.find(seasonsTitle)
                if (filter != null) {
                    seasonNumber = filter.value.exceptNull().replace("S", "").toInt()
                }
                episodeNumber = contentParser.asEpisode()?.episodeNumber
            }
        }

        // durationLong is in minutes
        duration = contentParser.durationLong.exceptNull() * 60
        genre = contentParser.genre.exceptNull()
        // pillar_id is used when it is non-empty. Otherwise the content type is used with its
        // first letter capitalised, so "movies" becomes "Movies".
        category = if (contentBean.pillar_id?.isNotEmpty() == true) {
            contentBean.pillar_id.exceptNull()
        } else {
            contentBean.contentType.exceptNull().replaceFirstChar { c ->
                c.uppercase()
            }
        }
        // Any age limit at all, whatever its value, turns on slate playback.
        playSlateVideo = contentParser.ageLimitInt != null
        playlistId = contentBean.series_playlist_id
        // An empty or missing league_id leaves the previous leagueId in place.
        leagueId = contentBean.league_id?.takeIf { it.isNotEmpty() } ?: leagueId
        contentBean.leagues?.let { leagues ->
            leagueName = leagues.name
        }

        // League values from a live replay or live program override the ones taken from the bean,
        // and the live program is applied last.
        contentParser.asLiveReplay()?.let { liveReplayContentDetailParser ->
            leagueId = liveReplayContentDetailParser.leagueId
            leagueName = liveReplayContentDetailParser.leagueName
        }
        contentParser.asLiveProgram()?.let { leagueRelatedInfo ->
            leagueId = leagueRelatedInfo.leagueId
            leagueName = leagueRelatedInfo.leagueName
        }
    }

    /**
     * Reads only the Widevine DRM entry.
     */
    fun setPlaybackInfo(playbackUrlBean: PlaybackUrlBean) {
        playBackUrl = playbackUrlBean.attributes?.drm?.widevine?.streamUrl.exceptEmpty().exceptNull()
        licenseUrl = playbackUrlBean.attributes?.drm?.widevine?.licenseUrl.exceptNull()
    }
}
