/*
 * Binds the top block of a series detail page for D-pad navigation: the title, a description cut
 * to a fixed length with a styled "read more" suffix, a favourite toggle and three season sort
 * buttons. bind runs initObserver, initData and initEvent in that order, so the current content id
 * is stored before initData asks the view model for the favourite record. Favourite state comes
 * back through the view model's LiveData and the shared FavouriteRepository LiveData, and both
 * lead to updateFavoriteUi, which clears the loading flag set by initData and by the click
 * handler. The click handler reads mFavouriteBean, which the observers fill, to choose between
 * delete, add and login.
 */
package com.solvatra.adapter.detail.viewHolder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.favourite.FavouriteBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.ItemSeriesDescriptionBinding
import com.solvatra.fragment.detail.SeriesDetailFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.navigation.navigateToLogin
import com.solvatra.viewModel.SeriesDetailViewModel

class SeriesDescriptionViewHolder(
    val parent: ViewGroup,
    private val contentDetailListener: ContentDetailListener? = null,
    private val detailViewModel: SeriesDetailViewModel? = null,
    private val seriesDetailFragment: SeriesDetailFragment? = null,
) : BaseViewHolder<ItemSeriesDescriptionBinding, ContentBean>(
    ItemSeriesDescriptionBinding::inflate, parent
) {

    /**
     * favorite info
     */
    private var mFavouriteBean: FavouriteBean? = null

    // content id of the currently bound item
    private var mContentId: String? = null

    // lifecycle owner the observers are already registered with
    private var mObservedOwner: LifecycleOwner? = null

    // longer descriptions are cut here and followed by "read more"
    private val MAX_CHAR_3_LINES = 115
    /**
     * Sort button that shows SELECTED when it loses focus; it starts as the default sort and is
     * replaced by the click listener in initEvent.
     */
    private var selectedSortMbv = viewBinding.tvSortDefault

    /**
     * Gives the favourite button its not-favourited look (stroked heart, DEFAULT state) and
     * requests focus as soon as the holder is built, before any data is bound.
     */
    init {
        val favoriteDrawable =
            viewBinding.root.context.getDrawable(R.drawable.ic_love_stroke)

        favoriteDrawable?.let {
            viewBinding.mbvFavorite.setImageLeft(it)
        }

        viewBinding.mbvFavorite.setTintColorSelected(android.R.color.black)
        viewBinding.mbvFavorite.setState(MolaButtonView.STATE.DEFAULT.VALUE)
        viewBinding.mbvFavorite.visibility = View.VISIBLE
        viewBinding.mbvFavorite.requestFocus()
    }

    /**
     * initObserver must run first: it sets mContentId, which the repository observer compares
     * against any favourite change, including the one requested in initData.
     */
    override fun bind(data: ContentBean) {
        initObserver(data)
        initData(data)
        initEvent(data)
    }

    private fun initObserver(data: ContentBean) {


        mContentId = data.contentId
        seriesDetailFragment?.viewLifecycleOwner?.let {
            // Observers are registered once per lifecycle owner, so rebinding does not add
            // duplicates. Because mContentId is updated on every bind, the existing repository
            // observer filters by the latest item. With no fragment, no observers are added.
            if (mObservedOwner == it) return
            mObservedOwner = it
            detailViewModel?.mFavouriteLiveData?.observe(it) { favouriteBean ->
                mFavouriteBean = favouriteBean
            }
            detailViewModel?.mFavouriteStateLiveData?.observe(it) { isFav ->
                updateFavoriteUi(isFav)
            }

            // Each emission pairs a content id with a favourite flag, and only changes for the
            // bound content update the button.
            FavouriteRepository.favouriteLiveData.observe(it) {
                if (mContentId == it.first) {
                    updateFavoriteUi(it.second)
                }
            }
        }
    }

    private fun initData(data: ContentBean) {
        data.title?.let {
            viewBinding.tvDetailTitle.text = it
        }

        // When logged in, the button shows loading until updateFavoriteUi receives a result; a
        // null content id is sent as an empty string. When logged out, no request is made and the
        // button stays in its default look.
        if (ProfileRepository.isLogin()) {
            viewBinding.mbvFavorite.isLoading = true; detailViewModel?.getFavouriteById(data.contentId ?: "")
        } else {
            viewBinding.mbvFavorite.isLoading = false
        }

        setUpDescription(data)
    }

    private fun initEvent(data: ContentBean) {

        // Focusing the favourite button scrolls the host list to position 0 and reports the view,
        // keeping the header block in view.
        viewBinding.mbvFavorite.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewBinding.mbvFavorite.setState(MolaButtonView.STATE.FOCUSED.VALUE)

                contentDetailListener?.smoothScroll(0)
                contentDetailListener?.onFocusView(v)
            } else {
                viewBinding.mbvFavorite.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }
        // Left is consumed only on ACTION_DOWN inside MainActivity, where it moves focus to the
        // sidebar; every other key or action returns false so normal focus search applies.
        viewBinding.mbvFavorite.setOnKeyListener { v, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (seriesDetailFragment?.activity is MainActivity) {
                            (seriesDetailFragment.activity as MainActivity).sideBarFocusView.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
                }
                return@setOnKeyListener false
        }

        viewBinding.mbvFavorite.setOnClickListener {

            // Delete runs only when both the view model's value and the cached bean exist. It is
            // keyed by the favourite record's _id, so a bean without an _id does nothing and
            // loading is not shown. Otherwise a logged-in user adds by content id, and a
            // logged-out user is sent to login.
            if (detailViewModel?.mFavouriteLiveData?.value != null &&
                mFavouriteBean != null
            ) {
                mFavouriteBean?._id?.let { favouriteId ->
                    viewBinding.mbvFavorite.isLoading = true; detailViewModel.deleteFavourite(
                        favouriteId,
                        DataExt.exceptNull(data.contentId)
                    )
                }
            } else if (ProfileRepository.isLogin()) {
                data.contentId?.let { contentId ->
                    viewBinding.mbvFavorite.isLoading = true; detailViewModel?.addFavourite(contentId)
                }
            } else {
                seriesDetailFragment?.navigateToLogin(false)
            }
        }

        // Opens the full description through the listener. D-pad users can reach this only when
        // setUpDescription has made the view focusable.
        viewBinding.tvDetailDescription.setOnClickListener {
            data.description?.let { it1 -> contentDetailListener?.showLongDescription(it1) }
        }

        viewBinding.tvDetailDescription.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewBinding.tvDetailDescription.background = ContextCompat.getDrawable(
                    v.context, R.drawable.bg_video_detail_desc
                )
                contentDetailListener?.onFocusView(v)
                contentDetailListener?.smoothScroll(0)
            } else {
                viewBinding.tvDetailDescription.background = ContextCompat.getDrawable(
                    v.context, R.drawable.bg_transparent
                )
            }
        }
        viewBinding.tvDetailDescription.setOnKeyListener { v, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (seriesDetailFragment?.activity is MainActivity) {
                            (seriesDetailFragment.activity as MainActivity).sideBarFocusView.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
                }
                return@setOnKeyListener false
        }

        // One listener is shared by all three sort buttons. The cast means it may only be attached
        // to MolaButtonView instances. On blur, the remembered selection keeps the SELECTED look.
        val onFocusChangeListener: View.OnFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                val buttonView = view as MolaButtonView
                if (hasFocus) {
                    buttonView.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                    contentDetailListener?.onFocusView(view)
                    contentDetailListener?.smoothScroll(0)
                } else {
                    if (selectedSortMbv == buttonView) {
                        buttonView.setState(MolaButtonView.STATE.SELECTED.VALUE)
                    } else {
                        buttonView.setState(MolaButtonView.STATE.DEFAULT.VALUE)
                    }
                }
            }

        viewBinding.tvSortDefault.onFocusChangeListener = onFocusChangeListener
        viewBinding.tvSortAtoz.onFocusChangeListener = onFocusChangeListener
        viewBinding.tvSortZtoa.onFocusChangeListener = onFocusChangeListener

        // Clicking the sort that is already selected does nothing, so no repeat sort request is
        // sent. Otherwise the old button is reset to DEFAULT and the clicked one is remembered.
        // Since it still has focus it shows FOCUSED, and it turns SELECTED on blur.
        val onClickListener = View.OnClickListener { view ->
            val buttonView = view as MolaButtonView
            if (selectedSortMbv == buttonView) {

                return@OnClickListener
            }
            selectedSortMbv.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            selectedSortMbv = buttonView

            // Maps the clicked view to a sort type; any other view falls back to Default.
            val type = when (buttonView) {
                viewBinding.tvSortDefault -> SeasonSortType.Default
                viewBinding.tvSortAtoz -> SeasonSortType.AToZ
                viewBinding.tvSortZtoa -> SeasonSortType.ZToA
                else -> SeasonSortType.Default
            }
            contentDetailListener?.onSortItmClick(type)
        }
        viewBinding.tvSortDefault.setOnClickListener(onClickListener)
        viewBinding.tvSortAtoz.setOnClickListener(onClickListener)
        viewBinding.tvSortZtoa.setOnClickListener(onClickListener)
    }

    /**
     * With a null description the view keeps whatever text and focus settings it already had.
     */
    private fun setUpDescription(videoMetaData: ContentBean) {
        videoMetaData.description?.let { des ->
            val tvDescription = viewBinding.tvDetailDescription

            // Example: a 200-character description becomes its first 115 characters plus a space.
            // Below, " read more" is appended, so the suffix follows two spaces.
            val descriptionText = if (des.length > MAX_CHAR_3_LINES) {
                val content = des.substring(0, MAX_CHAR_3_LINES)
                "$content "
            } else {
                des
            }

            if (des.length > MAX_CHAR_3_LINES) {
                val extraText =
                    tvDescription.context.resources.getString(R.string.all_read_more).lowercase()
                val spannableString: SpannableStringBuilder = SpannableStringBuilder()
                spannableString.append(descriptionText).append(" $extraText")

                // The span start is length minus (suffix length + 1), so it covers the leading
                // space and the suffix. With a 9-character suffix, the builder is 116 + 1 + 9 =
                // 126 long and both spans cover 116..126.
                spannableString.setSpan(
                    AbsoluteSizeSpan(tvDescription.context.resources.getDimensionPixelSize(R.dimen._24px_sp)),
                    spannableString.length - (extraText.length + 1),
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            tvDescription.context,
                            R.color.colorTextWhite70
                        )
                    ),
                    spannableString.length - (extraText.length + 1),
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvDescription.movementMethod = LinkMovementMethod.getInstance()
                tvDescription.text = spannableString
                // Only truncated text is focusable, so the D-pad can land on it and click it for
                // the full text. Down from it leads to the favourite button, and up from the
                // favourite button leads back to it.
                tvDescription.isFocusable = true
                viewBinding.tvDetailDescription.nextFocusDownId =
                    viewBinding.mbvFavorite.id
                viewBinding.mbvFavorite.nextFocusUpId =
                    viewBinding.tvDetailDescription.id
            } else {
                tvDescription.text = descriptionText
                // With short text there is nothing to expand, so the description is skipped by
                // focus. The favourite's up target points to itself, so pressing up stays on the
                // button.
                tvDescription.isFocusable = false
                viewBinding.mbvFavorite.nextFocusUpId = viewBinding.mbvFavorite.id
            }
        }
    }

    /**
     * Called by both favourite observers. It ends the loading state and swaps the text and heart
     * icon. The visual state is changed only when the button is unfocused, so a focused button
     * keeps its FOCUSED highlight.
     */
    private fun updateFavoriteUi(isFav: Boolean) {
        viewBinding.mbvFavorite.isLoading = false
        if (isFav) {
            viewBinding.mbvFavorite.setText(R.string.all_favorited)
            val favoriteDrawable =
                viewBinding.root.context.getDrawable(
                    R.drawable.ic_love_filled
                )
            favoriteDrawable?.let {
                viewBinding.mbvFavorite.setImageLeft(it)
            }
            if (!viewBinding.mbvFavorite.isFocused) {
                viewBinding.mbvFavorite.setState(MolaButtonView.STATE.SELECTED.VALUE)
            }
        } else {
            viewBinding.mbvFavorite.setText(R.string.all_my_favorite)
            val favoriteDrawable =
                viewBinding.root.context.getDrawable(
                    R.drawable.ic_love_stroke
                )
            favoriteDrawable?.let {
                viewBinding.mbvFavorite.setImageLeft(it)
            }
            if (!viewBinding.mbvFavorite.isFocused) {
                viewBinding.mbvFavorite.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }
    }

    /**
     * Passed to onSortItmClick to say which season order was chosen.
     */
    enum class SeasonSortType {
        Default,
        AToZ,
        ZToA
    }

}
