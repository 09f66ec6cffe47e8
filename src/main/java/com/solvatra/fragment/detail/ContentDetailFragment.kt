/*
 * Shows one content item's detail page for D-pad navigation. It reads the id and type from the
 * arguments, asks the view model for the detail and the recommendations, and shows them in a
 * RecyclerView through ContentDetailAdapter. When the detail arrives, the page either plays the
 * first trailer as a background video or, if a start position or next-video switch is pending,
 * asks for playback permissions straight away. Each emission of the continue-watch LiveData runs
 * checkPlaybackPermissions. That runs the subscription check, then the adult and parental checks,
 * then checkContinueWatch, which opens the player. These steps share mDetailContentBean,
 * mTimePositionSecond and mIsPlayNextVideo, and onActivityResult feeds next-video switches from
 * the player back into the same path.
 */
package com.solvatra.fragment.detail

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.google.android.exoplayer2.PlaybackException
import com.drarevik.biz_player.listener.MolaPlayerListener
import com.drarevik.biz_player.manager.IPlayerManager
import com.drarevik.biz_player.manager.PlayerManager
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_base.ext.LogUtilsExt.TAG
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.TimeUtils.getAge
import com.drarevik.module_base.utils.ToastUtils
import com.drarevik.module_mola_api.RecommendVideosBean
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_ui.button.MolaButtonView
import com.drarevik.module_ui.loading.LoadingView
import com.drarevik.module_ui.loading.ViewState
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.ContentDetailAdapter
import com.solvatra.adapter.detail.viewHolder.ContentDescriptionViewHolder
import com.solvatra.databinding.FragmentContentDetailBinding
import com.solvatra.databinding.LayoutPlayerBinding
import com.solvatra.dialog.AdultBlockDialogFragment
import com.solvatra.dialog.MolaDialogFragment
import com.solvatra.dialog.ParentalLockDialogFragment
import com.solvatra.dialog.PinDialogFragment
import com.solvatra.extension.getLastSecondFragment
import com.solvatra.extension.navigateToSecondaryPage
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.fragment.profile.MyWatchlistSubMenuFragment
import com.solvatra.fragment.player.PlayerFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.navigation.navigateToDetail
import com.solvatra.navigation.navigateToLogin
import com.solvatra.navigation.navigateToPlayer
import com.solvatra.viewModel.ContentDetailViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mViewBinding, mViewModel, mDetailContentBean, mLastFocusedView and supportFragmentManager are
 * not declared here; they are inherited members that this class reads and writes as shared state.
 */
class ContentDetailFragment : BaseDetailFragment<FragmentContentDetailBinding, ContentDetailViewModel>() {

    /**
     * Built in initRecycleView, called from initData; being lateinit, the observers and
     * onDestroyView throw if they touch it before that has run.
     */
    private lateinit var mContentDetailAdapter: ContentDetailAdapter
    /**
     * Id of the content being shown; read from arguments and replaced in onActivityResult when the
     * player switches to the next video.
     */
    private var mContentId: String? = null
    /**
     * Compared against ContentType constants, for example to skip the recommendations request for
     * live programs and trailers.
     */
    private var mContentType: String? = null
    /**
     * Start position in seconds. Bundle.getInt gives 0 for a missing key, so this is null only
     * when there are no arguments at all. A value above 0 makes the detail observer ask for
     * permissions at once, and checkContinueWatch then opens the player at that position.
     */
    private var mTimePositionSecond: Int? = null
    /**
     * A title passed in by the caller wins over the one in the loaded detail; when absent it is
     * filled from the detail. Whether it is empty is also passed to requestContentDetail.
     */
    private var mSeriesTitle: String? = null

    //是否连续播放下一集视频
    private var mIsPlayNextVideo: Boolean = false

    /**
     * Player for the background trailer; created in playTrailerInBackground and released on pause,
     * on end and on error.
     */
    private var mPlayerManager: IPlayerManager? = null
    private var mBackgroundTrailerUrl: String? = null

