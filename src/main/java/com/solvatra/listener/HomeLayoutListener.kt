/*
 * Callback contract from home layout rows to their host, covering hub, content, banner,
 * continue-watching, reminder and favourite clicks plus focus and back-to-top events; all methods
 * default to empty bodies, so implementers override only what they use.
 */
package com.solvatra.listener

import android.view.View
import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.drarevik.module_mola_api.hub.HubSubBeanItem
import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem
import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.drarevik.module_mola_api.reminder.ReminderItemBean
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder

interface HomeLayoutListener {
    fun onHubItemClick(hubSubBeanItem: HubSubBeanItem) {}

    fun onContentItemClick(contentId: String, contentType: String) {}

    fun onViewMoreItemClick(collectionId: String, collectionTitle: String, layoutType: Int) {}

    fun onBannerItemClick(layoutBannerBeanItem: LayoutBannerBeanItem) {}

    fun onContinueWatchClick(continueWatchResult: ContinueWatchResult) {}

    fun onReminderItemClick(reminderItemBean: ReminderItemBean) {}

    fun onFavouriteClick(favouriteItemBean: FavouriteItemBean) {}

    fun onBackToTop() {}

    /**
     * rowPosition defaults to null, so callers without a row index can still report focus.
     */
    fun onFocusView(view: View, rowPosition: Int? = null) {}

    fun onSortItmClick(sortType: SeriesDescriptionViewHolder.SeasonSortType) {}
}
