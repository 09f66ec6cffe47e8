/*
 * A side menu driven by D-pad focus. setSideMenuBarList stores the bean's side items, and
 * setUpLayout inflates one row binding per item, putting the last row in a bottom frame and the
 * others in the centered bar. Focus listeners on each row's icon open the menu, which fades and
 * slides in the titles, swaps the logo and runs the background transition; D-pad right or a click
 * closes it again. mLastFocusPosition is shared by focus changes, clicks, setFocusPosition and
 * getLastFocusView. The init block starts the view closed, with its background shifted by the
 * close margin.
 */
package com.solvatra.widget.menu

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import com.drarevik.module_mola_api.menu.MenuLayoutBean
import com.drarevik.module_mola_api.menu.SideItems
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.R
import com.solvatra.databinding.ItemSideMenuBarBinding
import com.solvatra.databinding.ViewSideBarBinding

class SideBarView(context: Context, attr: AttributeSet) : RelativeLayout(context, attr) {

    /**
     * Colors are resolved once, at construction. The idle and active pairs style the titles, the
     * icon tints and the indicator strip.
     */
    private val textIdleColor = context.resources.getColor(R.color.text_idle_side_menu)
    private val textActiveColor = context.resources.getColor(R.color.text_active_side_menu)
    private val indicatorIdleColor = context.resources.getColor(R.color.indicator_idle_side_menu)
    private val indicatorActiveColor = context.resources.getColor(R.color.indicator_active_side_menu)
    /**
     * The binding is inflated with attachToParent true, so the side bar layout becomes a child of
     * this RelativeLayout.
     */
    private val mSideBarBinding = ViewSideBarBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this, true
    )
    /**
     * Duration in milliseconds of each title fade and slide. When the menu opens, each slide also
     * gets 50 ms more per row.
     */
    private val animMenuDuration = 200
    private val backgroundTransitionDuration = 100
    /**
     * Set by defaultMenu from side_close_margin. It is how far titles slide out on close and how
     * far the background is shifted while closed.
     */
    private var sideMenuHorizontalSlideMargin = 0


    /**
     * True from openMenuAnim until closeMenuAnim. Both methods return early when the flag already
     * matches, so repeated focus changes do not restart the animations.
     */
    var isMenuOpen = false
        private set
    /**
     * Empty until setSideMenuBarList is called. After setUpLayout it has the same size and order
     * as itemsBinding, which resetProfileTextName relies on.
     */
    private var mSideBarDataList: List<SideItems> = mutableListOf()
    /**
     * Index into itemsBinding of the selected item. It may lie past a short menu's last item, which
     * then shows no selection.
     */
    private var mLastFocusPosition = 1
    /**
     * One binding per side item, in list order. setUpLayout clears and rebuilds it.
     */
    private val itemsBinding = mutableListOf<ItemSideMenuBarBinding>()
    private var mSideBarListener: SideBarListener? = null


    init {
        defaultMenu()
    }

    /**
     * Gives the row at position the active colors and shows its background filter; every other row
     * gets idle text and icon colors and a hidden filter. The active filter copies this view's own
     * visibility, so a hidden bar does not reveal it. A position outside the rows leaves no row
     * active.
     */
    fun setFocusPosition(position: Int) {
        mLastFocusPosition = position
        if (itemsBinding.size > 0) {
            for (index in itemsBinding.indices) {
                itemsBinding[index].run {
                    if (index == mLastFocusPosition) {
                        backgroundFilter.visibility = this@SideBarView.visibility
                        indicatorItem.setBackgroundColor(indicatorActiveColor)
                        iconItem.setColorFilter(textActiveColor)
                        titleItem.setTextColor(textActiveColor)
                    } else {
                        backgroundFilter.visibility = View.GONE
                        iconItem.setColorFilter(textIdleColor)
                        titleItem.setTextColor(textIdleColor)
                    }
                }
            }
        }
    }

    fun setOnSideBarListener(sideBarListener: SideBarListener) {
        mSideBarListener = sideBarListener
    }

    /**
     * Puts the view in its closed state. The zero-duration animator moves the background by the
     * close margin at once, with no visible slide.
     */
    private fun defaultMenu() {
        isMenuOpen = false
        mSideBarBinding.ivLogoSideMenu.setImageResource(R.drawable.ic_logo_only_on_dark)
        sideMenuHorizontalSlideMargin =
            context.resources.getDimensionPixelSize(R.dimen.side_close_margin)
        val bgAnimator = ObjectAnimator.ofFloat(
            mSideBarBinding.viewBackgroundSideMenu,
            View.TRANSLATION_X,
            0f,
            sideMenuHorizontalSlideMargin.toFloat()
        )
        bgAnimator.interpolator = AccelerateDecelerateInterpolator()
        bgAnimator.duration = 0
        bgAnimator.start()
    }

    /**
     * Replaces the data and rebuilds every row. The current focus position is kept, so the same
     * index stays selected in the new list.
     */
    fun setSideMenuBarList(menuLayoutBean: MenuLayoutBean) {
        mSideBarDataList = menuLayoutBean.sideBar
        setUpLayout()
    }

    /**
     * Recomputes only the last row's title, for use after the login state changes. A logged-in
     * PUBLIC variant whose profile has a non-null displayName shows that name; every other case
     * shows multiLanguageTitle. Unlike setUpLayout, an empty but non-null displayName is shown
     * here.
     */
    fun resetProfileTextName() {
        if (itemsBinding.size > 0) {
            val item = mSideBarDataList[mSideBarDataList.size - 1]
            itemsBinding[itemsBinding.size - 1].run {
                titleItem.text = if (ProfileRepository.isLogin()) {
                    if (PartnerHelper.getVariant() == Variant.MPS && PartnerHelper.isSeamlessLogin() == true) {
                        item.multiLanguageTitle
                    } else if (PartnerHelper.getVariant() == Variant.PUBLIC) {
                        ProfileRepository.getProfile()?.let {
                            it.displayName ?: item.multiLanguageTitle
                        } ?: item.multiLanguageTitle
                    } else {
                        item.multiLanguageTitle
                    }
                } else {
                    item.multiLanguageTitle
                }
            }
        }
    }

    private fun setUpLayout() {
        // The containers and the binding list are cleared first, so calling this again does not
        // duplicate rows and binding indices keep matching data indices.
        mSideBarBinding.llMenuBar.removeAllViews()
        mSideBarBinding.flLastItem.removeAllViews()
        itemsBinding.clear()
        for (index in mSideBarDataList.indices) {
            // The last item is placed at the bottom, the others in the centered bar
            val layout =
                if (index == mSideBarDataList.size - 1) mSideBarBinding.flLastItem
                else mSideBarBinding.llMenuBar
            val bindingItem = ItemSideMenuBarBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                layout, true
            )
            itemsBinding.add(bindingItem)
            mSideBarDataList[index].run {
                // The icon name is lowercased and looked up as a drawable in this package; an
                // unknown name gives 0.
                val drawableId = context.resources.getIdentifier(
                    icon.lowercase(), "drawable",
                    context.packageName
                )
                bindingItem.iconItem.setImageResource(drawableId)
                // Only the last row may show the profile name. In setUpLayout it does so when the
                // user is logged in, the variant is PUBLIC and the displayName is neither null nor
                // empty.
                bindingItem.titleItem.text = if (index == mSideBarDataList.size - 1) {
                    if (ProfileRepository.isLogin()) {
                        if (PartnerHelper.getVariant() == Variant.MPS && PartnerHelper.isSeamlessLogin() == true) {
                            multiLanguageTitle
                        } else if (PartnerHelper.getVariant() == Variant.PUBLIC) {
                            if (ProfileRepository.getProfile()?.displayName.isNullOrEmpty()) {
                                multiLanguageTitle
                            } else {
                                ProfileRepository.getProfile()?.displayName
                            }
                        } else {
                            multiLanguageTitle
                        }
                    } else {
                        multiLanguageTitle
                    }
                } else {
                    multiLanguageTitle
                }
                bindingItem.run {
                    iconItem.setColorFilter(textIdleColor)
                    titleItem.setTextColor(textIdleColor)
                    // The selected row shows its background and active indicator, but its text and
                    // icon stay idle until it gains focus.
                    if (mLastFocusPosition == index) {
                        backgroundFilter.visibility = VISIBLE
                        indicatorItem.setBackgroundColor(indicatorActiveColor)
                    } else {
                        backgroundFilter.visibility = GONE
                    }
                    // Focus up from the first row and down from the last row point back at the
                    // same icon, so focus stays in the bar. With a single item, when takes the
                    // index 0 branch only, so nextFocusDownId is not set.
                    when (index) {
                        0 -> iconItem.nextFocusUpId = iconItem.id
                        mSideBarDataList.size - 1 -> iconItem.nextFocusDownId = iconItem.id
                    }
                }
                initListener(bindingItem, index, this)
            }
        }
    }

    /**
     * Wires focus, key and click handling for one row. index is the row's position in
     * itemsBinding, and sideBarData is the item passed to the listener on click.
     */
    private fun initListener(
        binding: ItemSideMenuBarBinding,
        index: Int,
        sideBarData: SideItems
    ) {
        // Gaining focus opens the menu and styles this row as active. If another row is selected,
        // that row loses its active colors but keeps its background filter visible.
        binding.iconItem.setOnFocusChangeListener { _, b ->
            if (b) {
                openMenuAnim()
                binding.backgroundFilter.visibility = VISIBLE
                binding.indicatorItem.setBackgroundColor(indicatorActiveColor)
                binding.iconItem.setColorFilter(textActiveColor)
                binding.titleItem.setTextColor(textActiveColor)
                if (mLastFocusPosition != index) {
                    itemsBinding.getOrNull(mLastFocusPosition)?.run {
                        indicatorItem.setBackgroundColor(indicatorIdleColor)
                        iconItem.setColorFilter(textIdleColor)
                        titleItem.setTextColor(textIdleColor)
                    }
                }
            } else {
                // Losing focus hides the background of an unselected row, while the selected row
                // keeps its background with an idle indicator. If the menu is already closed, for
                // example after D-pad right, the selected row gets its active indicator and icon
                // tint back, so the closed bar still marks the selection.
                if (mLastFocusPosition != index) {
                    binding.backgroundFilter.visibility = GONE
                } else {
                    binding.backgroundFilter.visibility = VISIBLE
                    binding.indicatorItem.setBackgroundColor(indicatorIdleColor)
                }
                binding.iconItem.setColorFilter(textIdleColor)
                binding.titleItem.setTextColor(textIdleColor)
                if (!isMenuOpen) {
                    itemsBinding.getOrNull(mLastFocusPosition)?.run {
                        backgroundFilter.visibility = VISIBLE
                        indicatorItem.setBackgroundColor(indicatorActiveColor)
                        iconItem.setColorFilter(textActiveColor)
                    }
                }
            }
        }
        // Up and down move focus by list index and consume the event. At either end they fall
        // through to false, so the default handling runs. Right closes the menu and returns the
        // listener's result, or false when no listener is set.
        binding.iconItem.setOnKeyListener { _, keyCode, keyEvent ->
            val action = keyEvent.action
            when (action) {
                KeyEvent.ACTION_DOWN -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            val nextIndex = index - 1
                            if (nextIndex > -1) {
                                itemsBinding[nextIndex].iconItem.requestFocus()
                                return@setOnKeyListener true
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            val nextIndex = index + 1
                            if (nextIndex < itemsBinding.size) {
                                itemsBinding[nextIndex].iconItem.requestFocus()
                                return@setOnKeyListener true
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            closeMenuAnim()
                            return@setOnKeyListener mSideBarListener?.onSwipeRight() ?: false
                        }
                    }
                }
            }
            false
        }
        // Hides the old selection's background, stores this row as selected and closes the menu.
        // The listener is called 200 ms later, which matches animMenuDuration, so the close
        // animation can play first.
        binding.iconItem.setOnClickListener {
            itemsBinding.getOrNull(mLastFocusPosition)?.backgroundFilter?.visibility = GONE
            mLastFocusPosition = index
            closeMenuAnim()
            val postDelayed =
                Runnable { mSideBarListener?.onItemClickListener(sideBarData) }
            handler.postDelayed(postDelayed, 200)
        }
    }

    /**
     * Fades each title from its current alpha to 1, so interrupting a close continues from where
     * it stopped. Each slide starts from the full margin.
     */
    private fun openMenuAnim() {
        if (isMenuOpen) return
        isMenuOpen = true
        mSideBarBinding.ivLogoSideMenu.setImageResource(R.drawable.ic_logo_horizontal_on_dark)
        val listViews = mutableListOf<TextView>()
        val listAnimationAppearing = mutableListOf<ObjectAnimator>()
        val listAnimationFromLeft = mutableListOf<ObjectAnimator>()
        for (item in itemsBinding) {
            listViews.add(item.titleItem)
        }
        for (index in listViews.indices) {
            val view = listViews[index]
            val animatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f)
            animatorAlpha.interpolator = AccelerateDecelerateInterpolator()
            animatorAlpha.duration = animMenuDuration.toLong()
            listAnimationAppearing.add(animatorAlpha)
            val animatorFromLeft = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                sideMenuHorizontalSlideMargin.toFloat(),
                0f
            )
            animatorFromLeft.interpolator = AccelerateDecelerateInterpolator()
            // Rows further down arrive later: row 0 takes 200 ms and row 3 takes 200 + 3 × 50 =
            // 350 ms.
            animatorFromLeft.duration = animMenuDuration.toLong() + (index * 50)
            listAnimationFromLeft.add(animatorFromLeft)
        }
        for (index in listViews.indices) {
            val animatorAlpha = listAnimationAppearing[index]
            val animatorFromLeft = listAnimationFromLeft[index]
            animatorAlpha.start()
            animatorFromLeft.start()
        }
        // The transition runs only if the wrapper's background is a TransitionDrawable; otherwise
        // this step is skipped.
        val transitionDrawable = mSideBarBinding.wrapperSideMenu.background as? TransitionDrawable
        transitionDrawable?.startTransition(backgroundTransitionDuration)
    }

    /**
     * Does the opposite of openMenuAnim. Titles fade to 0 and slide out by the margin, all with
     * the same 200 ms duration, and the background transition is reversed.
     */
    fun closeMenuAnim() {
        if (!isMenuOpen) return
        isMenuOpen = false
        mSideBarBinding.ivLogoSideMenu.setImageResource(R.drawable.ic_logo_only_on_dark)
        val listViews = mutableListOf<TextView>()
        val listAnimationAppearing = mutableListOf<ObjectAnimator>()
        val listAnimationFromLeft = mutableListOf<ObjectAnimator>()
        for (item in itemsBinding) {
            listViews.add(item.titleItem)
        }
        for (index in listViews.indices) {
            val view = listViews[index]
            val animatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
            animatorAlpha.interpolator = AccelerateDecelerateInterpolator()
            animatorAlpha.duration = animMenuDuration.toLong()
            listAnimationAppearing.add(animatorAlpha)
            val animatorFromLeft = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                0f,
                sideMenuHorizontalSlideMargin.toFloat()
            )
            animatorFromLeft.interpolator = AccelerateDecelerateInterpolator()
            animatorFromLeft.duration = animMenuDuration.toLong()
            listAnimationFromLeft.add(animatorFromLeft)
        }
        for (index in listViews.indices) {
            val animatorAlpha = listAnimationAppearing[index]
            val animatorFromLeft = listAnimationFromLeft[index]
            animatorAlpha.start()
            animatorFromLeft.start()
        }
        val transitionDrawable = mSideBarBinding.wrapperSideMenu.background as? TransitionDrawable
        transitionDrawable?.reverseTransition(backgroundTransitionDuration)
    }

    /**
     * Returns the selected row's icon, for restoring focus. If the index is past the last row, it
     * returns this view instead; before any list is set, itemsBinding is empty and the default
     * index 1 takes this path.
     */
    fun getLastFocusView(): View {
        return if (itemsBinding.size > mLastFocusPosition) {
            itemsBinding[mLastFocusPosition].iconItem
        } else {
            this
        }
    }

    /**
     * onSwipeRight's return value becomes the key listener's result, so returning true consumes
     * the D-pad right press.
     */
    interface SideBarListener {
        fun onItemClickListener(sideItems: SideItems)
        fun onSwipeRight(): Boolean
    }
}
