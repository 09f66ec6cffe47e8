/*
 * Loads the live-match banner list and one day of league matches, and publishes each through
 * LiveData. requestLeagues builds a one-day window and asks LiveMatchRepository for league-only
 * matches. It then rewrites the response so that a synthetic group of videos airing right now
 * comes first, ahead of the original beans. leaguesRequest holds the current leagues call, so each
 * new date replaces the previous one.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem
import com.drarevik.module_mola_api.layout.LayoutRepository
import com.drarevik.module_mola_api.livematch.LiveMatchAttributes
import com.drarevik.module_mola_api.livematch.LiveMatchBean
import com.drarevik.module_mola_api.livematch.LiveMatchListBean
import com.drarevik.module_mola_api.livematch.LiveMatchRepository
import com.drarevik.module_mola_api.livematch.LiveMatchVideo
import com.solvatra.R
import kotlinx.coroutines.Job
import java.util.Calendar
import java.util.Date

class LiveViewModel : BaseViewModel() {
    private val mLiveMatchRepository: LiveMatchRepository by lazy { LiveMatchRepository() }
    private val mLayoutRepository: LayoutRepository by lazy { LayoutRepository() }

    val mBannerData = MutableLiveData<List<LayoutBannerBeanItem>>()
    val mLiveMatchData = MutableLiveData<LiveMatchListBean>()

    private var leaguesRequest: Job? = null

    fun requestLiveBanner() {
        request({
            mLayoutRepository.requestLayoutBanner("live-match")
        }, {
            // A null banner result is published as an empty list, so observers of this call never
            // receive null.
            mBannerData.value = it ?: emptyList()
        })
    }

    fun requestLeagues(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        TimeUtils.toZeroClock(calendar)
        // The clone is taken before add changes calendar, so thisDate keeps the start of the
        // window while nextDate falls one day later.
        val thisDate = calendar.clone() as Calendar
        calendar.add(Calendar.DATE, 1)
        val nextDate = calendar.clone() as Calendar

        // Cancelling the previous Job before starting another means rapid date changes leave only
        // the latest leagues call stored here.
        leaguesRequest?.cancel()
        leaguesRequest = request({
            mLiveMatchRepository.requestLiveMatches(
                startTime = TimeUtils.dateToUTC(thisDate),
                endTime = TimeUtils.dateToUTC(nextDate),
                leagueOnly = true
            )
        }, { response ->
            val newData = mutableListOf<LiveMatchBean>()

            // Videos whose time window contains the current moment
            val liveVideos = mutableListOf<LiveMatchVideo>()
            response.data?.forEach { bean ->
                bean.attributes?.videos?.forEach video@{ video ->
                    val startTime = video.attributes?.startTime
                    val endTime = video.attributes?.endTime
                    // Videos missing either bound are skipped rather than treated as open-ended.
                    if (startTime == null || endTime == null) {
                        return@video
                    }
                    // Attributes hold seconds, so startTime 100 becomes 100000 ms before
                    // comparing. Both bounds are strict, so a video is not counted as live at its
                    // exact start or end millisecond.
                    if (startTime * 1000L < System.currentTimeMillis()
                        && endTime * 1000L > System.currentTimeMillis()
                    ) {
                        liveVideos.add(video)
                    }
                }
            }

            if (liveVideos.isNotEmpty()) {
                if (liveVideos.size > 1) {
                    // Sorts ascending by start time. Null keys cannot appear, because the earlier
                    // check skipped those videos.
                    liveVideos.sortBy {
                        it.attributes?.startTime
                    }
                }
                newData.add(
                    LiveMatchBean(
                        LiveMatchAttributes(
                            videos = liveVideos,
                            title = BaseAppInit.getString(R.string.match_currently_playing)
                        )
                    )
                )
            }
            // The original beans follow unchanged, so each live video appears both in the leading
            // group and under its own league.
            response.data?.forEach { bean ->
                newData.add(bean)
            }
            // The response object itself is rewritten and reused as the published value.
            response.data = newData
            mLiveMatchData.value = response
            mShowLoadingLiveData.value = false
        })
    }
}
