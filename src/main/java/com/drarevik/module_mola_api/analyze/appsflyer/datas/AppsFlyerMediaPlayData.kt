/*
 * Builds the media_play parameter map, with the content id under content_id, a key without the af_
 * prefix.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerMediaPlayData(private val contentId: String): AppsFlyerData {

    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["content_id"] = contentId
        return eventValueMap
    }
}
