/*
 * Switches a ViewFlipper among loading, match-list and empty screens based on liveMatchListBean. A
 * null bean shows loading. A bean whose data is null or empty shows the empty screen, whose button
 * calls onSeeSportsClicked. Any other bean fills a vertical LeagueAdapter. Callers set the bean
 * before binding, and areContentsTheSame compares it so the item is rebound when the bean changes.
 */
package com.solvatra.adapter.live

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.rvadapter.RvLayoutItem
import com.drarevik.module_base.rvadapter.RvLayoutItemViewHolder
import com.drarevik.module_mola_api.livematch.LiveMatchBean
import com.drarevik.module_mola_api.livematch.LiveMatchListBean
import com.drarevik.module_mola_api.livematch.LiveMatchVideo
import com.solvatra.databinding.RvLayoutItemLiveMatchBinding

class LiveMatchLayoutItem (
    private val onItemClicked: ((LiveMatchVideo) -> Unit)? = null,
    private val viewAllClick: ((LiveMatchBean) -> Unit)? = null,
    private val onItemReminderClicked: ((LiveMatchVideo, isRemind: Int) -> Unit)? = null,
    private val onSeeSportsClicked: (() -> Unit)? = null,
) : RvLayoutItem<RvLayoutItemLiveMatchBinding>() {
    /**
     * These are child indices of viewFlipperMatches and must match the child order in its layout:
     * loading is 0, matches 1 and empty 2.
     */
    private var FLIPPER_LOADING: Int = 0
    private val FLIPPER_MATCHES = 1
    private val FLIPPER_EMPTY = 2

    /**
     * Null means no result yet and shows the loading screen.
     */
    var liveMatchListBean: LiveMatchListBean? = null

    override fun onBindViewHolder(viewHolder: RvLayoutItemViewHolder<RvLayoutItemLiveMatchBinding>, position: Int) {
        if (liveMatchListBean == null) {
            viewHolder.mBinding.viewFlipperMatches.displayedChild = FLIPPER_LOADING
        } else if (liveMatchListBean?.data.isNullOrEmpty()) {
            viewHolder.mBinding.viewFlipperMatches.displayedChild = FLIPPER_EMPTY

            // The listener is set again on each bind and replaces the previous one.
            viewHolder.mBinding.btnSeeMolaSport.setOnClickListener {
                onSeeSportsClicked?.invoke()
            }
        } else {
            viewHolder.mBinding.viewFlipperMatches.displayedChild = FLIPPER_MATCHES

            with(viewHolder.mBinding.rvMatchList) {
                // LeagueAdapter and its listener are built once per view. The addList call after
                // this block runs on every bind, the first included, with the bean's data or an
                // empty list.
                if (adapter == null) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = LeagueAdapter().apply {
                        setListener(object : LeagueAdapter.LeagueListener {
                            override fun onItemSelected(data: LiveMatchVideo) {
                                onItemClicked?.invoke(data)
                            }

                            override suspend fun onGetStatusReminder(id: String?): Boolean {
                                return false
                            }

                            override fun onFocusUp(view: View, rowPosition: Int, itemPosition: Int): Boolean {
                                return false
                            }

                            override fun onFocused(isFocus: Boolean, position: Int, view: View) {

                            }

                            override fun onMostLeft(view: View): Boolean {
                                return false
                            }

                            override fun onViewAllClick(liveMatchBean: LiveMatchBean?) {
                                // Null beans are dropped here so viewAllClick always receives a
                                // non-null LiveMatchBean.
                                if (liveMatchBean != null) {
                                    viewAllClick?.invoke(liveMatchBean)
                                }

                            }
                        })
                    }
                }

                (adapter as LeagueAdapter).addList(liveMatchListBean?.data ?: emptyList())
            }
        }
    }

    /**
     * The cast presumes the diff only compares this item with another LiveMatchLayoutItem.
     */
    override fun areContentsTheSame(newItem: RvLayoutItem<*>): Boolean {
        newItem as LiveMatchLayoutItem

        // Comparison uses LiveMatchListBean equality, so a different bean makes the item rebind,
        // while an equal one lets the diff skip rebinding.
        if (liveMatchListBean != newItem.liveMatchListBean) {
            return false
        }

        return true
    }

}
