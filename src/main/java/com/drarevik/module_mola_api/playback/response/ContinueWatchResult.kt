/*
 * Holds one continue-watching entry as a flat set of properties, almost all nullable, covering
 * artwork, scheduling, match, series, subtitle and playback-position data. The class keeps the
 * data-class constructor, copy and toString but replaces equals and hashCode with hand-written
 * versions that walk the same fields in the same order. Because both methods read the same fields,
 * two instances that compare equal always hash the same, so instances can serve as set elements or
 * map keys. Fields left out of both methods can differ between instances that still count as
 * equal.
 */
package com.drarevik.module_mola_api.playback.response

/**
 * watermark_enabled is the only non-nullable property, so every construction must supply an Int
 * for it, while every other field accepts null.
 */
data class ContinueWatchResult(
    val _id: String?,
    val age_ratings: List<String>?,
    val available_countries: List<String>?,
    val available_from: String?,
    val available_until: String?,
    val away_team_id: String?,
    val bug_logo: BugLogo?,
    val bug_logo_id: Int?,
    val cast: List<String>?,
    val content_type: String?,
    val cover_background_desktop_landscape: String?,
    val cover_background_landscape: String?,
    val cover_background_mobile_portrait: String?,
    val cover_background_portrait: String?,
    val cover_background_tv_landscape: String?,
    val cover_landscape: String?,
    val cover_library_desktop_landscape: String?,
    val cover_library_desktop_portrait: String?,
    val cover_library_landscape: String?,
    val cover_library_portrait: String?,
    val cover_portrait: String?,
    val created_at: String?,
    val created_by: String?,
    val description: String?,
    val director: List<String>?,
    val display_order: Int?,
    val drm_status: Int?,
    val duration: Int?,
    val episode_number: Int?,
    val force_drm_enabled: Int?,
    val full_description: String?,
    val genre: List<String>?,
    val home_team_id: String?,
    val id: String?,
    val is_active: Int?,
    val is_episode: Int?,
    val last_updated_by: String?,
    val league_id: String?,
    val leagues: Leagues?,
    val locale_descriptions: List<LocaleDescription>?,
    val match_end: String?,
    val match_start: String?,
    val menu_id: Int?,
    val `package`: List<String>?,
    val permission: Int?,
    val pillar_id: String?,
    val platforms_id: List<String>?,
    val project_id: String?,
    val quotes: List<Quote>?,
    val quotes_author: String?,
    val quotes_role: String?,
    val quotes_text: String?,
    val rating: Double?,
    val region: String?,
    val release_date: List<ReleaseDate>?,
    val series_playlist_id: String?,
    val short_description: String?,
    val source: String?,
    val status: String?,
    val subtitle_language: String?,
    val subtitle_url: String?,
    val subtitles: List<Subtitle>?,
    val suitable_age: Int?,
    val thumbnails_cover: String?,
    val thumbnails_preview: String?,
    val time_position: Int?,
    val title: String?,
    val tvseasons: String?,
    val tvseries: String?,
    val type: String?,
    val updatedAt: String?,
    val video_type: String?,
    val visibility: Int?,
    val watermark_enabled: Int
) {

    // Equality and hashing consider only a subset of the fields.
    override fun equals(other: Any?): Boolean {
        // Identity short-circuit: the same instance is equal to itself without walking any fields.
        if (this === other) return true
        // A data class is final, so this rejects null and any object that is not exactly a
        // ContinueWatchResult before the cast below.
        if (javaClass != other?.javaClass) return false

        // Smart-cast only; the class check above guarantees the cast cannot fail here.
        other as ContinueWatchResult

        // Each check uses Kotlin's null-safe ==, so two nulls match and a null never matches a
        // value.
        if (_id != other._id) return false
        if (age_ratings != other.age_ratings) return false
        if (available_countries != other.available_countries) return false
        if (available_from != other.available_from) return false
        if (available_until != other.available_until) return false
        if (away_team_id != other.away_team_id) return false
        // bug_logo and bug_logo_id are skipped between away_team_id and cast, so two entries
        // differing only in bug logo still compare equal.
        if (cast != other.cast) return false
        if (content_type != other.content_type) return false
        if (cover_background_desktop_landscape != other.cover_background_desktop_landscape) return false
        if (cover_background_landscape != other.cover_background_landscape) return false
        if (cover_background_mobile_portrait != other.cover_background_mobile_portrait) return false
        if (cover_background_portrait != other.cover_background_portrait) return false
        if (cover_background_tv_landscape != other.cover_background_tv_landscape) return false
        if (cover_landscape != other.cover_landscape) return false
        if (cover_library_desktop_landscape != other.cover_library_desktop_landscape) return false
        if (cover_library_desktop_portrait != other.cover_library_desktop_portrait) return false
        if (cover_library_landscape != other.cover_library_landscape) return false
        if (cover_library_portrait != other.cover_library_portrait) return false
        if (cover_portrait != other.cover_portrait) return false
        if (created_at != other.created_at) return false
        if (created_by != other.created_by) return false
        if (description != other.description) return false
        // List fields are compared element by element in order, so the same values in a different
        // order make the entries unequal.
        if (director != other.director) return false
        if (display_order != other.display_order) return false
        if (drm_status != other.drm_status) return false
        if (duration != other.duration) return false
        if (episode_number != other.episode_number) return false
        if (force_drm_enabled != other.force_drm_enabled) return false
        if (full_description != other.full_description) return false
        if (genre != other.genre) return false
        if (home_team_id != other.home_team_id) return false
        if (id != other.id) return false
        if (is_active != other.is_active) return false
        if (is_episode != other.is_episode) return false
        if (last_updated_by != other.last_updated_by) return false
        if (league_id != other.league_id) return false
        // leagues and locale_descriptions are compared through their own equals methods, so how
        // they behave depends on those types.
        if (leagues != other.leagues) return false
        if (locale_descriptions != other.locale_descriptions) return false
        if (match_end != other.match_end) return false
        if (match_start != other.match_start) return false
        if (menu_id != other.menu_id) return false
        // package and permission are skipped between menu_id and pillar_id and play no part in
        // equality.
        if (pillar_id != other.pillar_id) return false
        if (platforms_id != other.platforms_id) return false
        if (project_id != other.project_id) return false
        // quotes, quotes_author, quotes_role and quotes_text are all skipped between project_id
        // and rating.
        if (rating != other.rating) return false
        if (region != other.region) return false
        // release_date is skipped between region and series_playlist_id.
        if (series_playlist_id != other.series_playlist_id) return false
        if (short_description != other.short_description) return false
        if (source != other.source) return false
        if (status != other.status) return false
        if (subtitle_language != other.subtitle_language) return false
        if (subtitle_url != other.subtitle_url) return false
        if (subtitles != other.subtitles) return false
        if (suitable_age != other.suitable_age) return false
        if (thumbnails_cover != other.thumbnails_cover) return false
        if (thumbnails_preview != other.thumbnails_preview) return false
        // time_position takes part in equality, so the same title saved at two different positions
        // gives two distinct entries.
        if (time_position != other.time_position) return false
        if (title != other.title) return false
        if (tvseasons != other.tvseasons) return false
        if (tvseries != other.tvseries) return false
        // type is the last field checked; updatedAt, video_type, visibility and watermark_enabled
        // after it are ignored.
        if (type != other.type) return false

        // Reaching here means every compared field matched, whatever the skipped fields hold.
        return true
    }

    // Builds the hash as a polynomial over the same fields that equals checks, with a null
    // contributing 0 at its position.
    override fun hashCode(): Int {
        // Seeds the running value with the first field; if every field is null the result stays 0
        // throughout, because 31 * 0 + 0 is 0.
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (age_ratings?.hashCode() ?: 0)
        result = 31 * result + (available_countries?.hashCode() ?: 0)
        result = 31 * result + (available_from?.hashCode() ?: 0)
        result = 31 * result + (available_until?.hashCode() ?: 0)
        result = 31 * result + (away_team_id?.hashCode() ?: 0)
        result = 31 * result + (cast?.hashCode() ?: 0)
        result = 31 * result + (content_type?.hashCode() ?: 0)
        result = 31 * result + (cover_background_desktop_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_background_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_background_mobile_portrait?.hashCode() ?: 0)
        result = 31 * result + (cover_background_portrait?.hashCode() ?: 0)
        result = 31 * result + (cover_background_tv_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_library_desktop_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_library_desktop_portrait?.hashCode() ?: 0)
        result = 31 * result + (cover_library_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_library_portrait?.hashCode() ?: 0)
        result = 31 * result + (cover_portrait?.hashCode() ?: 0)
        result = 31 * result + (created_at?.hashCode() ?: 0)
        result = 31 * result + (created_by?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (director?.hashCode() ?: 0)
        // Int fields are added as their raw value, since an Int's hash is the number itself.
        result = 31 * result + (display_order ?: 0)
        result = 31 * result + (drm_status ?: 0)
        result = 31 * result + (duration ?: 0)
        result = 31 * result + (episode_number ?: 0)
        result = 31 * result + (force_drm_enabled ?: 0)
        result = 31 * result + (full_description?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (home_team_id?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (is_active ?: 0)
        result = 31 * result + (is_episode ?: 0)
        result = 31 * result + (last_updated_by?.hashCode() ?: 0)
        result = 31 * result + (league_id?.hashCode() ?: 0)
        result = 31 * result + (leagues?.hashCode() ?: 0)
        result = 31 * result + (locale_descriptions?.hashCode() ?: 0)
        result = 31 * result + (match_end?.hashCode() ?: 0)
        result = 31 * result + (match_start?.hashCode() ?: 0)
        result = 31 * result + (menu_id ?: 0)
        result = 31 * result + (pillar_id?.hashCode() ?: 0)
        result = 31 * result + (platforms_id?.hashCode() ?: 0)
        result = 31 * result + (project_id?.hashCode() ?: 0)
        // rating is a Double, so it adds its Double hash rather than a raw number.
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (series_playlist_id?.hashCode() ?: 0)
        result = 31 * result + (short_description?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subtitle_language?.hashCode() ?: 0)
        result = 31 * result + (subtitle_url?.hashCode() ?: 0)
        // subtitles contributes the list's hash, which depends on element order in the same way
        // equals does.
        result = 31 * result + (subtitles?.hashCode() ?: 0)
        result = 31 * result + (suitable_age ?: 0)
        result = 31 * result + (thumbnails_cover?.hashCode() ?: 0)
        result = 31 * result + (thumbnails_preview?.hashCode() ?: 0)
        // Worked example: if time_position is 120 and title, tvseasons, tvseries and type are
        // null, this step adds 120, and the four later steps each multiply by 31, so that field
        // ends up contributing 120 * 31^4 = 110,822,520.
        result = 31 * result + (time_position ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (tvseasons?.hashCode() ?: 0)
        result = 31 * result + (tvseries?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow, so a large or negative final value is normal
        // and not an error.
        result = 31 * result + (type?.hashCode() ?: 0)
        // Any field added to equals must also be added here, and the reverse, or equal instances
        // could hash differently.
        return result
    }
}
