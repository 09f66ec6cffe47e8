/*
 * Shows one vertical list with a banner row, a date bar and a match row, and fills those rows from
 * LiveViewModel. initRecyclerView builds the adapter and the three items once. It keeps the banner
 * and match items in fields so the observers in initObserve can set their data and pass them to
 * mRvLayoutAdapter.notify. initData requests the banner and the leagues for the current date.
 * Picking a date clears the match row and requests leagues again. The observers and the date
 * callback read lateinit fields, so they need initRecyclerView to have run first.
 */
package com.solvatra.fragment.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.rvadapter.RvLayoutItem
import com.drarevik.module_base.rvadapter.RvLayoutItemAdapter
import com.drarevik.module_mola_api.config.ConfigRepository
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.live.DateBarLayoutItem
import com.solvatra.adapter.live.LiveBannerLayoutItem
import com.solvatra.adapter.live.LiveMatchLayoutItem
import com.solvatra.databinding.FragmentLiveBinding
import com.solvatra.extension.navigateToSecondaryPage
import com.solvatra.fragment.live.LiveMatchViewAllFragment
import com.solvatra.navigation.navigateToDetail
import com.solvatra.navigation.navigateToHubDetail
import com.solvatra.util.DataUtils
import com.solvatra.viewModel.LiveViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class LiveMatchFragment : BaseVbFragment<FragmentLiveBinding, LiveViewModel>() {

    private lateinit var mRvLayoutAdapter: RvLayoutItemAdapter
    private lateinit var liveMatchLayoutItem: LiveMatchLayoutItem
    private lateinit var bannerItem: LiveBannerLayoutItem

    override fun initData() {
        initRecyclerView()
        mViewModel.requestLiveBanner()
        mViewModel.requestLeagues(Date())
    }

    private fun initRecyclerView() = mViewBinding.rvLive.run {
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The same adapter instance is set on the RecyclerView and kept in a field, so later
        // notify calls reach the list that is on screen.
        mRvLayoutAdapter = RvLayoutItemAdapter().also {
            adapter = it
        }
        val itemList = mutableListOf<RvLayoutItem<*>>()

        // Hero
        bannerItem = LiveBannerLayoutItem(requireActivity(), {
            navigateToDetail(it.contentId, it.contentType)
        })
        itemList.add(bannerItem)

        // Date bar
        val dateBarLayoutItem = DateBarLayoutItem({
            // Clearing the bean and notifying empties the match row while the new date's leagues
            // load. The reply comes back through the mLiveMatchData observer.
            liveMatchLayoutItem.liveMatchListBean = null
            mRvLayoutAdapter.notify(liveMatchLayoutItem)
            mViewModel.requestLeagues(it)
        })
        itemList.add(dateBarLayoutItem)

        // Matches
        liveMatchLayoutItem = LiveMatchLayoutItem(
            onItemClicked = {
                navigateToDetail(it.id, it.attributes?.type)
            },
            viewAllClick = {
                val bundle = Bundle().apply {
                    // The view-all page gets the clicked league's id in its arguments under the
                    // key league_id.
                    putString("league_id", it.id)
                }
                navigateToSecondaryPage(
                    LiveMatchViewAllFragment().apply {
                        arguments = bundle
                    }
                )
            },
            onSeeSportsClicked = {
                val menuData = DataUtils.mMenuRootLiveData.value
                menuData?.let { data ->
                    val sportMenu = data.items?.find { it.title == "Sports" }
                    // This is a three-step fallback. A root menu item titled "Sports" switches
                    // MainActivity to its sports layout. Otherwise a stored sport hub is opened.
                    // Otherwise a hub id is built from the country. If the root menu data is null,
                    // nothing happens.
                    if (sportMenu != null) {
                        (activity as? MainActivity)?.showHomeSportsLayout()
                    } else {
                        val sportHub = DataUtils.mSportHubSubBeanLiveData.value
                        if (sportHub != null) {
                            navigateToHubDetail(
                                hubId = sportHub.collection_id,
                                hubTitle = sportHub.name,
                                type = "layout"
                            )
                        } else {
                            // For example, a country id of "gb" becomes "uk", giving the
                            // collection id "sports-uk". replace changes every occurrence of "gb"
                            // in the string, not only a whole value.
                            val appCountryId = DataExt.exceptNull(ConfigRepository.getAppCountryId()).replace("gb", "uk")
                            val collectionId = "sports-$appCountryId"
                            navigateToHubDetail(
                                hubId = collectionId,
                                hubTitle = "Sports",
                                type = "layout"
                            )
                        }
                    }
                }
            }
        )
        itemList.add(liveMatchLayoutItem)

        // The rows are submitted in a fixed order: banner at position 0, then the date bar, then
        // the matches.
        mRvLayoutAdapter.submitList(itemList)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.run {
            mBannerData.observe(this@LiveMatchFragment) {
                bannerItem.contentList = it
                mRvLayoutAdapter.notify(bannerItem)
            }
            mLiveMatchData.observe(this@LiveMatchFragment) {
                liveMatchLayoutItem.liveMatchListBean = it
                mRvLayoutAdapter.notify(liveMatchLayoutItem)
                // Scroll back to the top after a short delay
                if (mViewModel.mBannerData.value != null) {
                    lifecycleScope.launch {
                        delay(500)
                        // The scroll runs after the 500 ms delay, and only if binding is still
                        // non-null at that point.
                        binding?.let {
                            mViewBinding.rvLive.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }
}
