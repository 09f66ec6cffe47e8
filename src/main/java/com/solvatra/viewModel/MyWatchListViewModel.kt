/*
 * Loads favourite, reminder and continue-watching lists through three repositories, sorts each by
 * a caller-chosen direction, and publishes it to its own LiveData; it can also delete all
 * continue-watching entries. Each public method passes a repository call and a success handler to
 * the base request helper, plus a trailing block that clears the loading flag inherited from
 * BaseViewModel. Views observe the LiveData fields, and each new response replaces the previous
 * list rather than merging with it.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.favourite.FavouriteBean
import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.playback.response.ContinueWatchBean
import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.drarevik.module_mola_api.reminder.ReminderItemBean
import com.drarevik.module_mola_api.reminder.ReminderListResponse
import com.drarevik.module_mola_api.reminder.ReminderRepository

class MyWatchListViewModel : BaseViewModel() {

    /**
     * The repositories are built lazily, so one that no request ever uses is never created.
     */
    private val mFavouriteRepository: FavouriteRepository by lazy {
        FavouriteRepository()
    }

    private val mPlaybackUrlRepository: PlaybackUrlRepository by lazy {
        PlaybackUrlRepository()
    }

    private val mReminderRepository: ReminderRepository by lazy {
        ReminderRepository()
    }

    /**
     * Observers receive the sorted list, or null when the response carries no results.
     */
    val mFavouriteListLiveData = MutableLiveData<List<FavouriteItemBean>>()

    val mReminderListLiveData = MutableLiveData<List<ReminderItemBean>>()

    val mContinueWatchListLiveData = MutableLiveData<List<ContinueWatchResult>>()

    /**
     * Set to true after delete-all succeeds and to false after it fails, so the screen can tell
     * the two outcomes apart.
     */
    var mDeleteAllContinueSuccessLiveData = MutableLiveData<Boolean>()


    fun requestFavouriteList(sortType: String) {
        request<FavouriteBean>(
            { mFavouriteRepository.getFavouriteList() },
            { bean: FavouriteBean ->
                val results = bean.results
                // Only the exact string "asc" sorts ascending; any other value, such as "ASC" or
                // an empty string, gives descending order. sortedBy is stable, so items with equal
                // updatedAt keep the server's order.
                if (sortType == "asc") {
                    mFavouriteListLiveData.value = results?.sortedBy { it.updatedAt }
                } else {
                    mFavouriteListLiveData.value = results?.sortedByDescending { it.updatedAt }
                }

            }
        ) {
            // Clears the shared loading flag once this request's handling is done.
            mShowLoadingLiveData.value = false
        }
    }

    fun requestReminderList(sortType: String) {
        request<ReminderListResponse>(
            { mReminderRepository.getReminderList() },
            { response: ReminderListResponse ->
                val results = response.results
                if (sortType == "asc") {
                    // Reminders are ordered by match_start rather than by update time.
                    mReminderListLiveData.value = results?.sortedBy { it.match_start }
                } else {
                    mReminderListLiveData.value = results?.sortedByDescending { it.match_start }
                }
            }
        ) {
            mShowLoadingLiveData.value = false
        }
    }


    fun requestContinueWatchList(sortType: String) {
        request<ContinueWatchBean>(
            { mPlaybackUrlRepository.getContinueWatchList() },
            { bean: ContinueWatchBean ->
                val results = bean.results
                if (sortType == "asc") {
                    mContinueWatchListLiveData.value = results?.sortedBy { it.updatedAt }
                } else {
                    mContinueWatchListLiveData.value = results?.sortedByDescending { it.updatedAt }
                }

            }
        ) {
            mShowLoadingLiveData.value = false
        }
    }

    fun deleteAllContinueWatching() {
        request<Unit>(
            { mPlaybackUrlRepository.deleteAllContinueWatchList("movies") },
            {
                //成功
                mDeleteAllContinueSuccessLiveData.value = true
            },
            {
                //失败
                mErrorLiveData.value = Pair(it.errCode, it.errMsg)
                // The error code and message have already gone out through the shared error
                // LiveData before false is posted.
                mDeleteAllContinueSuccessLiveData.value = false
            }
        ) {
            mShowLoadingLiveData.value = false
        }


    }
}
