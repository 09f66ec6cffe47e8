/*
 * Runs a search screen where typing on the on-screen keyboard, pressing OK or tapping a recent
 * keyword sends a lowercased query to the view model, and the observed results fill a three-column
 * grid or show an empty-result panel. textKeyword holds the latest requested keyword, which the
 * observer reads for the empty title and for history. A search that returns results moves its
 * keyword to the front of a recent list capped at ten, which is written back to
 * SearchRepository.RECENT_SEARCH after each change. When results reach eighteen, a full-width
 * footer item is appended, and the grid's span lookup gives it all three columns.
 */
package com.solvatra.fragment.main

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.search.SearchRepository
import com.drarevik.module_mola_api.search.SearchResult
import com.solvatra.R
import com.solvatra.adapter.search.RecentSearchAdapter
import com.solvatra.adapter.search.SearchAdapter
import com.solvatra.databinding.FragmentSearchBinding
import com.solvatra.listener.ContentDetailListener
import com.solvatra.navigation.navigateToDetail
import com.solvatra.viewModel.SearchViewModel
import com.solvatra.widget.keyboard.MolaFullKeyboard
import java.util.Locale

class SearchFragment : BaseVbFragment<FragmentSearchBinding, SearchViewModel>() {
    private val MAX_RECENT_HISTORY = 10
    /**
     * Starts from the repository's stored history and is assigned back to it after every change.
     */
    private var mRecentHistoryList: MutableList<String> = SearchRepository.RECENT_SEARCH
    private lateinit var mSearchAdapter: SearchAdapter
    private lateinit var mRecentSearchAdapter: RecentSearchAdapter
    /**
     * Set by getSearchData before the view model is queried, so the observer pairs each reply with
     * the latest keyword.
     */
    private var textKeyword: String = ""
    val SPAN_GRID_SEARCH: Int = 3
    private val LIMIT_ROW_BACK_TO_TOP_SEARCH = 6
    private var mGridLayoutManager : GridLayoutManager?= null

    override fun initView() {
        super.initView()
        initRecycleView()
        mViewBinding.mfkSearch.onFocusFirstItem()
    }

    private fun initRecycleView() {
        //init rv result search
        mSearchAdapter = SearchAdapter()
         // Kept in a field because initObserve swaps its spanSizeLookup for every new result set.
         mGridLayoutManager = GridLayoutManager(requireContext(), SPAN_GRID_SEARCH)
        mViewBinding.rvSearchList.apply {
            layoutManager = mGridLayoutManager
            adapter = mSearchAdapter
        }

        //rv recent search
        mRecentSearchAdapter = RecentSearchAdapter()
        mViewBinding.rvHistoryKeyword.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mRecentSearchAdapter
        }

        mRecentSearchAdapter.addAll(mRecentHistoryList)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mSearchDataLiveData.observe(this) {
            val backToTop = mutableListOf<SearchResult>()
            // A separate list, so the footer can be appended without changing the view model's
            // result list.
            backToTop.addAll(it.results)

            if (it.results.isEmpty()) {
                //find, not data
                mViewBinding.tvTitle.setText(String.format(getString(R.string.search_result_empty_title), textKeyword))
                mViewBinding.rvSearchList.visibility = View.GONE
                mViewBinding.tvTitleSearch.visibility = View.GONE
                mViewBinding.llNoResult.visibility = View.VISIBLE
                // Returning here skips history saving and tracking, so a keyword with no results
                // never enters the recent list.
                return@observe
            } else {
                //find actually
                mViewBinding.rvSearchList.visibility = View.VISIBLE
                mViewBinding.tvTitleSearch.visibility = View.VISIBLE
                mViewBinding.llNoResult.visibility = View.GONE

                // save to recent history
                saveRecentHistory()

                //track analyze
                AnalyzeRepository.getInstance().trackSearch(it)

                // status 107 marks the full-width "back to top" item, a copy of the last result
                if (it.results.size >= SPAN_GRID_SEARCH * LIMIT_ROW_BACK_TO_TOP_SEARCH){
                    // With 18 results, 18 >= 3 * 6, so a 19th item copied from the last result is
                    // appended with the footer status. With 17 results, no footer is added.
                    val item = it.results[it.results.size - 1].copy(status = SearchAdapter.VT_FOOTER)
                    backToTop.add(item)
                }

                // Indexes backToTop, the same list handed to the adapter, so positions line up.
                // The footer takes all 3 spans and every other item takes 1.
                mGridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val status = backToTop[position].status
                       return if (status == SearchAdapter.VT_FOOTER){
                           SPAN_GRID_SEARCH
                        } else {
                           1
                        }
                    }
                }
                mSearchAdapter.setData(backToTop)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.mfkSearch.listener = (object : MolaFullKeyboard.MolaKeyboardListener {
            override fun onTyping(text: String) {
                if (text.isNotEmpty()) {
                    // Live search starts at three characters. For example, "abc" searches, "ab"
                    // does not, and "abc " waits until the next word is typed.
                    if (text.length >= 3) {
                        val lastTxt = text.substring(text.length - 1)
                        /*Space String is search for more research*/
                        if (lastTxt != " ") {
                            getSearchData(text)
                        }
                    }


                }
            }

            override fun onPressOK(text: String) {
                if(text.isNotEmpty()){
                    getSearchData(text)
                }
            }

            override fun onMolaFullKeyboardNextFocusDown(): Boolean {
                mViewBinding.rvHistoryKeyword.requestFocus()
                return true
            }

        })

