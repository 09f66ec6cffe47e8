/*
 * Wraps one content id as the parameter map for add_to_favorite, under the key
 * bookmarked_content_id.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

class AppsFlyerAddToFavoriteData(private val contentId: String): AppsFlyerData {

    override fun getData(): HashMap<String, String> {
        val eventValueMap = HashMap<String, String>()
        eventValueMap["bookmarked_content_id"] = contentId
        return eventValueMap
    }
}
