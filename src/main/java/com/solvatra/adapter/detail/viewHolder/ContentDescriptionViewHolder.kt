/*
 * Fills the header section of a content detail screen from a ContentBean: titles, duration, genre,
 * age rating, cast row and a description that is cut down when long. It also drives either a play
 * panel with favourite and episode buttons, or, for a live program whose start is still ahead, a
 * reminder panel with a countdown. bind stores the bean and then runs three steps in order: wiring
 * the listeners, filling views and visibility, and fixing D-pad focus links. Favourite and
 * reminder state arrive through LiveData observers that are registered once per fragment view
 * lifecycle and read the latest bound bean. The countdown is one CountDownTimer kept in cdt, which
 * stopCountDownTimer cancels.
 */
package com.solvatra.adapter.detail.viewHolder

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_base.ext.LogUtilsExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.favourite.FavouriteBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.CastsItemAdapter
import com.solvatra.databinding.ItemContentDescriptionBinding
import com.solvatra.fragment.detail.ContentDetailFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.navigation.navigateToLogin
import com.solvatra.viewModel.ContentDetailViewModel
import com.solvatra.widget.recycleView.CenterLinearLayoutManager
import java.util.concurrent.TimeUnit

/**
 * All three constructor collaborators are nullable and are used only through safe calls. When one
 * is absent, its actions do nothing: with no fragment, no observers are registered and no login
 * navigation happens, and with no view model, no favourite or reminder requests are made.
 */
