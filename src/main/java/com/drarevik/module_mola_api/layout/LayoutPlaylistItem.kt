/*
 * Holds one playlist entry from a layout response, read from JSON by Gson, and can contain nested
 * entries of the same type in items. isLiveNow checks whether a live entry is playing right now by
 * parsing its match start and end times through TimeUtils. The hand-written equals and hashCode
 * replace the data-class versions and compare a fixed set of fields. That set leaves out items and
 * content_style but includes description, match_start, match_end, permission and title, which this
 * class reads but does not declare.
 */
package com.drarevik.module_mola_api.layout

import com.google.gson.annotations.SerializedName
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.playback.response.Leagues

data class LayoutPlaylistItem(
    val _id: String?,
    @SerializedName(value = "id")
    val contentId: String?,
    /**
     * json 中 type 是内容 内容的类型
     */
    @SerializedName(value = "type")
    val contentType: String?,
    var items: List<LayoutPlaylistItem>? = null,
    val available_countries: List<String>?,
    val available_from: String?,
    val available_until: String?,
    val away_team: AwayTeam?,
    val away_team_id: String?,
    val bug_logo: BugLogo?,
    val bug_logo_id: Int?,
    val cover_landscape: String?,
    val cover_portrait: String?,
    val created_at: String?,
    val created_by: String?,
    val force_drm_enabled: Int?,
    val genre: List<Any>?,
    val home_team: HomeTeam?,
    val home_team_id: String?,
    val is_active: Int?,
    val last_updated_by: String?,
    val league_id: String?,
    val leagues: Leagues?,
    val menu_id: Int?,
    val `package`: List<String>?,
    val pillar_id: String?,
    val platforms_id: List<String>?,
    val project_id: String?,
    val rating: Float?,
    val short_description: String?,
    val source: String?,
    val status: Int?,
    val subtitles: List<Any>?,
    val thumbnails_cover: String?,
    val thumbnails_preview: String?,
    val updated_at: String?,
    val video_type: String?,
    var visibility: Int?,
    val watermark_enabled: Int?,
    val content_style: LayoutPlaylistContentStyle? = null,
    var isReminder: Boolean?
) : LayoutUIBean() {

    // A live item is "now" when the current time lies between its match start and end
    val isLiveNow: Boolean
        get() {
            // The entry counts as live when either contentType equals ContentType.LIVE_PROGRAMS or
            // content_type is exactly "live". Any other entry returns false without looking at its
            // times.
            if (ContentType.LIVE_PROGRAMS == contentType || "live" == content_type) {
                // A null or empty start or end time means the live window is unknown, so the entry
                // is reported as not live. These checks also make the !! on the next lines unable
                // to throw.
                if (match_start.isNullOrEmpty()) return false
                if (match_end.isNullOrEmpty()) return false
                // Both times pass through TimeUtils.getTimeLongMillis, so they must be in whatever
                // format that method parses.
                val startTime = TimeUtils.getTimeLongMillis(match_start!!)
                val endTime = TimeUtils.getTimeLongMillis(match_end!!)
                val now = TimeUtils.getTimeInMillisNow()
                // The range is inclusive at both ends. With start 1000, end 2000 and now 2000, the
                // result is true. If the end comes before the start, the range is empty and the
                // result is always false.
                return now in startTime..endTime
            }
            return false
        }

    /**
     * Two items are equal when they have the same runtime class and every listed field matches
     * under ==. Items that differ only in their nested items or in content_style are therefore
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any subclass instance. This keeps the check
        // symmetric and makes the cast below safe.
        if (javaClass != other?.javaClass) return false

        other as LayoutPlaylistItem

        // Each field is compared by value. Lists are compared element by element, and two nulls
        // count as equal. A new field has no effect on equality until it is added both here and in
        // hashCode.
        if (_id != other._id) return false
        if (contentId != other.contentId) return false
        if (contentType != other.contentType) return false
        if (available_countries != other.available_countries) return false
        if (available_from != other.available_from) return false
        if (available_until != other.available_until) return false
        if (away_team != other.away_team) return false
        if (away_team_id != other.away_team_id) return false
        if (bug_logo != other.bug_logo) return false
        if (bug_logo_id != other.bug_logo_id) return false
        if (cover_landscape != other.cover_landscape) return false
        if (cover_portrait != other.cover_portrait) return false
        if (created_at != other.created_at) return false
        if (created_by != other.created_by) return false
        if (description != other.description) return false
        if (force_drm_enabled != other.force_drm_enabled) return false
        if (genre != other.genre) return false
        if (home_team != other.home_team) return false
        if (home_team_id != other.home_team_id) return false
        if (is_active != other.is_active) return false
        if (last_updated_by != other.last_updated_by) return false
        if (league_id != other.league_id) return false
        if (leagues != other.leagues) return false
        if (match_end != other.match_end) return false
        if (match_start != other.match_start) return false
        if (menu_id != other.menu_id) return false
        if (`package` != other.`package`) return false
        if (permission != other.permission) return false
        if (pillar_id != other.pillar_id) return false
        if (platforms_id != other.platforms_id) return false
        if (project_id != other.project_id) return false
        if (rating != other.rating) return false
        if (short_description != other.short_description) return false
        if (source != other.source) return false
        if (status != other.status) return false
        if (subtitles != other.subtitles) return false
        if (thumbnails_cover != other.thumbnails_cover) return false
        if (thumbnails_preview != other.thumbnails_preview) return false
        if (title != other.title) return false
        if (updated_at != other.updated_at) return false
        if (video_type != other.video_type) return false
        if (visibility != other.visibility) return false
        if (watermark_enabled != other.watermark_enabled) return false
        if (isReminder != other.isReminder) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal items always produce equal hashes. visibility and
     * isReminder are var and feed this hash. Changing either while the item is a key in a HashMap
     * or HashSet leaves it stored under its old hash.
     */
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with a null
        // field adding 0. Example: with _id "a" (hash 97) and every other field null, the result
        // is 97 multiplied by 31 forty-four times, with Int overflow wrapping silently.
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (available_countries?.hashCode() ?: 0)
        result = 31 * result + (available_from?.hashCode() ?: 0)
        result = 31 * result + (available_until?.hashCode() ?: 0)
        result = 31 * result + (away_team?.hashCode() ?: 0)
        result = 31 * result + (away_team_id?.hashCode() ?: 0)
        result = 31 * result + (bug_logo?.hashCode() ?: 0)
        // Int? fields are added as their own value rather than through hashCode. For Int the two
        // give the same number, and null still adds 0.
        result = 31 * result + (bug_logo_id ?: 0)
        result = 31 * result + (cover_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_portrait?.hashCode() ?: 0)
        result = 31 * result + (created_at?.hashCode() ?: 0)
        result = 31 * result + (created_by?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (force_drm_enabled ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (home_team?.hashCode() ?: 0)
        result = 31 * result + (home_team_id?.hashCode() ?: 0)
        result = 31 * result + (is_active ?: 0)
        result = 31 * result + (last_updated_by?.hashCode() ?: 0)
        result = 31 * result + (league_id?.hashCode() ?: 0)
        result = 31 * result + (leagues?.hashCode() ?: 0)
        result = 31 * result + (match_end?.hashCode() ?: 0)
        result = 31 * result + (match_start?.hashCode() ?: 0)
        result = 31 * result + (menu_id ?: 0)
        result = 31 * result + (`package`?.hashCode() ?: 0)
        result = 31 * result + (permission ?: 0)
        result = 31 * result + (pillar_id?.hashCode() ?: 0)
        result = 31 * result + (platforms_id?.hashCode() ?: 0)
        result = 31 * result + (project_id?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (short_description?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (status ?: 0)
        result = 31 * result + (subtitles?.hashCode() ?: 0)
        result = 31 * result + (thumbnails_cover?.hashCode() ?: 0)
        result = 31 * result + (thumbnails_preview?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (updated_at?.hashCode() ?: 0)
        result = 31 * result + (video_type?.hashCode() ?: 0)
        result = 31 * result + (visibility ?: 0)
        result = 31 * result + (watermark_enabled ?: 0)
        result = 31 * result + (isReminder?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the declared fields, including items and content_style, which equals ignores. It
     * leaves out description, title, the match times and permission. Because nested items print
     * through their own toString, a deep tree of items produces a correspondingly long string.
     */
    override fun toString(): String {
        return "LayoutPlaylistItem(_id=$_id," +
            " contentId=$contentId," +
            " contentType=$contentType," +
            " items=$items," +
            " available_countries=$available_countries," +
            " available_from=$available_from," +
            " available_until=$available_until," +
            " away_team=$away_team," +
            " away_team_id=$away_team_id," +
            " bug_logo=$bug_logo," +
            " bug_logo_id=$bug_logo_id," +
            " cover_landscape=$cover_landscape," +
            " cover_portrait=$cover_portrait," +
            " created_at=$created_at," +
            " created_by=$created_by," +
            " force_drm_enabled=$force_drm_enabled, genre=$genre," +
            " home_team=$home_team, home_team_id=$home_team_id," +
            " is_active=$is_active, last_updated_by=$last_updated_by," +
            " league_id=$league_id, leagues=$leagues, menu_id=$menu_id," +
            " package=${`package`}, pillar_id=$pillar_id," +
            " platforms_id=$platforms_id, project_id=$project_id," +
            " rating=$rating," +
            " short_description=$short_description, source=$source," +
            " status=$status, subtitles=$subtitles, thumbnails_cover=$thumbnails_cover, thumbnails_preview=$thumbnails_preview, updated_at=$updated_at, video_type=$video_type, visibility=$visibility, watermark_enabled=$watermark_enabled, content_style=$content_style, isReminder=$isReminder)"
    }


}