    /**
     * Kept as a field so the very same instance can be given to observeForever and later to
     * removeObserver; a new lambda at each call would never match and would stay registered.
     */
    private val recommendVideosObserver = Observer<RecommendVideosBean> {
        recommendVideosObserver(it)
    }

    /**
     * Sets up the list and its adapter before any data is bound to it.
     */
    override fun initData() {
        super.initData()
        initRecycleView()
    }

    /**
     * Arguments are read only here, so the first detail request is made when the base class
     * triggers the lazy load, not at creation.
     */
    override fun onLazyLoadData() {
        super.onLazyLoadData()
        mContentType = arguments?.getString("content_type")
        mContentId = arguments?.getString("content_id")
        mSeriesTitle = arguments?.getString("series_title")
        mTimePositionSecond = arguments?.getInt("time_position_second")
        requestContentDetail()
    }

    /**
     * Stops and releases the background trailer and drops its view, so no player keeps running
     * while the page is paused; nothing here starts it again on resume.
     */
    override fun onPause() {
        mViewBinding.wrapperPlayer.visibility = View.GONE
        mPlayerManager?.release()
        mViewBinding.wrapperPlayer.removeAllViews()
        super.onPause()
    }

    override fun initEvent() {
        super.initEvent()

        // Closes the long-description panel, shows the list again and puts focus back on the short
        // description in the first row, if that row is laid out.
        mViewBinding.mbvBackDesc.setOnClickListener {
            mViewBinding.rvVideoDetail.visibility = View.VISIBLE
            mViewBinding.wrapperLongDescription.visibility = View.GONE
            val holderDetails =
                mViewBinding.rvVideoDetail.findViewHolderForLayoutPosition(0) as ContentDescriptionViewHolder?
            val descVideo = holderDetails?.viewBinding?.tvDescriptionVideo
            descVideo?.requestFocus()
            mViewBinding.mhsvLongDesc.isFocusable = true
        }

        // Mirrors focus onto the button's look and records it as mLastFocusedView while focused.
        mViewBinding.mbvBackDesc.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mViewBinding.mbvBackDesc.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                mLastFocusedView = mViewBinding.mbvBackDesc
            } else {
                mViewBinding.mbvBackDesc.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }

        // D-pad left on the back button moves focus to the side bar when hosted by MainActivity;
        // returning true consumes the key, while key-up events and other keys fall through.
        mViewBinding.mbvBackDesc.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (activity is MainActivity) {
                        (activity as MainActivity).sideBarFocusView.requestFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Vertical list without item animations; setHasStableIds is called before the adapter is
     * attached, which RecyclerView requires.
     */
    private fun initRecycleView() {
        mViewBinding.rvVideoDetail.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mContentDetailAdapter = ContentDetailAdapter(requireContext(), mViewModel, this@ContentDetailFragment)
            mContentDetailAdapter.setHasStableIds(true)
            adapter = mContentDetailAdapter
            itemAnimator = null
            // Routes row events from the adapter back to this fragment: focus tracking, scrolling
            // to the top, the long description, playback and navigation to episodes, reminders and
            // other items.
            mContentDetailAdapter.contentDetailListener = (object : ContentDetailListener {
                override fun onFocusView(view: View) {
                    mLastFocusedView = view
                }

                //返回顶部执行的回调
                override fun smoothScroll(position: Int) {
                    // Always scrolls to the first row; the position argument is not used.
                    mViewBinding.rvVideoDetail.smoothScrollToPosition(0)
                }

                // Swaps the list for a full-text panel and moves focus to its back button, whose
                // click handler brings the list back.
                override fun showLongDescription(desc: String) {
                    mViewBinding.rvVideoDetail.visibility = View.GONE
                    mViewBinding.wrapperLongDescription.visibility = View.VISIBLE
                    mViewBinding.tvLongDescription.text = desc
                    mViewBinding.mbvBackDesc.requestFocus()
                }

                // Trailers go straight to the player. Other content with a logged-in user triggers
                // a permission request and shows a spinner on the play button. Logged-out users
                // may play only when permission is 3, which opens the player as free with no
                // login; any other value sends them to login.
                override fun playVideo(contentBean: ContentBean) {
                    if (ContentType.trailers == contentBean.content_type) {
                        //播放预告片
                        this@ContentDetailFragment.navigateToPlayer(
                            contentId = contentBean.contentId.exceptNull(),
                            contentType = contentBean.content_type.exceptNull(),
                            ageRating = contentBean.countryAgeRating,
                            bugLogo = contentBean.bug_logo
                        )
                    } else {
                        if (ProfileRepository.isLogin()) {
                            // The spinner is cleared by the delayed reset in
                            // checkPlaybackPermissions.
                            setLoadingPlayButton(true)
                            mViewModel.requestPlaybackPermissions(
                                contentBean.contentId.exceptNull(),
                                contentBean.contentType.exceptNull()
                            )
                        } else {
                            if (contentBean.permission?.toInt() == 3) {
                                this@ContentDetailFragment.navigateToPlayer(
                                    contentId = contentBean.contentId.exceptNull(),
                                    contentType = contentBean.contentType.exceptNull(),
                                    needLogin = false,
                                    isFree = true,
                                    ageRating = contentBean.countryAgeRating,
                                    bugLogo = contentBean.bug_logo
                                )
                            } else {
                                this@ContentDetailFragment.navigateToLogin(false)
                            }

                        }
                    }
                }

                override fun showAllEpisodes(seriesId: String) {
                    this@ContentDetailFragment.navigateToDetail(
                        seriesId,
                        ContentType.series
                    )
                }

                // If the fragment below this one is the watchlist sub-menu, going back returns
                // there; otherwise ProfileFragment is opened with a flag asking it to jump to the
                // reminder page.
                override fun onReminderList() {
                    val lastSecondFragment =
                        this@ContentDetailFragment.getLastSecondFragment()
                    LogUtils.d(TAG, "last second fragment:$lastSecondFragment")

                    if (lastSecondFragment is MyWatchlistSubMenuFragment) {
                        //是从个人页面进来的，再返回到个人页面
                        requireActivity().onBackPressed()
                    } else {
                        val profileFragment = ProfileFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("jump_to_reminder_page", true)
                        profileFragment.arguments = bundle
                        this@ContentDetailFragment.navigateToSecondaryPage(profileFragment)
                    }
                }

                override fun onItemContentClick(contentId: String, contentType: String) {
                    this@ContentDetailFragment.navigateToDetail(contentId, contentType)
                }

                override fun onTrailItemClick(contentId: String, contentType: String, contentBean: ContentBean) {
                    this@ContentDetailFragment.navigateToPlayer(
                        contentId = contentId,
                        contentType = contentType,
                        ageRating = contentBean.countryAgeRating,
                        bugLogo = contentBean.bug_logo
                    )
                }

            })
        }
    }

    /**
     * The play button lives in the first row; when that row is not laid out, for example scrolled
     * away, nothing changes.
     */
    private fun setLoadingPlayButton(isLoading: Boolean) {
        val holderDetails =
            mViewBinding.rvVideoDetail.findViewHolderForLayoutPosition(0) as? ContentDescriptionViewHolder
        holderDetails?.viewBinding?.mbvPlayVideo?.setLoading(isLoading)
    }

