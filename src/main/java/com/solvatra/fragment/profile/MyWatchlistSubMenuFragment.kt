/*
 * Shows the user's favourites, reminders or continue-watch items in a five-column grid on a
 * D-pad-driven screen, with type and sort toggle buttons above the grid. A type or sort click
 * stores the choice in mTypeSelected or mSortSelected, and getData then sets the empty-state
 * artwork and asks the view model for that list. One of three LiveData observers receives the
 * list, builds a fresh adapter, and sets the empty layout and the down-focus routes. When
 * repository LiveData emits for the type on screen, the list is requested again and isNeedSetFocus
 * is raised; onSecondTimeLazyLoadData clears that flag and moves focus into the grid. Only
 * continue watch offers a clear-all, confirmed through a dialog.
 */
package com.solvatra.fragment.profile

import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.LogUtilsExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.drarevik.module_mola_api.reminder.ReminderItemBean
import com.drarevik.module_mola_api.reminder.ReminderRepository
import com.drarevik.module_ui.button.MolaButtonView
import com.drarevik.module_ui.loading.LoadingView
import com.drarevik.module_ui.loading.ViewState
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.myWatchlist.MyWatchlistAdapter
import com.solvatra.databinding.FragmentMyWatchlistSubMenuBinding
import com.solvatra.dialog.MolaDialogFragment
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.navigation.navigateToDetail
import com.solvatra.viewModel.MyWatchListViewModel
import com.solvatra.widget.recycleView.CenterGridLayoutManager

class MyWatchlistSubMenuFragment : BaseVbFragment<FragmentMyWatchlistSubMenuBinding, MyWatchListViewModel>() {

    companion object {
        /**
         * Column count for the grid; the focus rules in onInterceptFocusSearch compute rows and
         * columns from it through spanCount.
         */
        const val SPAN_GRID = 5
        /**
         * The sort values are button tags and are also passed unchanged as the sort order to every
         * request*List call.
         */
        const val SORT_TERBARU = "desc"
        const val SORT_TERLAMA = "asc"
        /**
         * The type values double as button tags, and getViewSelected matches types and sorts in
         * one when, so no type may equal a sort value.
         */
        const val TYPE_FAVORITE = "favorite"
        const val TYPE_REMINDER = "remind"
        const val TYPE_CONTINUE_WATCH = "continue watch"
        const val MAX_ITEM_WATCHLIST = 15
        const val EXTRA_TAB_MODE = "TAB_MODE"
    }

    /**
     * Read only in initData. A true value opens the reminder tab first, while null or false keeps
     * favourites, so it must be set before initData runs.
     */
    var jumpToReminderPage: Boolean? = null

    private var mTypeSelected = TYPE_FAVORITE
    private var mSortSelected = SORT_TERBARU
    /**
     * Set when a repository change triggers a refetch; onSecondTimeLazyLoadData consumes it once
     * to put focus on the grid.
     */
    private var isNeedSetFocus = false
    /**
     * One dialog instance, reconfigured by every showDeleteAllWatchlistPopUp call; the delete-all
     * observer also reaches it to stop its loading state.
     */
    private val mDeleteAllDialog: MolaDialogFragment = MolaDialogFragment.newInstance()

