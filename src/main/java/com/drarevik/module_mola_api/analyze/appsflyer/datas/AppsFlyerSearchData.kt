/*
 * Builds the af_search parameter map: the search string plus a video list's id and title, under
 * af_search_string, af_videolist_id and af_videolist_title.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerSearchData(private val searchString: String, private val videoListId: String, private val videoListTitle: String): AppsFlyerData {

    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["af_search_string"] = searchString
        eventValueMap["af_videolist_id"] = videoListId
        eventValueMap["af_videolist_title"] = videoListTitle
        return eventValueMap
    }
}
