/*
 * Builds the af_list_view parameter map: the playlist id, and the second constructor value stored
 * under af_playlist_name.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerListViewData(private val playlistId: String, private val videoTitle: String): AppsFlyerData {

    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["af_playlist_id"] = playlistId
        eventValueMap["af_playlist_name"] = videoTitle
        return eventValueMap
    }
}