    //region initialization
    override fun initView() {
        // Set Tag
        mViewBinding.apply {
            // The focus and click listeners identify each button only by comparing its tag with
            // mTypeSelected or mSortSelected.
            mbvTerbaru.tag = SORT_TERBARU
            mbvTerlama.tag = SORT_TERLAMA

            mbvFavoritSaya.tag = TYPE_FAVORITE
            mbvPengingatSaya.tag = TYPE_REMINDER
            mbvWatchlist.tag = TYPE_CONTINUE_WATCH
        }

        // Initializing rvMyWatchlist
        mViewBinding.rvMyWatchlist.layoutManager = object : CenterGridLayoutManager(
            requireContext(), SPAN_GRID
        ) {
            // Keeps D-pad focus at the grid edges. With 5 columns, position 5 gives 5 % 5 = 0, so
            // it is in the first column and LEFT jumps to the MainActivity sidebar; outside
            // MainActivity it falls through to the default search.
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                val pos = getPosition(focused)
                when (direction) {
                    View.FOCUS_LEFT -> {
                        if (pos % spanCount == 0) {
                            if (activity is MainActivity) {
                                val mainActivity = activity as MainActivity
                                return mainActivity.sideBarFocusView
                            }
                        }
                    }
                    View.FOCUS_RIGHT -> {
                        // Position 4 or 9 (4 % 5 == 4), or the last item, keeps focus on itself,
                        // so RIGHT never wraps to the next row.
                        if (pos % spanCount == spanCount - 1 || pos == itemCount - 1) return focused
                    }
                    View.FOCUS_DOWN -> {
                        // This compares the focused row with (itemCount - 1) / spanCount. With 5 columns
                        // and 12 items, positions 10 and 11 are in row 2 and 11 / 5 = 2, so
                        // pressing down keeps focus on them.
                        if (pos / spanCount == (itemCount - 1) / spanCount) return focused
                    }
                }
                // UP and every case not caught above use the default grid search.
                return super.onInterceptFocusSearch(focused, direction)
            }
        }
        val btnDown = mViewBinding.mbvWatchlist
        // Pressing UP from the remove-all button lands on the continue-watch type button; the
        // first setNavigationButtonFocus call treats the grid as empty until data arrives.
        mViewBinding.mbvRemoveWatchlist.nextFocusUpId = btnDown.id