class ContentDescriptionViewHolder(
    val parent: ViewGroup,
    private val contentDetailListener: ContentDetailListener? = null,
    private val detailViewModel: ContentDetailViewModel? = null,
    private val contentDetailFragment: ContentDetailFragment? = null,
) :
    BaseViewHolder<ItemContentDescriptionBinding, ContentBean>(
        ItemContentDescriptionBinding::inflate,
        parent
    ) {
    /**
     * A description longer than this many characters is cut to exactly this length and given a
     * read-more suffix in setUpDescription. A description of exactly 212 characters is shown
     * whole.
     */
    private val MAX_CHAR_3_LINES = 212
    private val MAX_CHAR_2_LINES = 120

    /**
     * Holds the only running countdown. showReminderCountdown cancels the previous timer before it
     * replaces this one, so two timers never write to the same text view.
     */
    private var cdt: CountDownTimer? = null
    /**
     * Holds the latest value from mFavouriteLiveData. The favourite click treats the content as
     * already favourited, and sends a delete, only when both this field and the live value are
     * non-null.
     */
    private var mFavouriteBean: FavouriteBean? = null
    // The bean bound last, read by observers registered on an earlier bind.
    private var mBoundBean: ContentBean? = null
    /**
     * These three fields record the lifecycle owner that each group of observers was registered
     * with. A rebind under the same owner skips registration, so callbacks are not added twice. A
     * new fragment view lifecycle is a different owner, so the observers are registered again for
     * it.
     */
    private var mFavouriteObserverOwner: LifecycleOwner? = null
    private var mReminderObserverOwner: LifecycleOwner? = null
    private var mProfileObserverOwner: LifecycleOwner? = null

    /**
     * Created on first access, which happens in initRecycleView during init, so the adapter exists
     * before any bind.
     */
    private val mCastsItemAdapter: CastsItemAdapter by lazy {
        CastsItemAdapter(contentDetailListener)
    }

    /**
     * Runs once per holder, not on each bind. It sets the favourite button to the stroke-heart
     * default look and makes wrapperPlay visible, so the first bind takes the play-panel branch
     * unless showReminderCountdown switches panels.
     */
    init {
        viewBinding.root.context.getDrawable(R.drawable.ic_love_stroke)
            ?.let { viewBinding.mbvFavorite.setImageLeft(it) }
        viewBinding.mbvFavorite.setTintColorSelected(android.R.color.black)
        viewBinding.mbvFavorite.setState(MolaButtonView.STATE.DEFAULT.VALUE)
        viewBinding.mbvPengingat.setTintColorSelected(android.R.color.black)

        viewBinding.wrapperPlay.visibility = View.VISIBLE

        initRecycleView()
    }

    /**
     * Sets up the cast list as a horizontal row whose layout manager overrides focus search at
     * both ends of the row.
     */
    private fun initRecycleView() {
        val mLayoutManager = object : CenterLinearLayoutManager(
            viewBinding.rvCastList.context, LinearLayoutManager.HORIZONTAL, false
        ) {
            // Pressing right on the last item returns the focused view itself, so focus stays put.
            // For example, with 5 cast items, pressing right at position 4 keeps focus there.
            // Pressing left on item 0 sends focus to the side bar, but only when the host activity
            // is a MainActivity. Every other case uses the default search.
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                if (direction == View.FOCUS_RIGHT) {
                    if (getPosition(focused) == itemCount - 1) return focused
                } else if (direction == View.FOCUS_LEFT) {
                    if (getPosition(focused) == 0) {
                        val mainActivity = contentDetailFragment?.activity
                        if (mainActivity is MainActivity) return mainActivity.sideBarFocusView
                    }
                }
                return super.onInterceptFocusSearch(focused, direction)
            }
        }
        viewBinding.rvCastList.layoutManager = mLayoutManager
        viewBinding.rvCastList.adapter = mCastsItemAdapter
        // With no item animator, replacing the list through setData shows the new items without
        // change animations.
        viewBinding.rvCastList.itemAnimator = null
    }

    /**
     * mBoundBean is set first so that observers registered on an earlier bind already see this
     * bean when they fire. updateFocus runs last because it reads wrapperReminder visibility,
     * which initData may change through showReminderCountdown.
     */
    override fun bind(data: ContentBean) {
        mBoundBean = data
        initEvent(data)
        initData(data)
        updateFocus(data)
    }

    /**
     * Each field is applied only when it is non-null. When it is null, the view keeps whatever
     * text and visibility it already had.
     */
    private fun initData(data: ContentBean) {
        data.seriesTitle?.let { title ->
            viewBinding.tvTitleSeries.text = title
            viewBinding.tvTitleSeries.visibility = View.VISIBLE
        }

        data.title?.let { title ->
            viewBinding.tvTitleVideo.text = title
        }
        data.duration?.let { time ->
            viewBinding.tvTimeVideo.visibility = View.VISIBLE
            // duration is treated as minutes and converted to milliseconds. For example, 90
            // becomes 90 * 60 * 1000 = 5,400,000 ms before it is formatted.
            viewBinding.tvTimeVideo.text = TimeUtils.getDurationString(time * 60 * 1000)
        }

        //Genre
        data.genre?.let { arrString ->
            viewBinding.tvGenreVideo.visibility = View.VISIBLE
            // A genre list of ["Drama", "Action"] is shown as "Drama - Action".
            viewBinding.tvGenreVideo.text = TextUtils.join(" - ", arrString)
        }

        //Rating Image
        data.countryAgeRating?.let { countryAgeRating ->
            if (countryAgeRating.image_url.isNullOrEmpty()) {
                viewBinding.tvRatingVideo.visibility = View.VISIBLE
                viewBinding.tvRatingVideo.text = countryAgeRating.name
            } else {
                viewBinding.ivRatingVideo.visibility = View.VISIBLE
                viewBinding.ivRatingVideo.loadByGlide(
                    url = countryAgeRating.image_url
                )
            }
        }

        data.cast?.let { list ->
            viewBinding.tvCast.visibility = View.VISIBLE
            viewBinding.rvCastList.visibility = View.VISIBLE
            // toMutableList passes the adapter a new mutable copy rather than the bean's own list.
            mCastsItemAdapter.setData(list.toMutableList())
        }
        // The episode button appears only when the bean has a series playlist id, which is also
        // the id that its click sends to the listener.
        if (data.series_playlist_id != null) viewBinding.mbvLihatEpisode.visibility =
            View.VISIBLE


        //Pengingat
        data.contentType?.let { contentType ->
            if (contentType == ContentType.LIVE_PROGRAMS) {
                val matchStart = data.match_start
                val matchEnd = data.match_end

                if (!matchStart.isNullOrEmpty()) {
                    if (!matchEnd.isNullOrEmpty()) {
                        val timeStart =
                            TimeUtils.getTimeLongMillis(matchStart)
                        val timeEnd =
                            TimeUtils.getTimeLongMillis(matchEnd)
                        val timeNow = TimeUtils.getTimeInMillisNow()

                        // Both ends of the range are inclusive. For example, with a start of 10:00
                        // and an end of 12:00, the program counts as live at 10:00, at 11:00 and
                        // at 12:00, but not at 12:01.
                        if (timeStart <= timeNow && timeNow <= timeEnd) {
                            viewBinding.tvLiveNow.visibility = View.VISIBLE
                            viewBinding.mbvFavorite.visibility = View.GONE
                            viewBinding.tvCast.visibility = View.GONE
                            viewBinding.tvCastName.visibility = View.GONE
                        } else {
                            viewBinding.tvLiveNow.visibility = View.GONE
                        }
                    } else {
                        viewBinding.tvLiveNow.visibility = View.GONE
                    }
                } else {
                    viewBinding.tvLiveNow.visibility = View.GONE
                }

                // This check is separate from the live window and needs only match_start. If the
                // start is in the future, for example 90 seconds away, the countdown starts with
                // about 90,000 ms and switches the screen to the reminder panel.
                matchStart?.let { start ->
                    val startTimeDate =
                        TimeUtils.getTimeLongMillis(start)
                    val nowTime = TimeUtils.getTimeInMillisNow()
                    if (startTimeDate > nowTime) {
                        showReminderCountdown(startTimeDate)
                    }
                }
            } else {
                viewBinding.tvLiveNow.visibility = View.GONE
            }
        }

        // Runs after the countdown decision, because it chooses focus links from whichever panel
        // is now visible.
        setUpDescription(data)

        // The play-panel branch. For episodes, the favourite key is series_playlist_id; for
        // everything else it is contentId. If that key is null, no fetch is made and the button
        // never enters loading.
        if (viewBinding.wrapperPlay.isVisible) {
            viewBinding.mbvPlayVideo.requestFocus()
            observerFavorite(data)
            if (ProfileRepository.isLogin()) {
                var id: String? = null
                if (data.contentType == ContentType.episodes) {
                    id = data.series_playlist_id
                } else {
                    data.contentId?.let { contentId ->
                        id = contentId
                    }
                }
                id?.let {
                    viewBinding.mbvFavorite.setLoading(true)
                    detailViewModel?.getFavouriteById(id = it)
                }
            } else {
                // When logged out, no favourite fetch is made. The button stays in the outline
                // state set at construction, and the click sends the user to login.
                viewBinding.mbvFavorite.setLoading(false)
            }
        }

        // Reminders are always looked up by contentId, even for episodes, unlike favourites. When
        // logged out, observerProfile is registered so that a later login triggers the reminder
        // fetch.
        if (viewBinding.wrapperReminder.isVisible) {
            viewBinding.mbvPengingat.requestFocus()
            observerReminder()

            if (ProfileRepository.isLogin()) {
                viewBinding.mbvPengingat.setLoading(true)
                detailViewModel?.getReminderById(
                    id = data.contentId.exceptNull()
                )
            } else {
                observerProfile(data)
                viewBinding.mbvPengingat.setLoading(false)
            }
        }
    }

    /**
     * Registers three observers on the fragment's view lifecycle. The view model's favourite bean
     * is cached for the click handler. The view model's boolean state drives the button. The
     * repository-wide pair of (id, flag) is applied only when its id matches the bound content, so
     * a favourite changed elsewhere updates this button only for the same content.
     */
    private fun observerFavorite(bean: ContentBean) {
        if (viewBinding.mbvFavorite.isVisible) {
            contentDetailFragment?.viewLifecycleOwner?.let { lifecycleOwner ->
                // Observers are registered once per view lifecycle; later binds only update the bean.
                if (mFavouriteObserverOwner == lifecycleOwner) return@let
                mFavouriteObserverOwner = lifecycleOwner
                detailViewModel?.mFavouriteLiveData?.observe(lifecycleOwner) {
                    this.mFavouriteBean = it
                }
                detailViewModel?.mFavouriteStateLiveData?.observe(lifecycleOwner) {
                    updateFavoriteUi(it)
                }

                FavouriteRepository.favouriteLiveData.observe(lifecycleOwner) {
                    // Prefers the most recently bound bean, so an observer registered during an
                    // earlier bind checks the current content. It falls back to the bean captured
                    // at registration.
                    val bean = mBoundBean ?: bean
                    var id: String? = null
                    if (bean.contentType == ContentType.episodes) {
                        id = bean.series_playlist_id
                    } else {
                        bean.contentId?.let { contentId ->
                            id = contentId
                        }
                    }
                    // For example, the pair ("abc", true) while the bound key is "abc" switches
                    // the button to its favourited look. A pair for any other id is ignored.
                    if (id == it.first) updateFavoriteUi(it.second)

                }
            }
        }
    }

    /**
     * A reminder id that is null or empty means no active reminder. Any non-empty id means one is
     * set.
     */
    private fun observerReminder() {
        if (viewBinding.wrapperReminder.isVisible) {
            contentDetailFragment?.viewLifecycleOwner?.let { lifecycleOwner ->
                if (mReminderObserverOwner == lifecycleOwner) return@let
                mReminderObserverOwner = lifecycleOwner
                detailViewModel?.mReminderIdLiveData?.observe(lifecycleOwner) { id ->
                    updateReminderUi(!id.isNullOrEmpty())
                }
            }
        }
    }

    /**
     * Registered only on a bind made while logged out. Each later profile emission while logged in
     * starts a reminder lookup for the latest bound bean's contentId.
     */
    private fun observerProfile(bean: ContentBean) {
        if (viewBinding.wrapperReminder.isVisible) {
            contentDetailFragment?.viewLifecycleOwner?.let { lifecycleOwner ->
                if (mProfileObserverOwner == lifecycleOwner) return@let
                mProfileObserverOwner = lifecycleOwner
                ProfileRepository.profileLiveData.observe(lifecycleOwner) {
                    if (ProfileRepository.isLogin()) {
                        viewBinding.mbvPengingat.setLoading(true)
                        detailViewModel?.getReminderById(id = (mBoundBean ?: bean).contentId.exceptNull())
                    }
                }
            }
        }
    }

    /**
     * The set* calls replace the previous listeners on each bind. The lambdas capture this bind's
     * data, so clicks always act on the content bound last.
     */
    private fun initEvent(data: ContentBean) {
        viewBinding.mbvPlayVideo.setOnClickListener {
            contentDetailListener?.playVideo(data)
        }
        // Every button follows the same focus pattern: on focus it switches to the FOCUSED state,
        // asks the listener to scroll to position 0 and reports the view; on losing focus it
        // returns to DEFAULT.
        viewBinding.mbvPlayVideo.setOnFocusChangeListener { view, hasFocus: Boolean ->
            if (hasFocus) {
                viewBinding.mbvPlayVideo.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                contentDetailListener?.smoothScroll(0)
                contentDetailListener?.onFocusView(view)
            } else {
                viewBinding.mbvPlayVideo.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }

        viewBinding.mbvFavorite.setOnFocusChangeListener { view, hasFocus: Boolean ->
            if (hasFocus) {
                viewBinding.mbvFavorite.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                contentDetailListener?.smoothScroll(0)
                contentDetailListener?.onFocusView(view)
            } else {
                viewBinding.mbvFavorite.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }
        viewBinding.mbvFavorite.setOnClickListener {
            // The delete path needs both the live value and the cached bean. If the cached bean's
            // _id is null, the click does nothing. Otherwise the add path runs: it calls
            // addFavourite when logged in and navigates to login when not.
            if (detailViewModel?.mFavouriteLiveData?.value != null && mFavouriteBean != null) {
                mFavouriteBean?._id?.let { id ->
                    viewBinding.mbvFavorite.setLoading(true)

                    var episodeId: String? = null
                    if (data.contentType == ContentType.episodes) {
                        episodeId = data.series_playlist_id
                    } else {
                        data.contentId?.let { contentId ->
                            episodeId = contentId
                        }
                    }
                    // The contentId uses the same episode-versus-content key as the fetch, so
                    // repository updates can be matched against the bound bean in
                    // observerFavorite.
                    detailViewModel?.deleteFavourite(favouriteId = id, contentId = episodeId.exceptNull())
                }
            } else {
                if (ProfileRepository.isLogin()) {
                    var id: String? = null
                    if (data.contentType == ContentType.episodes) {
                        id = data.series_playlist_id
                    } else {
                        data.contentId?.let { contentId ->
                            id = contentId
                        }
                    }
                    id?.let {
                        viewBinding.mbvFavorite.setLoading(true)
                        detailViewModel?.addFavourite(contentId = it)
                    }
                } else {
                    contentDetailFragment?.navigateToLogin(false)
                }
            }
        }
        viewBinding.mbvLihatEpisode.setOnClickListener {
            contentDetailListener?.showAllEpisodes(data.series_playlist_id.exceptNull())
        }
        viewBinding.mbvLihatEpisode.setOnFocusChangeListener { view, hasFocus: Boolean ->
            if (hasFocus) {
                viewBinding.mbvLihatEpisode.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                contentDetailListener?.smoothScroll(0)
                contentDetailListener?.onFocusView(view)
            } else {
                viewBinding.mbvLihatEpisode.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }

        viewBinding.mbvPengingat.setOnFocusChangeListener { view, hasFocus: Boolean ->
            if (hasFocus) {
                viewBinding.mbvPengingat.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                contentDetailListener?.smoothScroll(0)
                contentDetailListener?.onFocusView(view)
            } else {
                viewBinding.mbvPengingat.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }
        viewBinding.mbvPengingat.setOnClickListener {
            // A null or empty reminder id means the click adds a reminder. That needs a login and
            // a non-null contentId, and without a login the user is sent to login. A non-empty id
            // means the click deletes that reminder.
            val reminderId = detailViewModel?.mReminderIdLiveData?.value
            if (reminderId.isNullOrEmpty()) {
                if (ProfileRepository.isLogin()) {
                    data.contentId?.let { contentId ->
                        viewBinding.mbvPengingat.setLoading(true)
                        detailViewModel?.addReminder(
                            contentId = contentId,
                            contentType = data.contentType.exceptNull(),
                        )
                    }
                } else {
                    contentDetailFragment?.navigateToLogin(false)
                }
            } else {
                viewBinding.mbvPengingat.setLoading(true)
                detailViewModel?.deleteReminder(id = detailViewModel.mReminderIdLiveData.value!!)
            }
        }
        viewBinding.mbvDaftarPengingat.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                viewBinding.mbvDaftarPengingat.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                contentDetailListener?.smoothScroll(0)
                contentDetailListener?.onFocusView(view)
            } else {
                viewBinding.mbvDaftarPengingat.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }
        viewBinding.mbvDaftarPengingat.setOnClickListener {
            // The reminder-list button is shown only while a reminder is active; updateReminderUi
            // toggles its visibility.
            contentDetailListener?.onReminderList()
        }

        // The full description opens on click. The view is focusable only when setUpDescription
        // has cut the text, so in practice the D-pad reaches this view only for long descriptions.
        viewBinding.tvDescriptionVideo.setOnClickListener {
            data.description?.let { description ->
                contentDetailListener?.showLongDescription(description)
            }
        }
        // Focus is shown by swapping the background, since this is a text view and has no button
        // state.
        viewBinding.tvDescriptionVideo.setOnFocusChangeListener { view, hasFocus: Boolean ->
            if (hasFocus) {
                viewBinding.tvDescriptionVideo.background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_video_detail_desc)
                contentDetailListener?.smoothScroll(0)
                contentDetailListener?.onFocusView(view)
            } else {
                viewBinding.tvDescriptionVideo.background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_transparent)
            }
        }

        // D-pad left on the left-most views moves focus to the side bar
        val mOnKeyListener = View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Only an ACTION_DOWN of DPAD_LEFT on the three listed views is consumed, and only
                // when the host activity is a MainActivity. Every other key, and left on the
                // favourite or episode button, returns false so the default focus search runs.
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (v == viewBinding.mbvPlayVideo || v == viewBinding.tvDescriptionVideo || v == viewBinding.mbvPengingat) {
                            val mainActivity = contentDetailFragment?.activity
                            if (mainActivity is MainActivity) {
                                mainActivity.sideBarFocusView.requestFocus()
                                return@OnKeyListener true
                            }
                        }
                    }
                }
            }
            return@OnKeyListener false
        }
        // One listener object is shared by three views; the comparison on v tells them apart.
        viewBinding.mbvPlayVideo.setOnKeyListener(mOnKeyListener)
        viewBinding.tvDescriptionVideo.setOnKeyListener(mOnKeyListener)
        viewBinding.mbvPengingat.setOnKeyListener(mOnKeyListener)
    }

    /**
     * When the reminder panel is shown and the bean has no trailers, pointing nextFocusDownId at
     * the view itself makes D-pad down keep focus on the reminder buttons. When trailers exist,
     * the down links are left unchanged.
     */
    private fun updateFocus(data: ContentBean) {
        if (viewBinding.wrapperReminder.isVisible) {
            if (data.trailers.isNullOrEmpty()) {
                viewBinding.mbvPengingat.nextFocusDownId = viewBinding.mbvPengingat.id
                viewBinding.mbvDaftarPengingat.nextFocusDownId =
                    viewBinding.mbvDaftarPengingat.id
            }
        }
    }

    /**
     * Long text becomes the first 212 characters, then a space, then " " plus the lowercased
     * read-more word. For a word of N characters, the text has 214+N characters, and both spans
     * cover positions 213 to 214+N: the second space and the word. Both spans are exclusive at
     * each end.
     */
    private fun setUpDescription(data: ContentBean) {
        data.description?.let { description ->
            viewBinding.tvDescriptionVideo.apply {

                if (description.length > MAX_CHAR_3_LINES) {
                    val tempStr = description.substring(0, MAX_CHAR_3_LINES) + " "
                    val readMoreWord =
                        context.resources.getString(R.string.all_read_more).lowercase()
                    val ss = SpannableStringBuilder()
                    ss.append(tempStr)
                    ss.append(" $readMoreWord")
                    ss.setSpan(
                        AbsoluteSizeSpan(
                            context.resources.getDimensionPixelSize(R.dimen._24px_sp)
                        ),
                        ss.length - (readMoreWord.length + 1),
                        ss.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.colorTextWhite70
                            )
                        ),
                        ss.length - (readMoreWord.length + 1),
                        ss.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.tvDescriptionVideo.movementMethod =
                        LinkMovementMethod.getInstance()
                    viewBinding.tvDescriptionVideo.text = ss
                    // Making the view focusable lets the D-pad reach it, so its click can open the
                    // long description.
                    viewBinding.tvDescriptionVideo.isFocusable = true

                    // The description and the buttons of the visible panel are linked both ways.
                    // Down from the description goes to the first button, and up from each button
                    // comes back to the description.
                    if (viewBinding.wrapperPlay.isVisible) {
                        viewBinding.tvDescriptionVideo.nextFocusDownId =
                            viewBinding.mbvPlayVideo.id
                        viewBinding.mbvPlayVideo.nextFocusUpId =
                            viewBinding.tvDescriptionVideo.id
                        viewBinding.mbvLihatEpisode.nextFocusUpId =
                            viewBinding.tvDescriptionVideo.id
                        viewBinding.mbvFavorite.nextFocusUpId = viewBinding.tvDescriptionVideo.id
                    } else if (viewBinding.wrapperReminder.isVisible) {
                        viewBinding.tvDescriptionVideo.nextFocusDownId =
                            viewBinding.mbvPengingat.id
                        viewBinding.mbvPengingat.nextFocusUpId =
                            viewBinding.tvDescriptionVideo.id
                        viewBinding.mbvDaftarPengingat.nextFocusUpId =
                            viewBinding.tvDescriptionVideo.id
                    }
                } else {
                    // Short text is not focusable. Each button's up link points to itself, so
                    // D-pad up cannot move focus to a view above.
                    viewBinding.tvDescriptionVideo.text = description
                    viewBinding.tvDescriptionVideo.isFocusable = false

                    if (viewBinding.wrapperPlay.isVisible) {
                        viewBinding.mbvPlayVideo.nextFocusUpId = viewBinding.mbvPlayVideo.id
                        viewBinding.mbvLihatEpisode.nextFocusUpId = viewBinding.mbvLihatEpisode.id
                        viewBinding.mbvFavorite.nextFocusUpId = viewBinding.mbvFavorite.id
                    } else if (viewBinding.wrapperReminder.isVisible) {
                        viewBinding.mbvPengingat.nextFocusUpId = viewBinding.mbvPengingat.id
                        viewBinding.mbvDaftarPengingat.nextFocusUpId =
                            viewBinding.mbvDaftarPengingat.id
                    }
                }
            }
        }
    }

    /**
     * Loading is always cleared first. The SELECTED or DEFAULT state is applied only when the
     * button is not focused, so a focused button keeps its FOCUSED look; text and icon change
     * either way.
     */
    private fun updateFavoriteUi(isFavorite: Boolean) {
        viewBinding.mbvFavorite.setLoading(false)
        if (isFavorite) {
            viewBinding.mbvFavorite.setText(R.string.all_favorited)
            viewBinding.root.context.getDrawable(
                R.drawable.ic_love_filled
            )?.let { viewBinding.mbvFavorite.setImageLeft(it) }
            if (viewBinding.mbvFavorite.isFocused.not()) viewBinding.mbvFavorite.setState(
                state = MolaButtonView.STATE.SELECTED.VALUE
            )
        } else {
            viewBinding.mbvFavorite.setText(R.string.all_my_favorite)
            viewBinding.root.context.getDrawable(
                R.drawable.ic_love_stroke
            )?.let { viewBinding.mbvFavorite.setImageLeft(it) }
            if (viewBinding.mbvFavorite.isFocused.not()) viewBinding.mbvFavorite.setState(
                state = MolaButtonView.STATE.DEFAULT.VALUE
            )
        }
    }

    /**
     * Works like updateFavoriteUi, and also shows the reminder-list button only while a reminder
     * is active.
     */
    private fun updateReminderUi(isReminder: Boolean) {
        viewBinding.mbvPengingat.setLoading(false)
        if (isReminder) {
            viewBinding.mbvPengingat.setText(R.string.all_active_reminder)
            viewBinding.mbvDaftarPengingat.visibility = View.VISIBLE
            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_remind_active_white)
                ?.let { viewBinding.mbvPengingat.setImageLeft(it) }
            if (!viewBinding.mbvPengingat.isFocused) viewBinding.mbvPengingat.setState(MolaButtonView.STATE.SELECTED.VALUE)
        } else {
            viewBinding.mbvPengingat.setText(R.string.all_reminder)
            viewBinding.mbvDaftarPengingat.visibility = View.GONE
            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_remind_inactive)
                ?.let { viewBinding.mbvPengingat.setImageLeft(it) }

            if (!viewBinding.mbvPengingat.isFocused) viewBinding.mbvPengingat.setState(MolaButtonView.STATE.DEFAULT.VALUE)
        }
    }

    /**
     * Switches from the play panel to the reminder panel and hides the live and cast labels. The
     * remaining time is recomputed from the current clock rather than reused from the caller. The
     * previous timer is stopped before the new one starts.
     */
    private fun showReminderCountdown(startTimeDate: Long) {
        viewBinding.wrapperReminder.visibility = View.VISIBLE
        viewBinding.wrapperPlay.visibility = View.GONE
        viewBinding.tvLiveNow.visibility = View.GONE
        viewBinding.tvCast.visibility = View.GONE
        viewBinding.tvCastName.visibility = View.GONE

        val millisUntilFinished =
            startTimeDate - TimeUtils.getTimeInMillisNow()

        stopCountDownTimer()
        // Ticks every 1000 ms, and each tick rewrites the countdown text from the remaining
        // milliseconds.
        cdt = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each unit is taken from what the larger units leave over. For example,
                // 93,784,000 ms gives 1 day, then 7,384,000 ms gives 2 hours, then 184,000 ms
                // gives 3 minutes, then 4,000 ms gives 4 seconds.
                val days: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hour: Long =
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(days))
                val mins: Long =
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                        hour
                    ))
                val seconds: Long =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                        hour
                    ) - TimeUnit.MINUTES.toMillis(mins))

                // Under one day, the text reads like "02 : 03 : 04". From one day up, the
                // formatted resource string takes the day count unpadded and the other three units
                // padded.
                var hms = "${convertToTwo(hour)} : ${convertToTwo(mins)} : ${
                    convertToTwo(
                        seconds
                    )
                }"
                if (days > 0)
                    hms = viewBinding.root.context.getString(R.string.video_detail_countdown).format(
                        days.toString(),
                        convertToTwo(hour),
                        convertToTwo(mins),
                        convertToTwo(seconds),
                    )

                viewBinding.tvCountdownReminder.text = hms
            }

            // When the countdown ends, the screen moves to the play panel with the live label
            // showing, relinks the description's down focus to play and moves focus to the play
            // button.
            override fun onFinish() {
                viewBinding.wrapperReminder.visibility = View.GONE
                viewBinding.wrapperPlay.visibility = View.VISIBLE
                viewBinding.tvDescriptionVideo.nextFocusDownId = viewBinding.mbvPlayVideo.id
                viewBinding.tvLiveNow.visibility = View.VISIBLE
                viewBinding.mbvPlayVideo.setText(R.string.all_play_video)
                viewBinding.mbvPlayVideo.requestFocus()
            }

        }.start()
    }

    /**
     * Public so that code outside the holder can stop the ticking. When no timer exists, it only
     * logs.
     */
    fun stopCountDownTimer() {
        LogUtils.d(LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "stopCountDownTimer")
        cdt?.cancel()
    }

    /**
     * Pads only a one-character result. For example, 5 becomes "05", while 12 and 123 stay as they
     * are.
     */
    private fun convertToTwo(time: Long): String {
        return time.toString().let {
            if (it.length == 1) "0$it" else it
        }
    }
}
