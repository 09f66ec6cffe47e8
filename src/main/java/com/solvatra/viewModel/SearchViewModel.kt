/*
 * Runs title searches and keeps the Job of the latest request, so a new search cancels the
 * previous one. It raises the loading flag until the result is posted to mSearchDataLiveData.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.search.SearchBean
import com.drarevik.module_mola_api.search.SearchRepository
import kotlinx.coroutines.Job

class SearchViewModel : BaseViewModel() {
    private val mSearchRepository: SearchRepository by lazy {
        SearchRepository()
    }

    val mSearchDataLiveData = MutableLiveData<SearchBean>()

    /**
     * This is reassigned on every search, so it only ever refers to the most recent request.
     */
    var mSearchJob: Job? = null

    fun getSearchData(title: String) {
        // Drop any search still in flight so only the latest result is shown
        mSearchJob?.cancel()
        mShowLoadingLiveData.value = true
        mSearchJob = request({ mSearchRepository.getSearchData(title) }, {
            mSearchDataLiveData.value = it
            mShowLoadingLiveData.value = false
        })
    }
}
