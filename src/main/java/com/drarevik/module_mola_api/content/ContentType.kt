/*
 * Holds the fixed type strings used to tag content and to choose requests. The movie, trailer,
 * series, season and episode values are exposed only through read-only getters, while the two live
 * values are plain public properties.
 */
package com.drarevik.module_mola_api.content

/**
 * 内容或者播放类型
 */
object ContentType {

    private val Movies = "movies"

    val movies: String
        get() {
            return Movies
        }

    private val Trailers = "trailers"

    val trailers: String
        get() {
            return Trailers
        }

    /**
     * The series, season and episode values carry a "tv" prefix, so comparisons should use these
     * properties.
     */
    private val Series = "tvseries"

    val series: String
        get() {
            return Series
        }

    private val Seasons = "tvseasons"

    val seasons: String
        get() {
            return Seasons
        }

    private val Episodes = "tvepisodes"

    val episodes: String
        get() {
            return Episodes
        }

    /**
     * 直播节目
     */
    val LIVE_PROGRAMS = "liveprograms"

    /**
     * 直播节目回看
     */
    val LIVE_REPLAY = "livereplays"

}
