/*
 * Holds one search hit as Gson deserializes it, with a single flat set of nullable fields covering
 * plain content, playlist, episode and season payloads. The fields that apply depend on the hit's
 * kind, and the rest stay null. The JSON keys "id" and "type" are mapped onto contentId and
 * contentType. isFreeForWatch reads only content_type and permission to decide whether the item
 * can be played.
 */
package com.drarevik.module_mola_api.search

import com.google.gson.annotations.SerializedName
import com.drarevik.module_mola_api.RecommendVideosBean
import com.drarevik.module_mola_api.content.BugLogo
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.content.ForceChildStyle
import com.drarevik.module_mola_api.content.LocaleDescription
import com.drarevik.module_mola_api.content.ReleaseDate
import com.drarevik.module_mola_api.content.Subtitle
import com.drarevik.module_mola_api.layout.LayoutPlaylistContentStyle

/**
 * Every field is nullable because Gson leaves any key missing from the JSON as null. The package
 * field needs backticks because package is a Kotlin keyword. As a data class, equals and hashCode
 * compare every field, including recommendVideosBean.
 */
data class SearchResult(
    var _id: String?,
    @SerializedName("id")
    var contentId: String?,
    @SerializedName("type")
    var contentType: String?,

    var age_ratings: List<String>?,
    var available_countries: List<String>?,
    var available_from: String?,
    var available_until: String?,
    var bug_logo: BugLogo?,
    var bug_logo_id: String?,
    var cover_landscape: String?,
    var cover_portrait: String?,
    var created_at: String?,
    var created_by: String?,
    var description: String?,
    var duration: Long?,
    var force_drm_enabled: Int?,
    var genre: List<String>?,
    var is_active: Int?,
    var last_updated_by: String?,
    var locale_descriptions: List<LocaleDescription>?,
    var menu_id: Int?,
    var `package`: List<String>?,
    var permission: Int?,
    var pillar_id: String?,
    var platforms_id: List<String>?,
    var project_id: String?,
    var rating: Float?,
    var release_date: List<ReleaseDate>?,
    val short_description: String?,
    val source: String?,
    var status: Int?,
    val subtitles: List<Subtitle>?,
    val thumbnails_cover: String?,
    val thumbnails_preview: String?,
    val title: String?,
    val trailers: List<ContentBean>?,
    val updated_at: String?,
    val video_type: String?,
    val visibility: Int?,

    var content_style: LayoutPlaylistContentStyle?,
    var content_type: String?,
    var count: Int?,
    var force_child_style: ForceChildStyle?,
    var is_series: Int?,
    var seasons: List<ContentBean>?,
    var view_more_playlist_id: String?,

    var android_stream_source_url: String?,
    var drm_status: Int?,
    var episode_number: Int?,
    var ios_stream_source_url: String?,
    var is_episode: Int?,
    var parent_type: String?,
    var series_playlist_id: String?,
    var stream_source_url: String?,
    var tvseasons: String?,
    var tvseries: String?,

    var episodes: List<ContentBean>?,
    var order: Int?,
    var season_number: String?,

    var recommendVideosBean: RecommendVideosBean?

) {

    // Trailers are always free; otherwise permission levels 2 and 3 allow watching
    fun isFreeForWatch(): Boolean {
        // This tests content_type, not contentType, which is filled from the JSON key "type". The
        // two fields are separate and can differ.
        if (ContentType.trailers == content_type) {
            return true
        }
        // permission is an Int?, so a null value matches neither 3 nor 2 and falls through. For
        // example, permission 1 or null gives false.
        if (permission == 3 || permission == 2) return true

        // Any non-trailer with a missing or other permission value counts as not free.
        return false
    }
}
