/*
 * Loads a content item's detail and its favourite record through two lazily built repositories and
 * publishes the results to LiveData for observers. Each public method wraps one repository call in
 * BaseViewModelExt.request with a success callback and, where given, an error callback. Detail
 * responses pass through onContentDetail before reaching mDetailLiveData. Add and delete callbacks
 * write mFavouriteLiveData, as does a non-empty lookup, so whichever finishes last sets its value.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt
import com.drarevik.module_base.httpclient.ApiException
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentRepository
import com.drarevik.module_mola_api.favourite.FavouriteBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.favourite.FavouriteRequest

open class BaseDetailViewModel : BaseViewModel() {

    /**
     * Open so a subclass can supply a different ContentRepository.
     */
    open val mContentRepository by lazy { ContentRepository() }
    private val mFavouriteRepository by lazy { FavouriteRepository() }

    val mDetailLiveData: MutableLiveData<ContentBean> = MutableLiveData()
    val mFavouriteLiveData: MutableLiveData<FavouriteBean> = MutableLiveData()
    val mFavouriteStateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun requestContentDetail(contentType: String, contentId: String, isNeedSeriesTitle: Boolean = false) {
        with(BaseViewModelExt) {
            request(
                { mContentRepository.getContentDetail(contentType, contentId, isNeedSeriesTitle) },
                { onContentDetail(it) },
                {
                    // Only the error path hides loading here; the success path does not touch
                    // mShowLoadingLiveData.
                    mShowLoadingLiveData.value = false
                    // A missing item is sent as a null detail rather than as an error pair.
                    if (it.errCode == ApiException.ErrorCode.NO_DATA_ERROR) {
                        // No content exists for this id
                        mDetailLiveData.value = null
                    } else {
                        mErrorLiveData.value = Pair(it.errCode, it.errMsg)
                    }
                }
            )
        }
    }

    private fun onContentDetail(contentBean: ContentBean) {
        // Remove empty season from response
        val seasons = ArrayList<ContentBean>()
        // A null seasons list still ends up as an empty list, never null.
        if (contentBean.seasons != null) {
            for (episodes in contentBean.seasons!!) {
                if (!episodes.episodes.isNullOrEmpty()) {
                    // Only seasons with a non-null, non-empty episodes list are kept; with three
                    // seasons where one has no episodes, two remain.
                    seasons.add(episodes)
                }
            }
        }
        contentBean.seasons = seasons
        mDetailLiveData.value = contentBean
    }

    fun getFavouriteById(id: String) {
        with(BaseViewModelExt) {
            request(
                { mFavouriteRepository.getFavouriteById(id) },
                {
                    if (!it.results.isNullOrEmpty()) {
                        // Copies the first result's id onto the response itself before publishing
                        // it.
                        it._id = it.results!![0]._id
                        mFavouriteLiveData.value = it
                    }
                    // Gives null, not false, when results is null; an empty list gives false.
                    mFavouriteStateLiveData.value = it.results?.isNotEmpty()
                }
            )
        }
    }

    fun addFavourite(contentId: String) {
        with(BaseViewModelExt) {
            request(
                { mFavouriteRepository.addFavourite(FavouriteRequest(contentId)) },
                { mFavouriteLiveData.value = it },
                {
                    // A failed add clears the favourite and broadcasts this content id as not
                    // favourited.
                    mFavouriteLiveData.value = null
                    FavouriteRepository.notifyFavourite(Pair(contentId, false))
                }
            )
        }
    }

    fun deleteFavourite(favouriteId: String, contentId: String) {
        with(BaseViewModelExt) {
            request(
                { mFavouriteRepository.deleteFavourite(favouriteId, contentId) },
                { mFavouriteLiveData.value = null },
                {
                    // Only this error code clears the favourite and broadcasts it; any other
                    // failure leaves the LiveData unchanged.
                    if (it.errCode == 9528) {
                        mFavouriteLiveData.value = null
                        FavouriteRepository.notifyFavourite(Pair(contentId, false))
                    }
                }
            )
        }
    }
}
