/*
 * Holds one match's title, league images, video list and two cover image strings, all nullable.
 */
package com.drarevik.module_mola_api.livematch

data class LiveMatchAttributes(
    var images: LeagueImages? = null,
    var title: String? = null,
    var videos: List<LiveMatchVideo>? = null,
    var cover_landscape  :String? = null,
    var cover_portrait  :String? = null
)
