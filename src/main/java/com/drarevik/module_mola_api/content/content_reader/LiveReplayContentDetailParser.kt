/*
 * Adds league fields and derives the replay's length from the match start and end times.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.utils.TimeUtils.utcToDate
import com.drarevik.module_mola_api.content.ContentBean

class LiveReplayContentDetailParser(
    val c: ContentBean
) : BaseContentDetailParser(c) {

    val leagueId: String?
        get() = c.league_id
    val leagueName: String?
        get() = c.leagues?.name

    /**
     * Subtracts match_start from match_end in milliseconds, then uses integer division to get
     * minutes: 5,400,000 ms becomes 5400 s, which becomes 90 min, and durationString renders that
     * as "1h30m".
     */
    override val durationLong: Long?
        get() {
            val start = c.match_start?.utcToDate()?.time.exceptNull()
            val end = c.match_end?.utcToDate()?.time.exceptNull()
            val durationMillSeconds = end - start
            return durationMillSeconds
                .div(1000) //毫秒转秒
                .div(60)   //秒转分钟
        }

}
