/*
 * Maps each event kind to the name string passed to logEvent. Most carry an af_ prefix;
 * media_play, media_minutes and add_to_favorite do not.
 */
package com.drarevik.module_mola_api.analyze.appsflyer.datas

enum class AppsFlyerEvent(val VALUE: String) {
    AF_COMPLETE_REGISTRATION_EVENT("af_complete_registration"),
    AF_LOGIN_EVENT("af_login"),
    AF_SUBSCRIBE_EVENT("af_subscribe"),
    AF_MEDIA_PLAY_EVENT("media_play"),
    AF_MEDIA_MINUTES_EVENT("media_minutes"),
    AF_SEARCH_EVENT("af_search"),
    AF_CONTENT_VIEW_EVENT("af_content_view"),
    AF_LIST_VIEW_EVENT("af_list_view"),
    AF_ADD_TO_FAVORITE("add_to_favorite"),
}