        // Set Default Navigation State
        setNavigationButtonFocus(true)
    }

    override fun initEvent() {
        //region Focus Change
        var typeFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val mbvType = v as MolaButtonView
            // A focused button shows FOCUSED; on losing focus it returns to SELECTED only if its
            // tag is the current type, otherwise to DEFAULT.
            if (hasFocus) {
                setMLastFocusedView(v)
                mbvType.setState(MolaButtonView.STATE.FOCUSED.VALUE)
            } else {
                if (mbvType.tag == mTypeSelected) {
                    mbvType.setState(MolaButtonView.STATE.SELECTED.VALUE)
                } else {
                    mbvType.setState(MolaButtonView.STATE.DEFAULT.VALUE)
                }
            }
        }
        var sortFocusChange = View.OnFocusChangeListener { v, hasFocus ->
            val mbvSort = v as MolaButtonView
            if (hasFocus) {
                setMLastFocusedView(v)
                mbvSort.setState(MolaButtonView.STATE.FOCUSED.VALUE)
            } else {
                if (mbvSort.tag == mSortSelected) {
                    mbvSort.setState(MolaButtonView.STATE.SELECTED.VALUE)
                } else {
                    mbvSort.setState(MolaButtonView.STATE.DEFAULT.VALUE)
                }
            }
        }
        //endregion

        //region Button Click
        val typeClick = View.OnClickListener { v: View ->
            // Ignore a click on the already selected type
            if (v.tag == mTypeSelected) return@OnClickListener

            // New TypeSelected
            getViewSelected(mTypeSelected)?.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            // Only the previous button is reset here. The clicked button still has focus, so it
            // shows FOCUSED and turns SELECTED when focus leaves, through the listener above.
            mTypeSelected = v.tag.toString()

            // Get Data
            getData()
        }
        val sortClick = View.OnClickListener { v: View ->
            // Ignore a click on the already selected sort
            if (v.tag == mSortSelected) return@OnClickListener

            // New SortSelected
            getViewSelected(mSortSelected)?.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            // Changing the sort refetches the current type with the new order through getData.
            mSortSelected = v.tag.toString()

            // Get Data
            getData()
        }
        //endregion

        //region Assign Event
        mViewBinding.apply {
            mbvFavoritSaya.setOnFocusChangeListener(typeFocusChangeListener)
            mbvPengingatSaya.setOnFocusChangeListener(typeFocusChangeListener)
            mbvWatchlist.setOnFocusChangeListener(typeFocusChangeListener)
            mbvTerbaru.onFocusChangeListener = sortFocusChange
            mbvTerlama.onFocusChangeListener = sortFocusChange

            mbvFavoritSaya.setOnClickListener(typeClick)
            mbvPengingatSaya.setOnClickListener(typeClick)
            mbvWatchlist.setOnClickListener(typeClick)
            mbvTerbaru.setOnClickListener(sortClick)
            mbvTerlama.setOnClickListener(sortClick)

            // Only ACTION_DOWN of DPAD_LEFT inside MainActivity is consumed and moves focus to the
            // sidebar; every other key returns false and keeps its default handling.
            mbvFavoritSaya.setOnKeyListener { _: View, keyCode: Int, keyEvent: KeyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && activity is MainActivity) {
                    val mainActivity = activity as MainActivity
                    mainActivity.sideBarFocusView.requestFocus()
                    return@setOnKeyListener true
                }
                false
            }

            mbvRemoveWatchlist.setOnClickListener {
                showDeleteAllWatchlistPopUp()
            }
        }
        //endregion
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission attaches a brand-new adapter, so the grid is fully rebuilt. The binding
        // check skips updates that arrive after the view is gone.
        mViewModel.mFavouriteListLiveData.observe(this) { data ->
            if (binding == null) return@observe

            // Adapter
            val myWatchlistAdapter = MyWatchlistAdapter()
            myWatchlistAdapter.setHasStableIds(true)
            mViewBinding.rvMyWatchlist.apply {
                setHasFixedSize(true)
                adapter = myWatchlistAdapter
            }

            // set Listener
            myWatchlistAdapter.setListener(mListener)

            //set Data
            myWatchlistAdapter.setData(data)

            // Set Button Focus
            setNavigationButtonFocus(data.isEmpty())

            // Show NoData Layout
            showEmptyContentLayout(data.isEmpty())

            // Hide Remove All Button
            showRemoveAllLayout(false)

            // Hide Back to Top Button
            mViewBinding.mbvBackToTop.visibility = View.GONE
        }
        // Same flow as favourites; reminders never show the remove-all row.
        mViewModel.mReminderListLiveData.observe(this) { data: List<ReminderItemBean> ->
            if (binding == null) return@observe

            // Adapter
            val myWatchlistAdapter = MyWatchlistAdapter()
            myWatchlistAdapter.setHasStableIds(true)
            mViewBinding.rvMyWatchlist.apply {
                setHasFixedSize(true)
                adapter = myWatchlistAdapter
            }

            // set Listener
            myWatchlistAdapter.setListener(mListener)

            //set Data
            myWatchlistAdapter.setData(data)

            // Set Button Focus
            setNavigationButtonFocus(data.isEmpty())

            // Show NoData Layout
            showEmptyContentLayout(data.isEmpty())

            // Hide Remove All Button
            showRemoveAllLayout(false)

            // Hide Back to Top Button
            mViewBinding.mbvBackToTop.visibility = View.GONE
        }
        // The only list that shows the remove-all row, and only when it holds items, which matches
        // the route setNavigationButtonFocus gives this type.
        mViewModel.mContinueWatchListLiveData.observe(this) { data: List<ContinueWatchResult> ->
            if (binding == null) return@observe

            // Adapter
            val myWatchlistAdapter = MyWatchlistAdapter()
            myWatchlistAdapter.setHasStableIds(true)
            mViewBinding.rvMyWatchlist.apply {
                setHasFixedSize(true)
                adapter = myWatchlistAdapter
            }

            // set Listener
            myWatchlistAdapter.setListener(mListener)

            //set Data
            myWatchlistAdapter.setData(data)

            // Set Button Focus
            setNavigationButtonFocus(data.isEmpty())

            // Show NoData Layout
            showEmptyContentLayout(data.isEmpty())

            // Show/Hide Remove All Button
            showRemoveAllLayout(data.isNotEmpty())

            // Hide Back to Top Button
            mViewBinding.mbvBackToTop.visibility = View.GONE
        }
        // On success the dialog stops loading and closes, the empty state is shown, and focus
        // returns to the continue-watch button; a false value changes nothing here.
        mViewModel.mDeleteAllContinueSuccessLiveData.observe(this) { success: Boolean ->
            if (binding == null) return@observe
            if (success) {
                mDeleteAllDialog.getSecondaryButton()?.setLoading(false)
                mDeleteAllDialog.dismissDialog()
                showEmptyContentLayout(true)
                mViewBinding.mbvWatchlist.requestFocus()
            }
        }

        // Refetches only when favourites is the visible type, so changes to other lists do not
        // replace the grid.
        FavouriteRepository.favouriteLiveData.observe(this) {
            if (mTypeSelected == TYPE_FAVORITE && binding != null) {
                isNeedSetFocus = true
                mViewModel.requestFavouriteList(mSortSelected)
            }
        }
        // Same rule for reminders: it refetches only while the reminder tab is shown.
        ReminderRepository.reminderLiveData.observe(this) {
            LogUtils.d(LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "whatch list page get reminder callback")
            if (mTypeSelected == TYPE_REMINDER && binding != null) {
                isNeedSetFocus = true
                mViewModel.requestReminderList(mSortSelected)
            }
        }

        // Same rule for continue watch: it refetches only while that tab is shown.
        PlaybackUrlRepository.continueWatchLiveData.observe(this) {
            if (mTypeSelected == TYPE_CONTINUE_WATCH && binding != null) {
                isNeedSetFocus = true
                mViewModel.requestContinueWatchList(mSortSelected)
            }
        }
    }

    override fun initData() {
        LogUtils.d(LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "jumpToReminderPage:$jumpToReminderPage")
        // Overrides the default favourites type before the selected state is painted, so the
        // matching button is highlighted.
        if (jumpToReminderPage==true){
            mTypeSelected= TYPE_REMINDER
        }
        // Set Selected
        getViewSelected(mTypeSelected)?.setState(MolaButtonView.STATE.SELECTED.VALUE)

        // Fetch Data
        getData()
    }

    //endregion
    private fun getData() {
        // Each branch sets the empty-state image, title and message before requesting, so an empty
        // result shows artwork that matches the requested type.
        setLoadingVisibility(true)
        when (mTypeSelected) {
            TYPE_FAVORITE -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_fav)?.let { mViewBinding.loadingView.setImage(it) }
                mViewBinding.loadingView.setTitle(R.string.my_watchlist_favorite_empty_title)
                mViewBinding.loadingView.setMessage(R.string.my_watchlist_favorite_empty_description)

                mViewModel.requestFavouriteList(mSortSelected)
            }
            TYPE_REMINDER -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_reminder)?.let { mViewBinding.loadingView.setImage(it) }
                mViewBinding.loadingView.setTitle(R.string.my_watchlist_reminder_empty_title)
                mViewBinding.loadingView.setMessage(R.string.my_watchlist_reminder_empty_description)

                mViewModel.requestReminderList(mSortSelected)
            }
            TYPE_CONTINUE_WATCH -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_watchlist)?.let { mViewBinding.loadingView.setImage(it) }
                mViewBinding.loadingView.setTitle(R.string.my_watchlist_empty_title)
                mViewBinding.loadingView.setMessage(R.string.my_watchlist_empty_description)

                mViewModel.requestContinueWatchList(mSortSelected)
            }
        }
    }

    /**
     * Moves focus into the grid only after a repository-driven refetch, then clears the flag so
     * later lazy loads leave focus alone.
     */
    override fun onSecondTimeLazyLoadData() {
        super.onSecondTimeLazyLoadData()
        if (isNeedSetFocus && binding != null) {
            isNeedSetFocus = false
            mViewBinding.rvMyWatchlist.requestFocus()
        }
    }

    //region Func
    private fun getViewSelected(type: String): MolaButtonView? {
        // Maps a tag back to its button. An unknown value returns null, and callers use ?. so
        // nothing changes.
        when (type) {
            TYPE_FAVORITE -> return mViewBinding.mbvFavoritSaya
            TYPE_REMINDER -> return mViewBinding.mbvPengingatSaya
            TYPE_CONTINUE_WATCH -> return mViewBinding.mbvWatchlist
            SORT_TERBARU -> return mViewBinding.mbvTerbaru
            SORT_TERLAMA -> return mViewBinding.mbvTerlama
        }
        return null
    }

    private fun setNavigationButtonFocus(isEmpty: Boolean) {
        mViewBinding.apply {
            // With no items, DOWN from each button points to itself, so focus cannot drop onto the
            // hidden content.
            if (isEmpty) {
                // Set To Self
                mbvPengingatSaya.nextFocusDown = mbvPengingatSaya
                mbvFavoritSaya.nextFocusDown = mbvFavoritSaya
                mbvWatchlist.nextFocusDown = mbvWatchlist

                // Sort
                mbvTerlama.nextFocusDown = mbvTerlama
                mbvTerbaru.nextFocusDown = mbvTerbaru
            } else {
                // For continue watch, DOWN from the type buttons goes to the remove-all button;
                // for other types it goes straight to the grid.
                val typeDown: View = if (mTypeSelected == TYPE_CONTINUE_WATCH) {
                    mbvRemoveWatchlist
                } else {
                    rvMyWatchlist
                }

                // Focus Down
                mbvPengingatSaya.nextFocusDown = typeDown
                mbvFavoritSaya.nextFocusDown = typeDown
                mbvWatchlist.nextFocusDown = typeDown

                // Sort
                mbvTerlama.nextFocusDown = rvMyWatchlist
                mbvTerbaru.nextFocusDown = rvMyWatchlist
            }
        }
    }

    /**
     * The grid area and the loading view switch together: empty hides nsvContent and shows the
     * EMPTY state, otherwise the content is shown with SUCCESS.
     */
    private fun showEmptyContentLayout(isEmpty: Boolean) {
        if (isEmpty) {
            mViewBinding.nsvContent.visibility = View.GONE
            LoadingView.setState(mViewBinding.loadingView, ViewState.EMPTY)
        } else {
            mViewBinding.nsvContent.visibility = View.VISIBLE
            LoadingView.setState(mViewBinding.loadingView, ViewState.SUCCESS)
        }
    }

    private fun showRemoveAllLayout(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden row takes no layout space.
        mViewBinding.llRemoveWatchlist.visibility = if (isShow) View.VISIBLE else View.GONE
    }
    //endregion

    //region Listener
    private val mListener: HomeLayoutListener = object : HomeLayoutListener {
        // One listener is shared by every adapter the observers create; each click opens detail
        // with the item's id and type.
        override fun onFavouriteClick(favouriteItemBean: FavouriteItemBean) {
            navigateToDetail(favouriteItemBean.id,favouriteItemBean.type)
        }

        override fun onReminderItemClick(reminderItemBean: ReminderItemBean) {
            navigateToDetail(reminderItemBean.id,reminderItemBean.type)
        }

        override fun onContinueWatchClick(continueWatchResult: ContinueWatchResult) {
            // Continue-watch items also pass their time_position through exceptNull into
            // navigateToDetail.
            navigateToDetail(continueWatchResult.id,continueWatchResult.type, continueWatchResult.time_position.exceptNull())
        }

        override fun onFocusView(view: View, rowPosition: Int?) {
            // Grid focus updates the same last-focused view that the buttons' focus listeners
            // update.
            this@MyWatchlistSubMenuFragment.setMLastFocusedView(view)
        }
    }

    /**
     * The dialog is rebuilt on every show. Cancel only dismisses it; Yes puts the secondary button
     * into loading and starts the delete, and mDeleteAllContinueSuccessLiveData later closes it.
     * The host activity is cast to MainActivity to get its fragment manager.
     */
    private fun showDeleteAllWatchlistPopUp() {
        mDeleteAllDialog.setTitle(getString(R.string.my_watchlist_clear_title))
        mDeleteAllDialog.setDescription(R.string.my_watchlist_clear_description)
        mDeleteAllDialog.setBackgroundColor(R.color.black_95_percent)
        mDeleteAllDialog.setPrimaryButton(R.string.all_cancel,
            {
                mDeleteAllDialog.dismissDialog()
            })
        mDeleteAllDialog.setSecondaryButton(getString(R.string.all_yes),
            {
                mDeleteAllDialog.getSecondaryButton()?.setLoading(true)
                mViewModel.deleteAllContinueWatching()
            })
        mDeleteAllDialog.showDialog((activity as MainActivity).supportFragmentManager, true)
    }
    //endregion
}

/**
 * A single setter for mLastFocusedView that the button focus listeners and the grid listener
 * share.
 */
private fun MyWatchlistSubMenuFragment.setMLastFocusedView(view: View?) { mLastFocusedView = view }
