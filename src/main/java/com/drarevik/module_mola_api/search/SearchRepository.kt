/*
 * Fetches search results through the shared HTTP client and keeps recent search terms in MMKV
 * storage as one string joined by "=".
 */
package com.drarevik.module_mola_api.search

import android.text.TextUtils
import com.drarevik.module_base.utils.MmkvUtil
import com.drarevik.module_mola_api.MolaHttpClient

class  SearchRepository {
    companion object {
        const val KEY_RECENT_SEARCH="key_recent_search"
        // Recent searches are stored as a single "="-joined string
        var RECENT_SEARCH: MutableList<String>
            get() = (MmkvUtil.decode(KEY_RECENT_SEARCH, "") as String)
                .let {
                    // An empty stored value becomes an empty list, because splitting "" would
                    // yield one blank entry. Each read decodes storage again, so changing the
                    // returned list does not save it; assign it back to persist.
                    if (it.isNotEmpty()) it.split("=").toMutableList() else mutableListOf()
                }
            set(l) {
                MmkvUtil.encode(KEY_RECENT_SEARCH, TextUtils.join(
                    "=",
                    l
                ))
            }
    }


    suspend fun getSearchData(title:String):SearchBean{
        // Writes the requested title into the returned bean's searchString, replacing any value
        // the API reply carried.
        return MolaHttpClient.apiService.getSearchData(title).apply {
            searchString=title
        }
    }


}
