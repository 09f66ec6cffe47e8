/*
 * Models one favourited content entry whose fields are all nullable except type. Equality and
 * hashing are overridden together over the same sixteen fields, which keeps them consistent: items
 * that differ only in excluded fields such as rating, genre or subtitles count as equal and
 * replace each other as keys in hash-based sets and maps.
 */
package com.drarevik.module_mola_api.favourite

data class FavouriteItemBean(
    val _id: String?,
    val age_ratings: List<String>?,
    val available_from: String?,
    val available_until: String?,
    val bug_logo_id: Int?,
    val cast: List<String>?,
    val content_type: String?,
    val cover_landscape: String?,
    val cover_portrait: String?,
    val created_at: String?,
    val created_by: String?,
    val description: String?,
    val director: List<String>?,
    val drm_status: Int?,
    val duration: Int?,
    val genre: List<String>?,
    val id: String?,
    val is_active: Int?,
    val last_updated_by: String?,
    val locale_descriptions: List<Any>?,
    val menu_id: Int?,
    val permission: Int?,
    val pillar_id: String?,
    val project_id: String?,
    val quotes: List<Any>?,
    val rating: Int?,
    val release_date: List<ReleaseDate>?,
    val short_description: String?,
    val source: String?,
    val status: Int?,
    val subtitles: List<Subtitle>?,
    val thumbnails_cover: String?,
    val thumbnails_preview: String?,
    val title: String?,
    val updatedAt: String?,
    val video_type: String?,
    val visibility: Int?,
    val type: String
) {
    // Equality and hash use only the descriptive fields, not lists or status values
    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any field comparison.
        if (this === other) return true
        // A null other gives a null class and fails here, as does any object not of exactly this
        // class.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail after the class check, and it smart-casts other for the field reads
        // below.
        other as FavouriteItemBean

        if (_id != other._id) return false
        if (available_from != other.available_from) return false
        if (available_until != other.available_until) return false
        if (content_type != other.content_type) return false
        if (cover_landscape != other.cover_landscape) return false
        if (cover_portrait != other.cover_portrait) return false
        if (created_at != other.created_at) return false
        if (created_by != other.created_by) return false
        if (description != other.description) return false
        // Nullable Int values are compared by value through equals, so two null durations match.
        if (duration != other.duration) return false
        if (id != other.id) return false
        if (thumbnails_cover != other.thumbnails_cover) return false
        if (thumbnails_preview != other.thumbnails_preview) return false
        if (title != other.title) return false
        if (video_type != other.video_type) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null, in line with equals, where two nulls are equal.
        var result = _id?.hashCode() ?: 0
        result = 31 * result + (available_from?.hashCode() ?: 0)
        result = 31 * result + (available_until?.hashCode() ?: 0)
        result = 31 * result + (content_type?.hashCode() ?: 0)
        result = 31 * result + (cover_landscape?.hashCode() ?: 0)
        result = 31 * result + (cover_portrait?.hashCode() ?: 0)
        result = 31 * result + (created_at?.hashCode() ?: 0)
        result = 31 * result + (created_by?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // An Int hashes to its own value, so duration is added directly: a duration of 90 adds 90.
        result = 31 * result + (duration ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (thumbnails_cover?.hashCode() ?: 0)
        result = 31 * result + (thumbnails_preview?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (video_type?.hashCode() ?: 0)
        // Type is non-null, so it needs no fallback; if every other field is null, result stays 0
        // throughout and the hash equals type.hashCode().
        result = 31 * result + type.hashCode()
        return result
    }
}
