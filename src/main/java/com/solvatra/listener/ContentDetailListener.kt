/*
 * Callback contract from content detail views to their host; every method has an empty default
 * body, so an implementer overrides only the events it handles, such as item, trailer and genre
 * clicks, focus changes, scrolling and playback.
 */
package com.solvatra.listener

import android.view.View
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.hub.HubSubBeanItem
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder

interface ContentDetailListener {
    fun onItemContentClick(contentId: String, contentType: String) {}

    fun onTrailItemClick(contentId: String, contentType: String, contentBean: ContentBean) {}

    fun onGenreClick(hubSubBeanItem: HubSubBeanItem) {}

    fun onFocusView(view: View) {}

    fun smoothScroll(position: Int) {}

    fun playVideo(contentBean: ContentBean) {}

    fun onBackToTop() {}

    fun onReminderList() {}

    fun onSortItmClick(sortType: SeriesDescriptionViewHolder.SeasonSortType) {}

    fun showAllEpisodes(seriesId: String) {}

    fun showLongDescription(desc: String) {}
}