    /**
     * Without both an id and a type nothing is requested and the loading view is left as it is.
     */
    private fun requestContentDetail() {
        if (mContentType.isNullOrEmpty() || mContentId.isNullOrEmpty()) {
            LogUtils.d(TAG, "Need ContentBean to init. contentId = {$mContentId}, contentType = {$mContentType}")
            return
        }

        setLoadingVisibility(true)
        LogUtils.d(TAG, "contentType:$mContentType,contentId:$mContentId")

        // The empty checks above guarantee both values are non-null for the !! operators.
        mViewModel.requestContentDetail(mContentType!!, mContentId!!, mSeriesTitle.isNullOrEmpty())
        // Live programs and trailers get no recommendations request, so the related-videos data is
        // never set for them.
        if (ContentType.LIVE_PROGRAMS != mContentType && ContentType.trailers != mContentType) {
            mViewModel.requestRecommendVideos(mContentId!!)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A null detail shows the empty state with a back button that pops the back stack and
        // wires D-pad focus to it. A non-null detail fills the list, then either starts the
        // permission checks or plays a background trailer.
        mViewModel.mDetailLiveData.observe(this) {
            if (it == null) {
                LoadingView.setState(mViewBinding.loadingView, ViewState.EMPTY)
                mViewBinding.loadingView.visibility = View.VISIBLE
                mViewBinding.loadingView.setTextButton(R.string.all_back)
                mViewBinding.loadingView.setOnRetryListener(object : LoadingView.OnRetryListener {
                    override fun onRetry() {
                        supportFragmentManager?.popBackStack()
                    }
                })
                mViewBinding.loadingView.showButton(true)
                mLastFocusedView = mViewBinding.loadingView.buttonView

                mViewBinding.loadingView.buttonView?.let { view ->
                    mViewBinding.loadingView.setNextFocusUp(view)
                }

                if (activity is MainActivity) {
                    mViewBinding.loadingView.setNextFocusLeft((activity as MainActivity).sideBarFocusView)
                }
            } else {
                mViewBinding.loadingView.visibility = View.GONE

                // Example: opened with series_title "S", the detail's title is overwritten with
                // "S". Opened without one while the detail has a title, the field keeps it, so a
                // later next-video reload passes a non-empty title.
                if (!mSeriesTitle.isNullOrEmpty()) {
                    it.seriesTitle = mSeriesTitle
                } else if (!it.seriesTitle.isNullOrEmpty()) {
                    mSeriesTitle = it.seriesTitle
                }
                mDetailContentBean = it
                mViewBinding.ivBgVideo.loadByGlide(
                    it.cover_landscape,
                    arrayOf(FitCenter())
                )

                mContentDetailAdapter.setContentData(it)
                // Example: opened with time_position_second = 120, or returning from the player in
                // next-video mode, the permission request is sent now instead of waiting for the
                // play button.
                if ((mTimePositionSecond.exceptNull() > 0) || mIsPlayNextVideo) {
                    setLoadingVisibility(true)
                    mViewModel.requestPlaybackPermissions(
                        it.contentId.exceptNull(),
                        it.contentType.exceptNull()
                    )
                } else {
                    setLoadingVisibility(false)
                    //默认播放小预告
                    it.trailers?.takeIf { it.isNotEmpty() }?.get(0)?.let { bean ->
                        bean.stream_source_url?.let { url ->
                            mBackgroundTrailerUrl = url
                            playTrailerInBackground(url)
                        }
                    }
                }
            }
            // Runs for every emission, but only non-null details are tracked.
            it?.let { it1 ->
                AnalyzeRepository.getInstance().trackDetailPage(it1)
            }
        }

        // observeForever is not bound to the lifecycle, which is why onDestroyView removes this
        // observer by hand.
        mViewModel.mRecommendVideosLiveData.observeForever(recommendVideosObserver)

        // The emitted value is not used here; checkContinueWatch reads it back from the LiveData
        // later.
        mViewModel.mContinueWatchLiveData.observe(this) {
            checkPlaybackPermissions()
        }
    }

    /**
     * Inflates a new player layout each call and replaces whatever was in the wrapper. The wrapper
     * is shown only once the player reports ready, and is hidden again with the player released
     * when playback ends or fails.
     */
    private fun playTrailerInBackground(streamSourceUrl: String) {
        val binding = LayoutPlayerBinding.inflate(LayoutInflater.from(context))
        mViewBinding.wrapperPlayer.removeAllViews()
        mViewBinding.wrapperPlayer.addView(binding.root)
        mPlayerManager = PlayerManager(this, binding.playerView).apply {
            // No on-screen controls, since the trailer only serves as a backdrop.
            playerView?.setUseController(false)
            setMolaPlayerListener(object : MolaPlayerListener {
                override fun onPlayerReady() {
                    super.onPlayerReady()
                    if (mViewBinding.wrapperPlayer.visibility != View.VISIBLE) {
                        mViewBinding.wrapperPlayer.visibility = View.VISIBLE
                    }
                }

                override fun onPlayerEnded() {
                    super.onPlayerEnded()
                    mViewBinding.wrapperPlayer.visibility = View.GONE
                    mPlayerManager?.release()
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    mViewBinding.wrapperPlayer.visibility = View.GONE
                    mPlayerManager?.release()
                }
            })
            setPlaybackUrl(streamSourceUrl)
        }
    }

    /**
     * Passes the recommendations to the adapter's related-video rows.
     */
    private fun recommendVideosObserver(it: RecommendVideosBean) {
        mContentDetailAdapter.setRelatedVideoData(it)
    }

    /**
     * Offers to start over or to resume at timePosition seconds; both buttons open the player for
     * the current detail and then dismiss the dialog, and neither opens it when the detail is
     * null.
     */
    private fun showConWatchPopup(timePosition: Int) {
        val dialog = MolaDialogFragment.newInstance().apply {
            setTitle(R.string.all_continue_watching)
            setBackgroundColor(R.color.black_90_percent)
            setPrimaryButton(textResId = R.string.video_detail_start_from_beginning, listener = {
                val detailBean = mDetailContentBean
                if (detailBean != null) {
                    this@ContentDetailFragment.navigateToPlayer(
                        contentId = detailBean.contentId,
                        contentType = detailBean.contentType,
                        ageRating = detailBean.countryAgeRating,
                        bugLogo = detailBean.bug_logo
                    )
                }
                this.dismiss()
            })
            setSecondaryButton(textResId = R.string.all_continue, listener = {
                val detailBean = mDetailContentBean
                if (detailBean != null) {
                    this@ContentDetailFragment.navigateToPlayer(
                        contentId = detailBean.contentId,
                        contentType = detailBean.contentType,
                        timePositionSecond = timePosition,
                        ageRating = detailBean.countryAgeRating,
                        bugLogo = detailBean.bug_logo
                    )
                }
                this.dismiss()
            })
            setCallback(object : MolaDialogFragment.MolaDialogCallback {
                override fun onBackPressed() {

                }
            })
        }
        dialog.showDialog(childFragmentManager, true)
    }

    /**
     * Schedules a reset of the play-button spinner and the loading view two seconds later,
     * whatever the outcome. It then checks the subscription and stops if that blocks. Otherwise a
     * normal play goes through the parental checks, while a next-video switch skips them and goes
     * straight to checkContinueWatch.
     */
    private fun checkPlaybackPermissions() {
        lifecycleScope.launch {
            delay(2000)
            // The coroutine can resume after the view state has changed; when binding is null the
            // UI reset is skipped.
            if (binding == null) return@launch
            setLoadingPlayButton(false)
            setLoadingVisibility(false)
        }
        // A missing status counts as not subscribed.
        val isSubscription = mViewModel.mSubscriptionStatusLiveData.value == true
        if (checkSubscriptionStatus(isSubscription)) return
        if (!mIsPlayNextVideo) {
            checkParentalControl()
        } else {
            checkContinueWatch()
        }
    }

    /**
     * 检测订阅
     */
    private fun checkSubscriptionStatus(isSubscription: Boolean): Boolean {

        // Only content whose permission is 1 needs a subscription; a null detail or permission
        // counts as not needing one. The function returns true when playback must stop.
        val canCheckSubscription = mViewModel.mDetailLiveData.value?.let {
            (it.permission?.toInt() == 1)
        } ?: false

        if (!isSubscription && canCheckSubscription) {
            // For these partner variants with seamless login, unsubscribed users are sent to the
            // profile's subscription page; everyone else gets a toast. Either way the caller
            // stops.
            if ((PartnerHelper.getVariant() == Variant.FIRST_MEDIA
                        || PartnerHelper.getVariant() == Variant.MPS
                        || PartnerHelper.getVariant() == Variant.VNT
                        || PartnerHelper.getVariant() == Variant.USEE)
                && PartnerHelper.isSeamlessLogin() == true
            ) {
                val profileFragment = ProfileFragment()
                val bundle = Bundle()
                bundle.putBoolean("jump_to_subscription_page", true)
                profileFragment.arguments = bundle
                this@ContentDetailFragment.navigateToSecondaryPage(profileFragment)
            } else {
                ToastUtils.showLong(getString(R.string.subscription_tip))
            }
            return true
        }
        return false
    }

    /**
     * Decides which gate dialog, if any, comes before playback. Every path that allows playing
     * ends in checkContinueWatch, either directly or from a dialog callback, and does nothing
     * without a loaded detail.
     */
    private fun checkParentalControl() {
        val detailBean = mDetailContentBean ?: return

        // A missing config value falls back to 1, which counts as parental control enabled.
        val parentalControl = ConfigRepository.getAppParam()?.data?.attributes?.response?.attributes?.parentalControl
            ?: 1

        //家长控制开关是否开启
        val isParentalControlEnable = parentalControl == 1

        //成人内容的年龄
        val minAge = detailBean.parser().ageLimitInt.exceptNull()

        //开启了PIN且档案的最低年龄不大于内容的年龄限制时，需要输入PIN
        val isParentalLockEnabled = mViewModel.mProfileLiveData.value?.is_pin_enabled.exceptNull() &&
                mViewModel.mProfileLiveData.value?.min_age.exceptNull() <= minAge

        LogUtils.d(TAG, "is_pin_enabled ${mViewModel.mProfileLiveData.value?.is_pin_enabled.exceptNull()}")
        LogUtils.d(TAG, "profile min_age ${mViewModel.mProfileLiveData.value?.min_age.exceptNull()}")
        LogUtils.d(TAG, "profile age:${mViewModel.mProfileLiveData.value?.birthday.getAge()}")
        if (detailBean.age_ratings?.size.exceptNull() > 0) {
            LogUtils.d(TAG, "content min_age $minAge")
        } else {
            LogUtils.d(TAG, "content no min_age")
        }

        // Profile with no birthday and no seamless login. For country "id", adult content gets a
        // disclaimer whose confirmation continues, and other content continues directly. Elsewhere
        // a parental lock dialog with an empty callback is shown and nothing continues from here.
        if (mViewModel.mProfileLiveData.value?.birthday.isNullOrEmpty() &&
            PartnerHelper.isSeamlessLogin() != true
        ) {

            //印尼特殊处理
            if (ConfigRepository.getAppCountryId() != null && ConfigRepository.getAppCountryId() == "id") {
                if (detailBean.countryAgeRating?.is_adult == "1") {
                    AdultBlockDialogFragment(layoutType = AdultBlockDialogFragment.ADULT_DISCLAIMER) {
                        checkContinueWatch()
                    }.show(parentFragmentManager)
                } else {
                    checkContinueWatch()
                }
            } else {
                ParentalLockDialogFragment(1) { }.show(parentFragmentManager)
            }

        } else {

            // Parental control off and adult content. Seamless login gets the disclaimer.
            // Otherwise a profile under the legal age is blocked outright and older ones get the
            // disclaimer. Each branch returns, so the PIN check below is not reached.
            if (!isParentalControlEnable && detailBean.countryAgeRating?.is_adult == "1") {
                if (PartnerHelper.isSeamlessLogin() == true) {
                    AdultBlockDialogFragment(layoutType = AdultBlockDialogFragment.ADULT_DISCLAIMER) {
                        checkContinueWatch()
                    }.show(parentFragmentManager)
                    return
                } else {
                    //年龄小于法定年龄时直接拦截
                    val age = mViewModel.mProfileLiveData.value?.birthday.getAge()
                    if (age < ConfigRepository.getAppLegalAge()) {
                        AdultBlockDialogFragment().show(parentFragmentManager)
                        return
                    } else {
                        AdultBlockDialogFragment(layoutType = AdultBlockDialogFragment.ADULT_DISCLAIMER) {
                            checkContinueWatch()
                        }.show(parentFragmentManager)
                        return
                    }
                }
            }

            // Profile age from the birthday, compared with the app's legal age.
            val age = mViewModel.mProfileLiveData.value?.birthday.getAge()

            //成人内容且年龄小于法定年龄时，直接拦截播放
            if (isParentalControlEnable && detailBean.countryAgeRating?.is_adult == "1" && (age < ConfigRepository.getAppLegalAge() && PartnerHelper.isSeamlessLogin() != true)) {
                // With parental control on, adult content, an age under the legal age and no
                // seamless login, the blocking dialog is shown with no way to continue.
                AdultBlockDialogFragment().show(parentFragmentManager)
                return
            }

            // Example: PIN enabled, profile min_age 13, content age limit 18: 13 <= 18, so the PIN
            // is asked and only a correct entry continues. With a profile min_age of 21, no PIN is
            // asked.
            if (isParentalControlEnable && isParentalLockEnabled) {
                PinDialogFragment(
                    goTo = 2,
                    onPINConfirmed = { isSuccess, _ ->
                        if (isSuccess) {
                            checkContinueWatch()
                        }
                    })
                    .show(parentFragmentManager)
            } else {
                checkContinueWatch()
            }
        }

    }

    /**
     * Picks the start point. A positive mTimePositionSecond opens the player there. Otherwise the
     * first continue-watch result prompts start over or resume, and with no result the player
     * opens from the start.
     */
    private fun checkContinueWatch() {
        if (mTimePositionSecond.exceptNull() > 0) {
            val detailBean = mDetailContentBean
            if (detailBean != null) {
                this@ContentDetailFragment.navigateToPlayer(
                    contentId = detailBean.contentId,
                    contentType = detailBean.contentType,
                    timePositionSecond = mTimePositionSecond,
                    ageRating = detailBean.countryAgeRating,
                    bugLogo = detailBean.bug_logo
                )
            }
        } else {
            val continueWatchBean = mViewModel.mContinueWatchLiveData.value
            if (continueWatchBean != null && !continueWatchBean.results.isNullOrEmpty()) {
                // Only the first result is used for the resume position.
                continueWatchBean.results?.get(0)?.let { result ->
                    showConWatchPopup(result.time_position.exceptNull())
                }
            } else {
                val detailBean = mDetailContentBean
                if (detailBean != null) {
                    this@ContentDetailFragment.navigateToPlayer(
                        contentId = detailBean.contentId,
                        contentType = detailBean.contentType,
                        ageRating = detailBean.countryAgeRating,
                        bugLogo = detailBean.bug_logo
                    )
                }
            }
        }
        // Cleared on every branch so the next detail load does not start playback checks on its
        // own; mTimePositionSecond is left as it is.
        mIsPlayNextVideo = false
    }

    /**
     * When the player returns the next-video code with data, this page switches to the new content
     * id and reloads. mContentType and mSeriesTitle stay from the current item. The start position
     * becomes 0 and next-video mode is set, so the detail observer goes straight to the permission
     * check and the parental checks are skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /**
         * 播放器内部视频发生变动，进行视频切换
         */
        if (resultCode == PlayerFragment.RESULT_CODE_PLAY_NEXT_VIDEO) {
            data?.let {
                mIsPlayNextVideo = true
                mTimePositionSecond = 0
                mContentId = it.getStringExtra("content_id")
                requestContentDetail()
            }
        }
    }

    /**
     * The favorite button from the first row; null when that row is not laid out or is not a
     * description row.
     */
    override fun getFavoriteButton(): MolaButtonView? =
        (mViewBinding.rvVideoDetail.findViewHolderForLayoutPosition(0) as? ContentDescriptionViewHolder)?.viewBinding?.mbvFavorite

    /**
     * Removes the lifecycle-free observer, which would otherwise outlive the view, and stops the
     * adapter's countdown timer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.mRecommendVideosLiveData.removeObserver(recommendVideosObserver)
        mContentDetailAdapter.stopCountDownTimer()
    }

}
