/*
 * Fetches layout data (menu root, banners, collections, hubs, playlists) through
 * MolaHttpClient.apiService and reshapes some responses in place before returning them.
 * requestHubDetail runs requestHub and requestLayoutPlaylist concurrently and wraps both results
 * in a LayoutItemDataWrap. For the "livethisweek" hub with a logged-in profile, it then flags
 * playlist items that match reminder ids. The class has no fields, so each call issues fresh
 * requests.
 */
package com.drarevik.module_mola_api.layout

import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.base.BaseLayoutResultBean
import com.drarevik.module_mola_api.hub.HubResponseBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.reminder.ReminderItemBean
import com.drarevik.module_mola_api.reminder.ReminderRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LayoutRepository {


    /**
     * Copies the first result's locale_descriptions onto that result's first item when they are
     * non-empty, mutating the response in place. Null or empty results or items leave the response
     * untouched.
     */
    suspend fun requestLayoutMenuRoot(): BaseLayoutResultBean<LayoutMenuRootBean> {
        val layoutMenuRootBean = MolaHttpClient.apiService.getLayoutMenuRoot()
        layoutMenuRootBean.results?.let {
            if (it.isNotEmpty()) {
                val layoutBean = it[0]
                layoutBean.items?.let { items ->
                    if (items.isNotEmpty()) {
                        if (!layoutBean.locale_descriptions.isNullOrEmpty()) {
                            items[0].locale_descriptions = layoutBean.locale_descriptions
                        }
                    }
                }
            }
        }

        return layoutMenuRootBean
    }


    suspend fun requestBanner(bannerId: String): LayoutBannerBean {
        return MolaHttpClient.apiService.getBanner(bannerId)
    }

    suspend fun requestLayoutCollection(layoutMenuRootItemId: String): BaseLayoutResultBean<LayoutCollectionBean> {
        return MolaHttpClient.apiService.getLayoutCollection(layoutMenuRootItemId)
    }

    suspend fun requestHub(layoutMenuRootItemId: String): HubResponseBean? {
        var hubResponseBean: HubResponseBean? = null
        // Only the first hub result is used; null or empty results make the method return null.
        val deHubs = MolaHttpClient.apiService.getHub(layoutMenuRootItemId, 35).results
        if (deHubs.isNullOrEmpty()) {
            return hubResponseBean
        }
        hubResponseBean = deHubs.first()
        // Top and bottom items are sorted ascending by display_order. compareBy places null keys
        // (a null item or a null display_order) before all others.
        hubResponseBean.hub?.top?.items =
            hubResponseBean.hub?.top?.items?.sortedWith(compareBy { item -> item?.display_order })
        hubResponseBean.hub?.bottom?.items =
            hubResponseBean.hub?.bottom?.items?.sortedWith(compareBy { item -> item?.display_order })
        return hubResponseBean
    }

    /**
     * Returns null when results are missing or empty, or when the first result has no items.
     * Otherwise it returns the first result with its null items removed.
     */
    suspend fun requestLayoutPlaylist(layoutCollectionItemId: String): LayoutPlaylistBean? {
        val results = MolaHttpClient.apiService.getLayoutPlaylist(layoutCollectionItemId).results
        if (!DataExt.exceptNull(results?.isNotEmpty())) {
            return null
        }
        if (!DataExt.exceptNull(results!![0].items?.isNotEmpty())) {
            return null
        }
        results[0].items = results[0].items?.filterNotNull()
        return results[0]
    }

    /**
     * Returns the banner's non-null items, or null when the item list is missing or empty.
     */
    suspend fun requestLayoutBanner(bannerId: String): List<LayoutBannerBeanItem>? {
        val result = MolaHttpClient.apiService.getBanner(bannerId)
        if (!DataExt.exceptNull(result.items?.isNotEmpty())) {
            return null
        }
        if (!DataExt.exceptNull(result.items?.isNotEmpty())) {
            return null
        }
        result.items = result.items?.filterNotNull()
        return result.items
    }

    /**
     * 获取LayoutItemBean下所属的所有
     */
    suspend fun requestHubDetail(hubId: String): LayoutItemDataWrap {
        val layoutItemDetailBean = LayoutItemDataWrap()
        // coroutineScope waits for both async requests. If either one fails, the other is
        // cancelled and the exception propagates out of requestHubDetail.
        coroutineScope {
        val reqHub = async {
            return@async requestHub(hubId)
        }

        val reqLayoutDetail = async {
            // The hub id is also passed as the collection item id for the playlist request.
            return@async requestLayoutPlaylist(hubId)
        }
        val hubResponseBean = reqHub.await()
        hubResponseBean?.let {
            layoutItemDetailBean.hubResponseBean = it
        }
        val layoutPlaylistBean = reqLayoutDetail.await()
        layoutPlaylistBean?.let {
            layoutItemDetailBean.layoutPlaylistBean = it
        }
        }
        var reminderResults: List<ReminderItemBean>? = null
        // Reminders are fetched only after both requests finish, and only for the literal
        // "livethisweek" hub when the user is logged in.
        if (hubId == "livethisweek" && ProfileRepository.isLogin()) {
            reminderResults = ReminderRepository().getReminderList().results
        }

        // For each reminder, only the first playlist item whose contentId matches is flagged,
        // because break stops the scan. For example, reminders [A] with items [A, B, A] flag only
        // the first A.
        run {
            val layoutPlaylistBean = layoutItemDetailBean.layoutPlaylistBean
            if (reminderResults != null) {
                for (reResultItem in reminderResults) {
                    if (layoutPlaylistBean != null) {
                        val items = layoutPlaylistBean.items
                        if (items != null) {
                            for (resultItem in items) {
                                if (reResultItem.id == resultItem.contentId) {
                                    resultItem.isReminder = true
                                    break
                                }
                            }
                        }
                    }

                }
            }
        }

        return layoutItemDetailBean
    }

}
