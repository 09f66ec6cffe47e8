/*
 * Wraps a league's optional thumbnails, which may be null.
 */
package com.drarevik.module_mola_api.livematch

data class LeagueImages(
    var thumbnails: Thumbnails?
)
