/*
 * Shows every match of one league in a vertical list, grouped into day sections. The league is
 * requested lazily using the "league_id" argument. On the first emission, the observer of the view
 * model's match data sets the title and builds the list, its adapter and the initial focus. The
 * grouping helper turns the match payload into day buckets ordered by start time.
 */
package com.solvatra.fragment.live

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_mola_api.livematch.LiveMatchBean
import com.drarevik.module_mola_api.livematch.LiveMatchVideo
import com.solvatra.adapter.live.DateLiveMatchVideo
import com.solvatra.adapter.live.LiveLeagueViewAllAdapter
import com.solvatra.databinding.FragmentLiveMatchViewAllBinding
import com.solvatra.navigation.navigateToDetail
import com.solvatra.viewModel.LiveLeagueViewAllViewModel
import java.text.SimpleDateFormat

class LiveMatchViewAllFragment :
    BaseVbFragment<FragmentLiveMatchViewAllBinding, LiveLeagueViewAllViewModel>() {
    override fun onLazyLoadData() {
        mViewModel.requestLeagues(arguments?.getString("league_id").exceptNull())
        setLoadingVisibility(true)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.getMLiveMatchBeanData().observe(this) {
            mViewBinding.tvTitleLeague.text = it.attributes?.title
            mViewBinding.rvMatchList.also { rv ->
                if (rv.adapter == null) {
                    rv.isNestedScrollingEnabled = true
                    rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
                    rv.adapter = LiveLeagueViewAllAdapter(
                        onItemClicked = { video ->
                            navigateToDetail(
                                this,
                                video.id,
                                video.attributes?.type
                            )
                        },
                        onTopFocused = {
                            rv.post {
                                // Posted so the jump to the top runs after the current focus
                                // change has been handled.
                                rv.scrollToPosition(0)
                            }
                        },
                        onItemReminderClicked = { _, _ ->

                        }
                    )
                    (rv.adapter as LiveLeagueViewAllAdapter).submitList(it.toDateLiveMatchVideos())
                    // Posted so row 0 has been laid out; until then findViewByPosition returns
                    // null and no focus is requested.
                    rv.post {
                        rv.layoutManager?.findViewByPosition(0)?.requestFocus()
                    }
                }
            }
        }
    }

    // Groups the videos by their start day, in start time order, keyed by "dd MMM".
    private fun LiveMatchBean?.toDateLiveMatchVideos(): List<DateLiveMatchVideo> {
        this?.attributes?.videos.orEmpty().let { videos ->
            if (videos.isEmpty()) return emptyList()
            // Videos are visited in start time order, so days keep calendar order across months.
            val dayVideos = LinkedHashMap<String, ArrayList<LiveMatchVideo>>()
            // Videos without a start time sort first and are then skipped, so they appear in no
            // day.
            videos.sortedBy { it.attributes?.startTime }.forEach { video ->
                if (video.attributes?.startTime == null)
                    return@forEach
                // Start time is taken as seconds and scaled to milliseconds, e.g. 1700000000
                // becomes 1700000000000, then formatted in the default time zone and locale. The
                // key holds no year, so the same day in different years shares a bucket.
                val key = SimpleDateFormat("dd MMM").format(
                    video.attributes?.startTime?.times(1000L)
                )

                if (null == dayVideos[key])
                    dayVideos[key] = arrayListOf()
                dayVideos[key]?.add(video)
            }

            val result = mutableListOf<DateLiveMatchVideo>()
            dayVideos.forEach {
                result.add(DateLiveMatchVideo(it.key, it.value))
            }
            return result
        }
    }

}
