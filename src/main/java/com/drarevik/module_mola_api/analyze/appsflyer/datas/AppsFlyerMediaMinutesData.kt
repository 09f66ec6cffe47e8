/*
 * Builds the media_minutes parameter map from eight strings: series flag, pillar, league id and
 * name, and video id, title, duration and consumed amount.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerMediaMinutesData(private val isSeries: String, private val pillar: String, private val leagueId: String, private val leagueName: String, private val videoId: String, private val videoTitle: String, private val videoDuration: String, private val videoConsumed: String): AppsFlyerData {

    /**
     * All eight values go under af_ keys unchanged, so numeric values such as duration arrive
     * already formatted by the caller.
     */
    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["af_is_series"] = isSeries
        eventValueMap["af_pillar"] = pillar
        eventValueMap["af_league_id"] = leagueId
        eventValueMap["af_league_name"] = leagueName
        eventValueMap["af_video_id"] = videoId
        eventValueMap["af_video_title"] = videoTitle
        eventValueMap["af_video_duration"] = videoDuration
        eventValueMap["af_video_consumed"] = videoConsumed
        return eventValueMap
    }
}
