/*
 * Builds the af_content_view parameter map, with video id, title and pillar each stored as a
 * string value.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerContentViewData(private val videoId: String, private val videoTitle: String, private val pillar: String): AppsFlyerData {

    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["af_video_id"] = videoId
        eventValueMap["af_video_title"] = videoTitle
        eventValueMap["af_pillar"] = pillar
        return eventValueMap
    }
}
