/*
 * Shows the home screen: a quick menu of top tabs above a RecyclerView of layout rows. initData
 * reads the fragment arguments and asks the view model for the top menu. The menu observer then
 * picks a tab and requests that tab's layout and banner. The collection observer hands the rows to
 * HomeLayoutAdapter and moves focus into the list on the first load. Login, continue-watch,
 * favourite and reminder LiveData each trigger a refetch. Network failures set mNetworkError, and
 * the current tab is retried when the fragment is shown again.
 */
package com.solvatra.fragment.main

import android.Manifest
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye
import com.drarevik.module_base.httpclient.ApiException
import com.drarevik.module_base.utils.DeviceUtil
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.NetworkUtil
import com.drarevik.module_base.utils.ToastUtils
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.hub.HubSubBeanItem
import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem
import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.drarevik.module_mola_api.layout.LayoutMenuRootBean
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.reminder.ReminderRepository
import com.drarevik.module_ui.loading.LoadingView
import com.drarevik.module_ui.loading.ViewState
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.home.HomeLayoutAdapter
import com.solvatra.databinding.FragmentHomeBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.navigation.navigateToDetail
import com.solvatra.navigation.navigateToHubDetail
import com.solvatra.util.DataUtils
import com.solvatra.viewModel.HomeViewModel
import com.solvatra.widget.menu.QuickMenuView
import com.solvatra.widget.recycleView.CenterLinearLayoutManager
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class HomeFragment : BaseVbFragment<FragmentHomeBinding, HomeViewModel>() {
    companion object {
        const val TOP_MENU_POSITION = "top_menu_position"
        const val FIRST_SHOW_SPORT = "first_show_sport"
        const val RC_READ_PHONE_STATE = 12564
    }

    /**
     * Index into the top menu items. The menu observer falls back to 0 when this index is past the
     * end of the list.
     */
    private var mTopMenuSelectedPosition = 0
    /**
     * Nullable because it is read through arguments?.getBoolean, which yields null when there are
     * no arguments. Only true forces the sports tab.
     */
    private var mFirstShowSport: Boolean? = false
    /**
     * Set by onError for network or timeout failures and cleared in onSecondTimeLazyLoadData once
     * the network is back.
     */
    private var mNetworkError = false
    /**
     * Last login state seen, so the profile observer can spot a change from logged-out to
     * logged-in.
     */
    private var mUserIsLogin = false
    var mIsSecondPage = false

    /**
     * Passed to every HomeLayoutAdapter built in initRecycleView; turns row callbacks into
     * navigation and focus handling.
     */
    private val mHomeLayoutListener = object : HomeLayoutListener {

        override fun onFocusView(view: View, rowPosition: Int?) {
            mLastFocusedView = view
            // Focus on row 0 brings back the quick menu that the scroll listener hides on downward
            // scrolls.
            if (rowPosition == 0) {
                mViewBinding.qmvMenu.visibility = View.VISIBLE
            }
        }

        override fun onBannerItemClick(layoutBannerBeanItem: LayoutBannerBeanItem) {
            navigateToDetail(layoutBannerBeanItem.contentId, layoutBannerBeanItem.contentType)
        }

        override fun onContinueWatchClick(continueWatchResult: ContinueWatchResult) {
            navigateToDetail(
                continueWatchResult.id,
                continueWatchResult.type,
                continueWatchResult.time_position.exceptNull()
            )
        }

        override fun onFavouriteClick(favouriteItemBean: FavouriteItemBean) {
            navigateToDetail(favouriteItemBean.id, favouriteItemBean.type)
        }

        override fun onContentItemClick(contentId: String, contentType: String) {
            navigateToDetail(contentId, contentType)
        }

        override fun onHubItemClick(hubSubBeanItem: HubSubBeanItem) {
            navigateToHubDetail(
                hubSubBeanItem.collection_id,
                hubSubBeanItem.name,
                hubSubBeanItem.type
            )
        }

        override fun onViewMoreItemClick(
            collectionId: String,
            collectionTitle: String,
            layoutType: Int
        ) {
            // layout type 8 opens the seasons detail page
            if (layoutType == LayoutItemDataWrap.TYPE_SEASON_RAIL) {
                navigateToDetail(collectionId, ContentType.seasons)
            } else {
                // Any other layout type opens the hub detail page with the fixed type
                // "collection".
                navigateToHubDetail(collectionId, collectionTitle, "collection")
            }
        }

        override fun onBackToTop() {
            mViewBinding.rvHome.scrollToPosition(0)
            // Focus is requested in a posted runnable so it runs after the scroll has been queued,
            // not before the first rows are laid out.
            mViewBinding.rvHome.post {
                mViewBinding.rvHome.requestFocus()
            }
        }
    }

    val quickMenuView: QuickMenuView
        get() = mViewBinding.qmvMenu

    private lateinit var mHomeLayoutAdapter: HomeLayoutAdapter

    override fun initData() {
        super.initData()
        mUserIsLogin = ProfileRepository.isLogin()
        initRecycleView()
        mFirstShowSport = arguments?.getBoolean(FIRST_SHOW_SPORT, false)

        //second page
        mIsSecondPage = false
        // For example, TOP_MENU_POSITION = 2 marks a second page that starts on tab 2. A missing
        // key gives -1, which keeps the first-page defaults.
        arguments?.let {
            val topMenuSelectedPosition =
                it.getInt(TOP_MENU_POSITION, -1)
            if (topMenuSelectedPosition > -1) {
                mIsSecondPage = true
                mTopMenuSelectedPosition = topMenuSelectedPosition
            }
        }
        // The answer arrives through mHomeLayoutMenuRootLiveData, whose observer chooses the tab
        // and loads its rows.
        mViewModel.requestTopMenu()

        val deviceId = DeviceUtil.getUniqueId()
        LogUtils.d(
            outerClassSimpleNameInternalOnlyDoNotUseKThxBye(),
            "initDeviceId: $deviceId"
        )

        // Below API 26 (O), READ_PHONE_STATE is requested with a rationale dialog. If it is
        // granted, EasyPermissions calls onReadPhoneState.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val preMsg = getString(R.string.preview_need_permission_to_get_deviceid)
            val posBtn = getString(R.string.text_ok)
            val negBtn = getString(R.string.text_cancel)
            val request = PermissionRequest.Builder(this, RC_READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE)
                .setRationale(preMsg)
                .setPositiveButtonText(posBtn)
                .setNegativeButtonText(negBtn)
                .build()
            EasyPermissions.requestPermissions(request)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can run the @AfterPermissionGranted method for
        // RC_READ_PHONE_STATE.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    @AfterPermissionGranted(RC_READ_PHONE_STATE)
    private fun onReadPhoneState() {
        // Reads the device id again now that the permission is held.
        val deviceId = DeviceUtil.getUniqueId()
        LogUtils.d(
            outerClassSimpleNameInternalOnlyDoNotUseKThxBye(),
            "initDeviceId: $deviceId"
        )
    }

    /**
     * Each call builds a fresh adapter, so onQmvMenuClick uses it to reset the list when the tab
     * changes. mHomeLayoutAdapter is lateinit and only assigned here.
     */
    private fun initRecycleView() {
        with(mViewBinding.rvHome) {
            layoutManager =
                CenterLinearLayoutManager(this.context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            mHomeLayoutAdapter =
                HomeLayoutAdapter(
                    requireActivity(),
                    mHomeLayoutListener
                )
            // Stable ids depend on the adapter returning a unique, unchanging id for each row.
            mHomeLayoutAdapter.setHasStableIds(true)
            adapter = mHomeLayoutAdapter
            // Keeps up to 12 off-screen rows bound so they need no rebinding when scrolled back
            // into view.
            setItemViewCacheSize(12)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mHomeLayoutMenuRootLiveData.observe(this) { value: LayoutMenuRootBean? ->
            value?.items?.let { items ->
                var selectedMenu: Int =
                    if (items.size <= mTopMenuSelectedPosition) 0 else mTopMenuSelectedPosition

                // select the sports tab when the fragment was opened for it
                if (mFirstShowSport == true) {
                    // The loop never breaks, so if several items have the id "sports" the last one
                    // wins. If none match, the earlier choice stays.
                    for (index in items.indices) {
                        if (items[index].id == "sports") {
                            selectedMenu = index
                        }
                    }
                }
                val qmvMenu = mViewBinding.qmvMenu
                qmvMenu.updateList(items.map { it.multiLanguageTitle })
                mViewBinding.qmvMenu.setSelected(selectedMenu, false)
                mViewBinding.qmvMenu.setNextFocusLeft(
                    (activity as MainActivity).sideBarFocusView)
                val data = items[selectedMenu]
                val tabId = data.id.exceptNull()
                // Stores the final choice so a later retry or a menu click reloads the same tab.
                mTopMenuSelectedPosition = selectedMenu
                mViewModel.requestLayoutAndBanner(
                    tabId, mTopMenuSelectedPosition
                )
            }
        }

        mViewModel.mHomeAllCollectionLiveData.observe(this) {
            mViewBinding.loadingView.visibility = View.GONE
            // childCount counts attached child views, not data items. Zero means nothing was on
            // screen, so only the first filled load moves focus into the list.
            val originItemCount = mViewBinding.rvHome.childCount
            mHomeLayoutAdapter.submitList(it)
            setLoadingVisibility(false)
            if (originItemCount == 0) {
                mViewBinding.rvHome.post {
                    // Skips the focus request if the fragment was hidden before the posted
                    // runnable ran.
                    if (isVisible) {
                        mViewBinding.rvHome.requestFocus()
                    }
                }
            }

            // 运动数据
            it.find { item -> item.layoutType == LayoutItemDataWrap.TYPE_HUB }?.hubSubBean?.items?.forEach { item ->
                if (item?.collection_id?.lowercase()?.contains("sport") == true) {
                    DataUtils.mSportHubSubBeanLiveData.value = item
                }
            }
        }

        mViewModel.mReminderResultLiveData.observe(this) {
            // The reminder result is passed on by tag, so only the matching rows are rebound.
            mHomeLayoutAdapter.notifyItemChangedByTag(it)
        }

        // Any change to continue-watch data refetches that list, and favourites and reminders are
        // handled the same way below.
        PlaybackUrlRepository.continueWatchLiveData.observe(this) {
            mViewModel.requestContinueWatchList()
        }

        FavouriteRepository.favouriteLiveData.observe(this) {
            mViewModel.requestFavouriteList()
        }

        ProfileRepository.profileLiveData.observe(this) {
            val userIsLogin = ProfileRepository.isLogin()
            // Only a change from logged-out to logged-in triggers the refetch. Other profile
            // updates only record the current login state.
            if (userIsLogin != mUserIsLogin && userIsLogin) {
                mUserIsLogin = userIsLogin
                mViewModel.requestContinueWatchList()
                mViewModel.requestFavouriteList()
                mViewModel.requestReminderMeList()
            }
            // Logouts are also recorded, so a later login triggers the refetch again.
            mUserIsLogin = userIsLogin
        }

        ReminderRepository.reminderLiveData.observe(this) {
            mViewModel.requestReminderMeList()
        }
    }

    override fun initEvent() {
        super.initEvent()

        mViewBinding.qmvMenu.mListener = object : QuickMenuView.Listener {
            override fun onItemClicked(data: String, reload: Boolean, position: Int) {
                // The position is stored before reloading so that a retry after a network error
                // loads the same tab.
                mTopMenuSelectedPosition = position
                onQmvMenuClick(position)
            }
        }

        mViewBinding.qmvMenu.mFocusListener = object : QuickMenuView.FocusListener {
            override fun onItemFocused(view: View) {
                mLastFocusedView = view
            }
        }

        mViewBinding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 means scrolling down the list. The menu is shown again by focus on row 0
                // or by backToQuickMenu.
                if (dy > 0 && mViewBinding.qmvMenu.visibility == View.VISIBLE) {
                    mViewBinding.qmvMenu.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The item's order is treated as 1-based: an order of 3 becomes index 2. If no item is found,
     * an order of 1 is assumed, which gives index 0.
     */
    private fun onQmvMenuClick(position: Int) {
        val menuRootItem = mViewModel.mHomeLayoutMenuRootLiveData.value?.items?.run {
            this[position]
        }
        initRecycleView()
        mViewModel.requestLayoutAndBanner(
            menuRootItem?.id.exceptNull(),
            (menuRootItem?.order ?: 1) - 1
        )
    }

    /**
     * When the fragment is shown again after a network failure, the current tab is reloaded, but
     * only if the network is available now.
     */
    override fun onSecondTimeLazyLoadData() {
        super.onSecondTimeLazyLoadData()
        if (mNetworkError) {
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                mNetworkError = false
                mViewBinding.loadingView.visibility = View.GONE
                LoadingView.setState(mViewBinding.loadingView, ViewState.SUCCESS)
                onQmvMenuClick(mTopMenuSelectedPosition)
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        // Network and timeout errors switch the loading view to its empty state and mark the page
        // for a retry. Any other error shows a toast and is logged.
        if (errorCode == ApiException.ErrorCode.NETWORK_ERROR || errorCode == ApiException.ErrorCode.TIMEOUT_ERROR) {
            mNetworkError = true
            mViewBinding.loadingView.visibility = View.VISIBLE
            LoadingView.setState(mViewBinding.loadingView, ViewState.EMPTY)
        } else {
            ToastUtils.showShort(errorMsg)
            LogUtils.e(javaClass.simpleName, "$errorCode : $errorMsg")
        }
    }

    /**
     * Undoes the scroll-driven hiding: shows the menu, returns the list to its top and gives the
     * menu focus.
     */
    fun backToQuickMenu() {
        mViewBinding.qmvMenu.visibility = View.VISIBLE
        mViewBinding.rvHome.scrollToPosition(0)
        quickMenuView.requestFocus(true)
    }
}
