/*
 * Holds one content record parsed from JSON by Gson, extending LayoutUIBean so it can sit in
 * layout lists, and nesting further records for trailers, seasons and episodes. Callers use
 * parser() to get a detail parser picked by the record's type, isLiveNow() to check whether a live
 * item's match window covers the current time, and countryAgeRating to pick the age rating for the
 * app's configured country. The three helpers share no state beyond the fields.
 */
package com.drarevik.module_mola_api.content

import com.google.gson.annotations.SerializedName
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.RecommendVideosBean
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.content.content_reader.BaseContentDetailParser
import com.drarevik.module_mola_api.content.content_reader.EpisodeContentDetailParser
import com.drarevik.module_mola_api.content.content_reader.LiveProgramContentDetailParser
import com.drarevik.module_mola_api.content.content_reader.LiveReplayContentDetailParser
import com.drarevik.module_mola_api.content.content_reader.MovieContentDetailParser
import com.drarevik.module_mola_api.content.content_reader.SeasonContentDetailParser
import com.drarevik.module_mola_api.content.content_reader.SeriesContentDetailParser
import com.drarevik.module_mola_api.content.content_reader.TrailerContentDetailParser
import com.drarevik.module_mola_api.layout.LayoutPlaylistContentStyle
import com.drarevik.module_mola_api.layout.LayoutUIBean
import com.drarevik.module_mola_api.playback.response.Leagues

/**
 * Every field is nullable with a null default, so any key missing from the JSON stays null. The
 * JSON keys "id" and "type" land in contentId and contentType. Trailers, seasons and episodes are
 * lists of this same class, so a series can carry its whole tree. The generated equals and copy
 * cover only constructor fields, not inherited ones.
 */
data class ContentBean(
    var _id: String? = null,
    @SerializedName("id")  var contentId: String? = null,
    @SerializedName("type") var contentType: String? = null,
    var age_ratings: List<AgeRating>? = null,
    var available_countries: List<String>? = null,
    var available_from: String? = null,
    var available_until: String? = null,
    var bug_logo: BugLogo? = null,
    var bug_logo_id: String? = null,
    var cast: List<Cast>? = null,
    var cover_landscape: String? = null,
    var cover_portrait: String? = null,
    var created_at: String? = null,
    var created_by: String? = null,
    var director: List<Director>? = null,
    var duration: Long? = null,
    var force_drm_enabled: Int? = null,
    var genre: List<String>? = null,
    var is_active: Int? = null,
    var last_updated_by: String? = null,
    var menu_id: Int? = null,
    var `package`: List<String>? = null,
    var pillar_id: String? = null,
    var platforms_id: List<String>? = null,
    var project_id: String? = null,
    var rating: Float? = null,
    var release_date: List<ReleaseDate>? = null,
    val short_description: String? = null,
    val source: String? = null,
    var status: Int? = null,
    val subtitles: List<Subtitle>? = null,
    val thumbnails_cover: String? = null,
    val thumbnails_preview: String? = null,
    val trailers: List<ContentBean>? = null,
    val updated_at: String? = null,
    val video_type: String? = null,
    val visibility: Int? = null,
    var content_style: LayoutPlaylistContentStyle? = null,
    var count: Int? = null,
    var force_child_style: ForceChildStyle? = null,
    var is_series: Int? = null,
    var seasons: List<ContentBean>? = null,
    var view_more_playlist_id: String? = null,
    var android_stream_source_url: String? = null,
    var drm_status: Int? = null,
    var episode_number: Int? = null,
    var ios_stream_source_url: String? = null,
    var is_episode: Int? = null,
    var parent_type: String? = null,
    var series_playlist_id: String? = null,
    var stream_source_url: String? = null,
    var tvseasons: String? = null,
    var tvseries: String? = null,
    var episodes: List<ContentBean>? = null,
    var order: Int? = null,
    var season_number: String? = null,
    var recommendVideosBean: RecommendVideosBean? = null,
    var seriesTitle: String?=null,
    var createdAt: String? = null,
    var league_id: String? = null,
    var leagues: Leagues? = null,
    var updatedAt: String? = null,
    var watermark_enabled: Int? = null,
    var searchString: String? = null,
) : LayoutUIBean() {

    /**
     * 创建自己类型的解析器
     * */
    public fun parser(): BaseContentDetailParser {
        // Each branch hands this bean to the parser it builds. A null or unknown contentType falls
        // to the else branch and gets movie parsing, so a new type reads as a movie until it gets
        // its own branch.
        return when (contentType) {
            ContentType.movies -> MovieContentDetailParser(this)
            ContentType.episodes -> EpisodeContentDetailParser(this)
            ContentType.trailers -> TrailerContentDetailParser(this)
            ContentType.series -> SeriesContentDetailParser(this)
            ContentType.seasons -> SeasonContentDetailParser(this)
            ContentType.LIVE_PROGRAMS -> LiveProgramContentDetailParser(this)
            ContentType.LIVE_REPLAY -> LiveReplayContentDetailParser(this)
            else -> MovieContentDetailParser(this)
        }
    }

    /**
     * 当前直播时间正在直播中
     * */
    fun isLiveNow(): Boolean {
        // Either signal is enough: contentType equal to LIVE_PROGRAMS, or the content_type string
        // equal to "live".
        val liveFlag =
            contentType == ContentType.LIVE_PROGRAMS || content_type == "live"
        // A null or empty match_start or match_end returns false without parsing any time. This
        // check is what makes the !! on the next lines safe from null.
        if (liveFlag && !match_start.isNullOrEmpty() && !match_end.isNullOrEmpty()) {
            val startTime = TimeUtils.getTimeLongMillis(match_start!!)
            val endTime = TimeUtils.getTimeLongMillis(match_end!!)
            val currentTime = TimeUtils.getTimeInMillisNow()
            // The range includes both ends, so the exact start or end instant counts as live.
            // Example: start 1000, end 2000, now 2000 gives true. If end is earlier than start the
            // range is empty and the result is false.
            if (currentTime in startTime..endTime) {
                return true
            }
        }
        return false
    }

    /**
     * 获取当前机器国家对应的推荐年龄
     * 可能返回null
     * */
    val countryAgeRating: AgeRating? @JvmName("countryAgeRating") get() = getCountryAgeRating()

    // A null age_ratings list acts as empty and gives null. The scan returns the first entry whose
    // country_id equals the app country, so duplicate entries after it are ignored. The country id
    // is read again on each pass of the loop.
    fun getCountryAgeRating(): AgeRating? {
        val ageRatings = age_ratings.orEmpty()
        for (age in ageRatings) {
            if (ConfigRepository.getAppCountryId() == age.country_id) {
                return age
            }
        }
        return null
    }
}
