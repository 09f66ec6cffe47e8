/*
 * Adds live-program fields for the league and a check on whether the match has begun.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.utils.TimeUtils.utcToDate
import com.drarevik.module_mola_api.content.ContentBean

class LiveProgramContentDetailParser(
    val c: ContentBean
) : BaseContentDetailParser(c) {

    /**
     * Parses match_start to epoch milliseconds and compares it with the device clock, so the
     * result is true only while the current time is earlier than the start.
     */
    fun waitingToStart(): Boolean {
        val startTime = c.match_start?.utcToDate()?.time.exceptNull()
        val now = System.currentTimeMillis()
        return now < startTime
    }
    val leagueId: String?
        get() = c.league_id
    val leagueName: String?
        get() = c.leagues?.name

}
