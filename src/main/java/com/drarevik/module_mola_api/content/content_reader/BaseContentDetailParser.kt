/*
 * Wraps a ContentBean and exposes display fields through getters that read the bean on every
 * access, so nothing is cached. Subclasses for each content kind add fields or override getters.
 * Because durationString is built from durationLong, overriding durationLong also changes the
 * formatted text. The as* functions are as? casts on the runtime subclass and return null for any
 * other kind, so callers can branch on kind without explicit type checks.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_base.ext.DataExt.exceptEmpty
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_mola_api.content.Cast
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType

abstract class BaseContentDetailParser(
    val contentBean: ContentBean
) {

    open val durationLong: Long?
        get() = contentBean.duration

    open val landPicture: String?
        get() = contentBean.cover_landscape.exceptEmpty()
    open val title: String?
        get() = contentBean.title
    open val description: String?
        get() = contentBean.description

    /**
     * Treats durationLong as minutes: 135 gives hours 2 and minutes 15, so "2h15m"; 45 gives hours
     * 0, so only "45m" is shown.
     */
    open val durationString: String
        get() {
            val hours = (durationLong?.div(60)).exceptNull()
            val minutes = (durationLong?.rem(60)).exceptNull()
            return if (hours > 0)
                "${hours}h${minutes}m"
            else
                "${minutes}m"
        }

    /**
     * joinToString uses ", " by default, so ["Drama", "Action"] becomes "Drama, Action", and an
     * empty list yields an empty string.
     */
    open val genre: String?
        get() = contentBean.genre?.joinToString()

    open val ageLimitName: String?
        get() = contentBean.countryAgeRating?.name
    open val ageLimitInt: Int?
        get() = contentBean.countryAgeRating?.min_age

    /**
     * A null list becomes empty here and in cast below, so callers can iterate without null
     * checks.
     */
    open val trailers: List<ContentBean>
        get() = contentBean.trailers ?: emptyList()

    open val cast: List<Cast>
        get() = contentBean.cast ?: emptyList()

    /**
     * 预片(trailer)相关的数据
     */
    open fun asTrailer(): TrailerContentDetailParser? = this as? TrailerContentDetailParser
    /**
     * Reads the bean's contentType, unlike asTrailer(), which depends only on which subclass was
     * constructed.
     */
    open val isTrailer: Boolean
        get() = contentBean.contentType == ContentType.trailers

    /**
     * Movie(电影)相关的数据
     */
    open fun asMovie(): MovieContentDetailParser? = this as? MovieContentDetailParser

    /**
     * Episode(剧集)相关的数据
     */
    open fun asEpisode(): EpisodeContentDetailParser? = this as? EpisodeContentDetailParser

    /**
     * Season(季)相关的数据
     */
    open fun asSeason(): SeasonContentDetailParser? = this as? SeasonContentDetailParser

    /**
     * Series(系列)相关的数据
     */
    open fun asSeries(): SeriesContentDetailParser? = this as? SeriesContentDetailParser

    /**
     * LiveProgram(直播)相关的数据
     */
    open fun asLiveProgram(): LiveProgramContentDetailParser? =
        this as? LiveProgramContentDetailParser

    /**
     * LiveReplay(回放)相关的数据
     */
    open fun asLiveReplay(): LiveReplayContentDetailParser? =
        this as? LiveReplayContentDetailParser

}
