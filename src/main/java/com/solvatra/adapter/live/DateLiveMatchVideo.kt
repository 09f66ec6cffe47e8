/*
 * Groups live match videos under one date string.
 */
package com.solvatra.adapter.live

import com.drarevik.module_mola_api.livematch.LiveMatchVideo

data class DateLiveMatchVideo(
    val date:String,
    val liveMatchVideos:List<LiveMatchVideo>
)
