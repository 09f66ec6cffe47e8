/*
 * Adds episode fields read straight from the wrapped bean: the season title, the series title and
 * the episode number, each nullable.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_mola_api.content.ContentBean

class EpisodeContentDetailParser(
    val c: ContentBean
) : BaseContentDetailParser(c) {

    val seasonsTitle: String?
        get() = c.tvseasons
    val seriesTitle: String?
        get() = c.tvseries

    val episodeNumber: Int?
        get() = c.episode_number

}