        mSearchAdapter.apply {
            contentDetailListener = (object : ContentDetailListener {
                override fun onItemContentClick(contentId: String, contentType: String) {
                    navigateToDetail(this@SearchFragment, contentId, contentType)
                }

                // Ignores the given position and always scrolls to the top. After 300 ms it
                // focuses the first attached child, if there is one.
                override fun smoothScroll(position: Int) {
                    mViewBinding.rvSearchList.apply {
                        smoothScrollToPosition(0)
                        postDelayed({
                            getChildAt(0)?.requestFocus()
                        }, 300)
                    }
                }

            })
        }

        mRecentSearchAdapter.listener = (object : RecentSearchAdapter.RecentSearchListener {
            override fun onRecentSearchClick(text: String, pos: Int) {
                mViewBinding.mfkSearch.setEditTextSearch(text)
                getSearchData(text)

                /*move to top if click*/
                if (pos != 0) {
                    // The history list and the adapter get the same removal and insertion, so
                    // their indices stay aligned. The search started above later reaches
                    // saveRecentHistory, which finds the keyword already present and changes
                    // nothing.
                    mRecentHistoryList.removeAt(pos)
                    mRecentSearchAdapter.removeItem(position = pos)
                    mRecentSearchAdapter.addData(text)
                    mRecentHistoryList.add(0, text)
                    // save to local
                    SearchRepository.RECENT_SEARCH = mRecentHistoryList
                }
            }

            override fun onRecentSearchNextFocusUp(): Boolean {
                mViewBinding.mfkSearch.onFocusFromBottom()
                return true
            }

        })

    }

    /**
     * All three search triggers pass through here. The title shows the text as typed, while the
     * query is lowercased with Locale.ROOT so it does not depend on the device locale.
     */
    private fun getSearchData(text: String) {
        textKeyword = text
        mViewBinding.tvTitleSearch.text = getString(R.string.search_result_title) + " $text"
        mViewModel.getSearchData(text.lowercase(Locale.ROOT))
    }

    private fun saveRecentHistory() {
        // The match is exact and case-sensitive, so "Cat" and "cat" are stored as separate
        // entries.
        val checkStringExist = mRecentHistoryList.find { it == textKeyword }
        if ((checkStringExist == null || checkStringExist.isEmpty()) && textKeyword.isNotEmpty()) {
            mRecentSearchAdapter.addData(textKeyword)
            mRecentHistoryList.add(0, textKeyword)
            // With ten entries, adding an eleventh pushes the oldest to index 10, which is removed
            // from both the list and the adapter.
            if (mRecentHistoryList.size > MAX_RECENT_HISTORY) {
                mRecentHistoryList.removeAt(MAX_RECENT_HISTORY)
                mRecentSearchAdapter.removeItem(position = MAX_RECENT_HISTORY)
            }
            mViewBinding.rvHistoryKeyword.smoothScrollToPosition(0)
            // save to local
            SearchRepository.RECENT_SEARCH = mRecentHistoryList
        }
    }
}
