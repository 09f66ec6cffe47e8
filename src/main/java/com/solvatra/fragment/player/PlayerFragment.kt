/*
 * Plays one content item in the player screen, starting with an age-rating slate whose countdown
 * timer must finish before playback is requested. initData reads the fragment arguments and starts
 * the slate. The timer's onFinish shows the on-video overlays and asks the view model for playback
 * detail. The playback observer hands the Widevine stream and license URLs to the player manager,
 * starts the continue-watch loop and starts analytics tracking. Player callbacks drive the
 * next-video recommendation card near the end and the end-of-play decision. onDestroyView stops
 * tracking, posts a final continue-watch update and releases the player.
 */
package com.solvatra.fragment.player

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.drarevik.biz_player.listener.MolaPlayerListener
import com.drarevik.biz_player.manager.IPlayerManager
import com.drarevik.biz_player.manager.PlayerManager
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt.exceptEmpty
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_base.ext.LogUtilsExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.NetworkUtil
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.analyze.sentry.SentryEventName
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.content.AgeRating
import com.drarevik.module_mola_api.content.BugLogo
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.content.content_reader.BaseContentDetailParser
import com.solvatra.MyApplication
import com.solvatra.R
import com.solvatra.activity.PlayerActivity
import com.solvatra.databinding.PlayerFragmentBinding
import com.solvatra.dialog.MolaDialogFragment
import com.solvatra.extension.fadeInAndOut
import com.solvatra.extension.slideEnterExitLeft
import com.solvatra.util.SettingUtils
import com.solvatra.viewModel.PlayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PlayerFragment : BaseVbFragment<PlayerFragmentBinding, PlayerViewModel>() {

    companion object {
        /**
         * Tick interval for the rating slate countdown, so the slate text updates once per second.
         */
        private const val COUNTDOWN_INTERVAL_VIDEO_START = 1000L
        /**
         * The recommendation card appears once 11 seconds or less remain, compared as 11 * 1000 =
         * 11000 milliseconds.
         */
        private const val COUNT_DOWN_PLAY_NEXT_VIDEO = 11
        /**
         * Result code set on the host activity together with content_id and content_type extras,
         * so the caller can open the next item.
         */
        const val RESULT_CODE_PLAY_NEXT_VIDEO = 10001
        /**
         * Ten seconds between periodic continue-watch posts.
         */
        const val INTERVAL_POST_CONTINUE_WATCH = 10 * 1000L
    }

    private var contentType: String? = null
    private var contentId: String? = null
    private var isFree: Boolean? = null
    /**
     * This is the start position passed to the player after being multiplied by 1000, and it is
     * overwritten with the player position when the user retries.
     */
    private var timePositionSecond: Int? = null
    private var ageRating: AgeRating? = null
    private var bugLogo: BugLogo? = null
    /**
     * Timer for the rating slate; onDestroyView cancels it so that onFinish cannot request
     * playback after the view is gone.
     */
    private var mCdt: CountDownTimer? = null
    /**
     * This is true between onResume and onPause, and the continue-watch loop posts only while it
     * is true.
     */
    private var mIsPageShow: Boolean = false
    /**
     * Holds the one running continue-watch loop; postContinueWatchLooper cancels the old job
     * before launching a new one.
     */
    private var mContinueWatchLooperJob: Job? = null
    /**
     * Stays DEFAULT until the recommendation card opens. It becomes CLOSED once the user dismisses
     * the card, which stops the card from showing again and blocks auto play of the next item.
     */
    private var mVideoPlayNextState = VideoPlayNextState.STATE_DEFAULT

    /**
     * Created on first access and bound to the binding's playerView, so the first access has to
     * come after the view binding exists.
     */
    val mPlayerManager: IPlayerManager by lazy {
        PlayerManager(this, mViewBinding.playerView)
    }

    override fun initView() {
        super.initView()
        // Makes the loading overlay transparent so the player area shows through while playback
        // detail loads.
        mLoadingView?.setBackgroundColor(resources.getColor(com.drarevik.biz_player.R.color.transparent))

        // The retry button names itself as its focus target in all four directions, so D-pad input
        // cannot move focus off it while the error blocker is visible.
        mViewBinding.mbvRetry.nextFocusUpId = mViewBinding.mbvRetry.id
        mViewBinding.mbvRetry.nextFocusDownId = mViewBinding.mbvRetry.id
        mViewBinding.mbvRetry.nextFocusLeftId = mViewBinding.mbvRetry.id
        mViewBinding.mbvRetry.nextFocusRightId = mViewBinding.mbvRetry.id
    }

    override fun initData() {
        arguments?.let { bundle ->
            contentType = bundle.getString("content_type")
            contentId = bundle.getString("content_id")
            // getBoolean yields false when the key is missing, so a bundle without is_free
            // requests playback as not free.
            isFree = bundle.getBoolean("is_free")
            // A missing key gives 0, which starts playback from the beginning.
            timePositionSecond = bundle.getInt("time_position_second", 0)
            ageRating = bundle.getParcelable("age_rating")
            bugLogo = bundle.getParcelable("BUG_LOGO")
        }
        // Starts the slate and its timer; playback is requested only when that timer finishes.
        showRatingView()
    }

    /**
     * Fills the slate with either the rating image or the rating name, then starts the countdown
     * that leads into playback.
     */
    private fun showRatingView() {
        ageRating?.let { ageInfo ->
            if (!ageInfo.image_url.isNullOrEmpty()) {
                //Handle show view rating
                mViewBinding.incRating.tvRatingImage.visibility = View.VISIBLE
                mViewBinding.incRating.tvRatingTitle.visibility = View.GONE
                mViewBinding.incRating.tvRatingImage.loadByGlide(ageInfo.image_url)
                //Handle show view on title rating
                if (ConfigRepository.ratingDurationOnVideo != 0) {
                    mViewBinding.wrapperBadgeRating.visibility = View.GONE
                    mViewBinding.ivBadgeRating.visibility = View.VISIBLE
                    mViewBinding.ivBadgeRating.loadByGlide(ageInfo.image_url)
                }
            } else {
                mViewBinding.incRating.tvRatingImage.visibility = View.GONE
                mViewBinding.incRating.tvRatingTitle.visibility = View.VISIBLE
                mViewBinding.incRating.tvRatingTitle.text = ageInfo.name
                //Handle show view on title rating
                if (ConfigRepository.ratingDurationOnVideo != 0) {
                    mViewBinding.wrapperBadgeRating.visibility = View.VISIBLE
                    mViewBinding.ivBadgeRating.visibility = View.GONE
                    mViewBinding.tvRatingBadge.text = ageInfo.name
                }
            }
            mViewBinding.incRating.tvRatingDescription.text = ageInfo.description
        }

        //Countdown show wrapper
        mCdt = object : CountDownTimer((ConfigRepository.ratingSlateCountdown + 1) * 1000L, COUNTDOWN_INTERVAL_VIDEO_START) {
            override fun onTick(millisUntilFinished: Long) {
                // The skip button appears when the whole seconds left equal ratingSlateCountdown
                // minus skipRatingSlateOnSecond. With values 5 and 2, it appears once
                // millisUntilFinished / 1000 reaches 3.
                if ((millisUntilFinished / 1000).toInt() == (ConfigRepository.ratingSlateCountdown.minus(ConfigRepository.skipRatingSlateOnSecond))) {
                    if (ConfigRepository.skipRatingSlateEnable) {
                        mViewBinding.incRating.mbvSkip.visibility = View.VISIBLE
                        mViewBinding.incRating.mbvSkip.requestFocus()
                        mViewBinding.incRating.mbvSkip.setOnClickListener {
                            // CountDownTimer.cancel does not call onFinish, so it is called by
                            // hand to move straight on to playback.
                            mCdt?.cancel()
                            mCdt?.onFinish()
                        }
                    }
                }
                // With no rating, the first tick ends the timer, so the slate is skipped and
                // playback is requested right away.
                if (ageRating != null) {
                    mViewBinding.incRating.tvRatingVideoStart.text =
                        String.format(getString(R.string.rating_video_start), millisUntilFinished / 1000)
                } else {
                    mCdt?.cancel()
                    mCdt?.onFinish()
                }
            }

            // Hides the slate, starts the overlays, then requests playback detail.
            override fun onFinish() {
                mViewBinding.incRating.wrapperRating.visibility = View.GONE
                showVideoStartView()
                getPlayBackDetail()
            }
        }.start()
    }

    private fun showVideoStartView() {
        val ageRatingDurationOnVideo = ConfigRepository.ratingDurationOnVideo
        // The badge and line animate for ratingDurationOnVideo seconds; for example, a value of 4
        // passes 4000 ms.
        if (ageRating != null && ageRatingDurationOnVideo > 0) {
            mViewBinding.tvRatingBadge.slideEnterExitLeft(requireContext(), ageRatingDurationOnVideo * 1000L)
            mViewBinding.vLine.fadeInAndOut(0L, 500L, ageRatingDurationOnVideo * 1000L)
            mViewBinding.ivBadgeRating.slideEnterExitLeft(requireContext(), ageRatingDurationOnVideo * 1000L)
        }

        bugLogo?.let {
            mViewBinding.ivBugLogo.visibility = View.VISIBLE
            mViewBinding.ivBugLogo.loadByGlide(it.image_url)
        }
    }

    private fun getPlayBackDetail() {
        // Returns without showing loading when either identifier is missing, which leaves nothing
        // to request.
        if (contentType.isNullOrEmpty() || contentId.isNullOrEmpty()) {
            Log.d(this::class.java.simpleName, "Need ContentBean to init. contentId = {$contentId}, contentType = {$contentType}")
            return
        }

        setLoadingVisibility(true)
        // Both values were checked as non-empty just above; the result arrives through the
        // mDetailData and mPlaybackData observers.
        mViewModel.requestPlaybackDetail(contentType!!, contentId!!, isFree.exceptNull())
    }

    override fun onDestroyView() {
        // Stops playback before the stop-tracking call reads the position.
        mPlayerManager.playerView.player?.playWhenReady = false
        // The stop-tracking call is made only when both detail and playback data were loaded,
        // since it needs both.
        if (mViewModel.mDetailData.value != null && mViewModel.mPlaybackData.value != null) {
            AnalyzeRepository.getInstance().stopTrackPlaying(
                mViewModel.mDetailData.value!!, mViewModel.mPlaybackData.value!!, mPlayerManager.position.toInt()
            )
        }

        // The loop is cancelled first so it cannot post after the final update, which passes the
        // player status and a true flag.
        mContinueWatchLooperJob?.cancel()
        mViewModel.postPlayerContinueWatch(contentId!!, contentType!!, mPlayerManager.position, mPlayerManager.playerStatus, true)
        // Releases the player, then cancels the slate timer.
        mPlayerManager.release()
        mCdt?.cancel()
        super.onDestroyView()
    }

    override fun initObserve() {
        super.initObserve()

        //Observe value on Parser
        mViewModel.mDetailData.observe(this) {
            // A live item also shows the live label; the title is set from the parsed detail
            // either way.
            if (it.isLiveNow()) {
                mViewBinding.lblLive.visibility = View.VISIBLE
            }
            setUpPlayerUIData(it.parser())
        }

        //Observe value on Playback
        mViewModel.mPlaybackData.observe(this) {
            //Handle show view case exceed limit streaming
            if (it.message == "Exceeded concurrent stream limit") {
                showSessionRestrictionBlocker()
                return@observe
            }

            // Show the error message returned with the playback data
            val errorResponse = it.message
            // Any other non-empty message shows the error blocker with an empty detail line and no
            // error code.
            if (!errorResponse.isNullOrEmpty()) {
                showErrorUI(errorResponse, "")
                return@observe
            }

            mViewBinding.playerView.visibility = View.VISIBLE
            // The stream and license URLs are both read from the Widevine part of the DRM
            // attributes.
            val streamUrl = it.attributes?.drm?.widevine?.streamUrl.exceptEmpty()
            val licenseUrl = it.attributes?.drm?.widevine?.licenseUrl.exceptEmpty()
            // The start position is converted from seconds to milliseconds, for example 90 becomes
            // 90000. An empty list is passed when there are no subtitles.
            mPlayerManager.setPlaybackUrl(
                playbackUrl = streamUrl.exceptNull(),
                licenseUrl = licenseUrl,
                timePositionMs = (timePositionSecond.exceptNull() * 1000).toLong(),
                subtitles = it.attributes?.subtitles ?: listOf(),
                isLive = mViewModel.mDetailData.value?.isLiveNow() == true
            )
            // The loop restarts on every playback delivery, including deliveries after a retry.
            postContinueWatchLooper()
            //Call tracking start playing
            AnalyzeRepository.getInstance().startTrackPlaying(
                contentBean = mViewModel.mDetailData.value!!,
                playbackUrlBean = mViewModel.mPlaybackData.value!!,
                isFavourite = mViewModel.mFavouriteData.value.exceptNull(),
                initSubtitleLanguage = mViewModel.mPlaybackData.value?.attributes?.subtitles?.firstOrNull()?.country.exceptNull(),
                player = mViewBinding.playerView.player as ExoPlayer
            )
        }

        mViewModel.mNextContentBeanLiveData.observe(this) {
            // Null values are ignored, so the card keeps whatever it showed before.
            if (it == null) return@observe

            //bind data for view recommendation video
            mViewBinding.incRecommendationVideo.run {
                tvRecommendationTitle.text = it.title
                tvRecommendationDescription.text = it.description
                ivRecommendationImage.loadByGlide(it.cover_landscape)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Position updates feed the recommendation card, the end of playback goes to onPlayEnded,
        // and errors go to the error blocker.
        mPlayerManager.setMolaPlayerListener(object : MolaPlayerListener {
            override fun onPlayerPositionUpdated(position: Long, duration: Long) {
                checkAutoPlayPop(position, duration)
            }

            override fun onPlayerEnded() {
                onPlayEnded()
            }

            override fun onPlayerError(error: PlaybackException) {
                LogUtils.d(
                    LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this),
                    "error code:${error.errorCode}--error name:${error.errorCodeName}--error message:${error.message}"
                )
                // The detail line puts the decimal error code after the text E0x. For example,
                // code 2001 gives "(Error: E0x2001)", and showErrorUI also checks for this code.
                showErrorUI(error.message.exceptNull(), "(Error: E0x${error.errorCode})", error.errorCode)
            }

            override fun onPlayerReady() {
            }
        })

        mViewBinding.incRecommendationVideo.apply {
            // Setting CLOSED hides the card for the rest of the session, and onPlayEnded then
            // finishes instead of playing the next item.
            mbvRecommendationCancel.setOnClickListener {
                mVideoPlayNextState = VideoPlayNextState.STATE_CLOSED
                wrapperRecommendationVideo.visibility = View.GONE
            }
            mbvRecommendationPlay.setOnClickListener {
                // Goes through the same end-of-play rules as a natural end.
                onPlayEnded()
            }
        }
    }

    private fun showErrorUI(desError: String, detailError: String, errorCode: Int? = null) {
        // Nothing is shown until detail data exists, because the title comes from it.
        val dataDetailBean = mViewModel.mDetailData.value ?: return

        mViewBinding.playerView.visibility = View.GONE
        mViewBinding.tvTitleError.text = dataDetailBean.title
        // The given messages are shown only when the network is available, the app reports it is
        // connected, and the code is neither 2001 nor 2002. Otherwise the no-internet texts
        // replace them.
        if (NetworkUtil.isNetworkAvailable(requireContext()) && MyApplication.isConnected && errorCode != 2001 && errorCode != 2002) {
            mViewBinding.tvDescError.text = desError
            mViewBinding.tvDetailError.text = detailError
        } else {
            mViewBinding.tvDescError.setText(R.string.no_internet_title)
            mViewBinding.tvDetailError.setText(R.string.no_internet_description)
        }

        mViewBinding.mbvRetry.setOnClickListener {
            mViewBinding.wrapperBlockerError.visibility = View.GONE
            // Stores the current player position in timePositionSecond, which the next playback
            // delivery multiplies by 1000.
            timePositionSecond = mPlayerManager.position.toInt()
            getPlayBackDetail()
        }
        mViewBinding.wrapperBlockerError.visibility = View.VISIBLE
        mViewBinding.mbvRetry.requestFocus()
    }

    private fun onPlayEnded() {
        // Episodes play the next item only when auto play is on, this is not the last episode of
        // the last season, and the card was not closed. Movies and live replays need only auto
        // play and an open card. Every other type finishes the activity.
        when {
            ContentType.episodes == contentType && SettingUtils.isAutoPlay() && !mViewModel.isLastSeasonLastEpisode
                    && mVideoPlayNextState != VideoPlayNextState.STATE_CLOSED ->
                run { playNextVideo() }

            ContentType.movies == contentType || ContentType.LIVE_REPLAY == contentType ->
                if (SettingUtils.isAutoPlay() && mVideoPlayNextState != VideoPlayNextState.STATE_CLOSED) {
                    run { playNextVideo() }
                } else run { requireActivity().finish() }

            else -> requireActivity().finish()
        }
    }

    private fun playNextVideo() {
        val nextContentBean = mViewModel.mNextContentBeanLiveData.value
        val activity = requireActivity()
        // A result is set only when a next item exists; the activity finishes either way, so a
        // missing next item just closes the player.
        if (nextContentBean != null) {
            val intent = Intent()
            intent.putExtra("content_id", nextContentBean.contentId)
            intent.putExtra("content_type", nextContentBean.content_type)
            activity.setResult(RESULT_CODE_PLAY_NEXT_VIDEO, intent)
        }
        activity.finish()
    }

    private fun checkAutoPlayPop(position: Long, duration: Long) {
        if (!SettingUtils.isAutoPlay()) return
        // Trailers and live programs never show the recommendation card.
        if (ContentType.trailers == contentType || ContentType.LIVE_PROGRAMS == contentType) return

        // Position and duration are treated as milliseconds here. For example, a duration of
        // 600000 and a position of 592500 leave 7500, which is at most 11000, so the button shows
        // 7.
        val counter = duration - position
        val nextContentBean = mViewModel.mNextContentBeanLiveData.value
        if (counter <= (COUNT_DOWN_PLAY_NEXT_VIDEO * 1000) && nextContentBean != null && mVideoPlayNextState != VideoPlayNextState.STATE_CLOSED) {
            mVideoPlayNextState = VideoPlayNextState.STATE_OPEN
            mViewBinding.incRecommendationVideo.mbvRecommendationPlay.setText(
                String.format(getString(R.string.player_recommendation_countdown), (counter / 1000).toInt()))
            // Focus is requested only when the card first becomes visible, so later updates do not
            // keep taking focus.
            if (mViewBinding.incRecommendationVideo.wrapperRecommendationVideo.visibility != View.VISIBLE) {
                mViewBinding.incRecommendationVideo.wrapperRecommendationVideo.visibility = View.VISIBLE
                mViewBinding.incRecommendationVideo.mbvRecommendationPlay.requestFocus()
            }
        }
    }

    /**
     * Handle post timestamp to server
     */
    private fun postContinueWatchLooper() {
        // Launched in lifecycleScope, the loop posts immediately and then every 10 seconds, but
        // skips each post while the page is not shown.
        mContinueWatchLooperJob?.cancel()
        mContinueWatchLooperJob = lifecycleScope.launch {
            while (isActive) {
                if (mIsPageShow) {
                    mViewModel.postPlayerContinueWatch(contentId!!, contentType!!, mPlayerManager.position)
                }
                delay(INTERVAL_POST_CONTINUE_WATCH)
            }
        }
    }

    override fun onResume() {
        // Set before super so the loop can post again as soon as the page resumes.
        mIsPageShow = true
        super.onResume()
    }

    override fun onPause() {
        mIsPageShow = false
        super.onPause()
        // Pauses the player whenever the fragment is paused.
        mPlayerManager.playWhenReady(false)
    }

    /**
     * Errors reported through the base class always show the no-internet texts, and nothing is
     * shown until detail data has loaded.
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        showErrorUI(
            getString(R.string.no_internet_title),
            getString(R.string.no_internet_description)
        )
    }

    private fun setUpPlayerUIData(contentDetailReader: BaseContentDetailParser) {
        // Only the title is taken from the parsed detail.
        mViewBinding.playerView.titleTextView.text = contentDetailReader.title
    }

    /**
     * Exposes the player's control view to callers outside the fragment.
     */
    val controller: StyledPlayerControlView
        get() = mViewBinding.playerView.controller

    /**
     * Tracks the recommendation card: DEFAULT before it opens, OPEN while it shows, and CLOSED
     * after the user dismisses it.
     */
    private enum class VideoPlayNextState {
        STATE_DEFAULT,
        STATE_CLOSED,
        STATE_OPEN
    }

    /**
     *  handle show wrapper error on stream > limit
     */
    private fun showSessionRestrictionBlocker() {
        // The OK button dismisses the dialog and goes back only when the host is a PlayerActivity.
        val subFragment = MolaDialogFragment.newInstance()
        subFragment.setTitle(R.string.all_common_fail)
        subFragment.setDescription(R.string.all_restriction_blocker_description)
        subFragment.setBackToPreviousPage(true)
        subFragment.setPrimaryButton(R.string.all_ok, {
            subFragment.dismiss()
            activity.also {
                if (it is PlayerActivity) {
                    it.onBackPressed()
                }
            }
        })
        subFragment.showDialog(childFragmentManager, true)
        // A fixed description is sent with the Sentry event as additional info.
        val mEventParam = "User session on your LUMORA has exceeded its limit."
        AnalyzeRepository.getInstance().sendSentryEvent(
            eventName = SentryEventName.SOMETHING_WENT_WRONG,
            additionalInfo1 = mEventParam
        )
    }
}
