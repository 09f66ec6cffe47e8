/*
 * Loads live matches for one league over a date range and exposes the first match bean through
 * LiveData. The date range comes from the time repository. Each new request cancels the one before
 * it.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.livematch.LiveMatchBean
import com.drarevik.module_mola_api.livematch.LiveMatchRepository
import com.drarevik.module_mola_api.time.TimeRepository
import kotlinx.coroutines.Job

class LiveLeagueViewAllViewModel : BaseViewModel() {

    private var leaguesRequest: Job? = null
    private val mLiveMatchBeanData = MutableLiveData<LiveMatchBean>()
    fun getMLiveMatchBeanData(): MutableLiveData<LiveMatchBean> = mLiveMatchBeanData

    private val mTimeRepository by lazy { TimeRepository() }
    private val mLiveMatchRepository by lazy { LiveMatchRepository() }

    fun requestLeagues(leagueId: String) {
        // Cancelling the earlier job keeps a slower, older reply from overwriting data for the
        // league asked for last.
        leaguesRequest?.cancel()
        leaguesRequest = request({
            // The first and last entries set the window. With seven dates, index 0 is the start
            // and index 6 is the end.
            val range = mTimeRepository.requestDateRange()
            mLiveMatchRepository.requestLiveMatches(
                leagueId, range[0].utcTime,
                range[range.lastIndex].utcTime, true
            )

        }, {
            // A null or empty list reports a 400 error pair. Otherwise only the first bean is
            // shown.
            if (it.data.isNullOrEmpty()) {
                mErrorLiveData.value = Pair(400, "Error: Content Not Found.")
            } else mLiveMatchBeanData.value = it.data!![0]

            // The loading flag is cleared on both paths.
            mShowLoadingLiveData.value = false
        })
    }
}
