/*
 * A horizontal, key-driven menu of text labels: a FrameLayout holds a zero-sized highlight view
 * under a horizontal RecyclerView whose adapter reads the label list kept here. When an item gains
 * focus, the highlight moves and resizes onto it and the label turns black. When the item loses
 * focus, the highlight fades out and the label turns white again. The layout manager's focus hooks
 * set flags that the item focus listener reads to tell moves inside the list from focus entering
 * from another view, and in the second case it redirects focus to the last focused or the selected
 * item. Selection makes one label bold and records its position, and clicks report the label,
 * whether it was already selected, and the position to the registered listener.
 */
package com.solvatra.widget.menu

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvatra.R

/**
 * No parameter has a default value, so only the two-argument constructor exists and an
 * AttributeSet must always be passed.
 */
class QuickMenuView @JvmOverloads constructor(context: Context, attrSet: AttributeSet) :
    FrameLayout(context, attrSet) {

    companion object {
        /**
         * Shared duration in milliseconds for every move, resize, fade and text-colour animator
         * below.
         */
        const val ANIM_DURATION: Long = 300
        const val EXTRA_QUICK_MENU_POSITION = "extra_quick_menu_position"
    }

    /**
     * Highlight drawn behind the focused item; it starts at size 0 and is only given a size by
     * sizeAnimation.
     */
    private lateinit var vFocus: View
    private lateinit var rvMenu: RecyclerView
    private lateinit var mAdapter: QuickMenuAdapter

    var mListener: Listener? = null
    var mFocusListener: FocusListener? = null

    /**
     * Item that last held focus; focus returns here when it enters the list from another view.
     */
    private var mLastFocusedView: View? = null
    /**
     * Item view of the selected entry, set by updateViewSelected and used as the focus target when
     * useSelected is true.
     */
    private var mSelectedView: View? = null

    /**
     * -1 means nothing is selected.
     */
    var selectedPosition = -1
        private set

    /**
     * Backing list read directly by the adapter; replace its contents through updateList so the
     * adapter is notified.
     */
    private val mListQuickMenuModels: MutableList<String> = ArrayList()

    private var flagAnimation = true
    /**
     * True only while a focus search inside the list is heading to another menu item.
     */
    private var fromInterceptFocus = false
    /**
     * Set when a child takes focus without a preceding in-list search, meaning focus came from
     * outside; the item focus listener reads and clears it.
     */
    private var fromOtherView = false
    private var useSelected = false
    private var nextFocusBottom: View? = null
    private var nextFocusLeft: View? = null

    init {
        // The frame itself takes focus only if no child wants it, so requestFocus() lands on a
        // menu item.
        this.descendantFocusability = FOCUS_AFTER_DESCENDANTS
        this.setBackgroundResource(R.drawable.bg_quick_menu_wrapper)
        initAttrs(attrSet)
        // The adapter must exist before initView, because createQuickMenuView reads the lateinit
        // mAdapter.
        initData()
        initView()
    }

    private fun initAttrs(attrSet: AttributeSet) {
        val ta = context.theme.obtainStyledAttributes(
            attrSet,
            R.styleable.QuickMenuView,
            0,
            0
        )
        // A missing or unreadable attribute falls back to animations on.
        flagAnimation = try {
            ta.getBoolean(R.styleable.QuickMenuView_animationEnabled, true)
        } catch (e: Exception) {
            true
        }
        // The TypedArray is recycled once the single value has been read.
        ta.recycle()
    }

    private fun initData() {
        mAdapter = QuickMenuAdapter()
    }

    private fun initView() {
        createFocusView()
        createQuickMenuView()
    }

    private fun createFocusView() {
        vFocus = View(context)
        vFocus.let {
            it.isFocusable = false
            it.alpha = 0f
            it.setBackgroundResource(R.drawable.bg_quick_menu_item)
        }
        // It is added before the RecyclerView, so the frame draws it underneath the items.
        val params = LayoutParams(0, 0)
        addView(vFocus, params)
    }

    private fun createQuickMenuView() {
        rvMenu = RecyclerView(context)
        rvMenu.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                // Asks the frame where focus would go next; a result whose id is
                // quick_menu_wrapper is another item's wrapper, so the move stays inside the list.
                val found = this@QuickMenuView.focusSearch(focused, direction)
                fromInterceptFocus =
                    found != null && found.id == R.id.quick_menu_wrapper
                return super.onInterceptFocusSearch(focused, direction)
            }

            override fun onRequestChildFocus(
                parent: RecyclerView,
                state: RecyclerView.State,
                child: View,
                focused: View?
            ): Boolean {
                // focus coming from outside the menu is handled by the item focus listener
                val flag = if (fromInterceptFocus) {
                    // In-list move: the flags are reset and the default handling, which scrolls
                    // the child into view, runs.
                    fromInterceptFocus = false
                    fromOtherView = false
                    super.onRequestChildFocus(parent, state, child, focused)
                } else {
                    // Focus did not come through an in-list search. Returning true suppresses the
                    // default scrolling, and the item focus listener then redirects focus.
                    fromOtherView = true
                    true
                }
                return flag
            }
        }
        rvMenu.adapter = mAdapter
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        this.addView(rvMenu, params)
    }

    fun clearSelected() {
        selectedPosition = -1
        mAdapter.clearSelected()
    }

    /**
     * Replaces all labels and rebinds every item.
     */
    fun updateList(data: List<String>) {
        mListQuickMenuModels.clear()
        mListQuickMenuModels.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    fun enableAnimation(enable: Boolean) {
        flagAnimation = enable
    }

    /**
     * The flag is read on the next focus entry from outside, which sends focus to the selected
     * item instead of the last focused one.
     */
    fun requestFocus(useSelected: Boolean) {
        this@QuickMenuView.useSelected = useSelected
        requestFocus()
    }

    fun setSelected(position: Int, isFocused: Boolean) {
        // Posted so that it runs after pending layout. If no holder is laid out for that position,
        // nothing changes.
        rvMenu.post {
            val vh = rvMenu.findViewHolderForAdapterPosition(position)
            if (vh != null && vh is QuickMenuAdapter.ViewHolder) {
                if (isFocused) {
                    mLastFocusedView = vh.itemView
                    // The previously focused label goes back to white before the new holder takes
                    // its place and turns black.
                    mAdapter.mLastFocusedHolder?.tvItem?.let {
                        textColorAnimation(it, Color.WHITE)
                    }
                    mAdapter.mLastFocusedHolder = vh
                    mAdapter.mLastFocusedHolder?.tvItem?.let {
                        textColorAnimation(it, Color.BLACK)
                    }
                    mLastFocusedView?.requestFocus()
                }
                // Always marks the item as selected, whether or not it also takes focus.
                mAdapter.updateViewSelected(vh)
            }
        }
    }

    fun setNextFocusLeft(focused: View?) {
        nextFocusLeft = focused
    }

    fun setNextFocusDown(focused: View?) {
        nextFocusBottom = focused
    }

    fun setSelected(url: String, isFocused: Boolean = false, isBack: Boolean = false) {
    }

    fun setSelectedByName(name: String, isFocused: Boolean = false) {
        // The match ignores case. For example, with ["Home", "Inbox"] and "inbox", find returns
        // "Inbox" and indexOf gives 1. With no match, find gives null, indexOf gives -1, and the
        // selection is cleared.
        val position =
            mListQuickMenuModels.indexOf(mListQuickMenuModels.find {
                it.equals(name, true)
            })
        if (position == -1) {
            clearSelected()
            return
        }
        setSelected(position, isFocused)
    }

    val lastFocus: View?
        get() = mLastFocusedView

    val selectedView: View?
        get() = mSelectedView

    fun onItemClicked(function: (String, Boolean, Int) -> Unit) {
        // Each call replaces the previous click listener.
        mListener = object : Listener {
            override fun onItemClicked(data: String, reload: Boolean, position: Int) {
                function.invoke(data, reload, position)
            }
        }
    }

    fun onItemFocused(function: (View) -> Unit) {
        mFocusListener = object : FocusListener {
            override fun onItemFocused(view: View) {
                function.invoke(view)
            }
        }
    }

    private fun animateFocus(focusedView: View) {
        // The item's x and y are relative to the RecyclerView, which sits at the top-left of the
        // same frame as vFocus.
        translateAnimation(vFocus, focusedView.x, focusedView.y)
        sizeAnimation(vFocus, focusedView)
    }

    private fun animateFocusExit() {
        if (flagAnimation) {
            alphaAnimation(vFocus, 0f)
        } else {
            vFocus.alpha = 0f
        }
    }

    /**
     * show defaults to true, so a move also fades the highlight back to full opacity.
     */
    private fun translateAnimation(view: View, x: Float, y: Float, show: Boolean = true) {
        if (flagAnimation) {
            val set = AnimatorSet()
            val translateX = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                *floatArrayOf(view.x, x)
            )
            val translateY = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                *floatArrayOf(view.y, y)
            )
            val alpha = ObjectAnimator.ofFloat(
                view,
                View.ALPHA,
                *floatArrayOf(view.alpha, if (show) 1f else 0f)
            )
            set.duration = ANIM_DURATION
            set.playTogether(translateX, translateY, alpha)
            set.start()
        } else {
            view.x = x
            view.y = y
            view.alpha = if (show) 1f else 0f
        }
    }

    /**
     * Each animation frame writes the size into the layout params and requests layout. For
     * example, a 0×0 highlight grows to a 120-pixel-wide item's measured size over 300 ms.
     */
    private fun sizeAnimation(view: View, target: View) {
        if (flagAnimation) {
            val set = AnimatorSet()
            val valueAnimWidth =
                ValueAnimator.ofInt(view.measuredWidth, target.measuredWidth).apply {
                    this.addUpdateListener {
                        view.layoutParams.width = animatedValue as Int
                        view.requestLayout()
                    }
                }

            val valueAnimHeight =
                ValueAnimator.ofInt(view.height, target.measuredHeight).apply {
                    this.addUpdateListener {
                        view.layoutParams.height = animatedValue as Int
                        view.requestLayout()
                    }
                }

            set.duration = ANIM_DURATION
            set.playTogether(valueAnimWidth, valueAnimHeight)
            set.start()
        } else {
            view.layoutParams.width = target.measuredWidth
            view.layoutParams.height = target.measuredHeight
            view.requestLayout()
        }
    }

    private fun textColorAnimation(tv: TextView, target: Int) {
        if (flagAnimation) {
            // ofArgb interpolates each colour channel, so white to black passes through greys.
            val valueAnim = ValueAnimator.ofArgb(tv.currentTextColor, target).apply {
                this.addUpdateListener {
                    tv.setTextColor(animatedValue as Int)
                }
            }

            valueAnim.duration = ANIM_DURATION
            valueAnim.start()
        } else {
            tv.setTextColor(target)
        }
    }

    private fun alphaAnimation(view: View, a: Float) {
        if (flagAnimation) {
            val anim = ObjectAnimator.ofFloat(
                view, View.ALPHA, *floatArrayOf(
                    view.alpha,
                    a
                )
            )
            anim.duration = ANIM_DURATION
            anim.start()
        } else {
            view.alpha = a
        }
    }

    fun updateInboxCounter(counter: Int) {
    }

    interface Listener {
        /**
         * reload is true when the clicked item was already the selected one.
         */
        fun onItemClicked(data: String, reload: Boolean, position: Int)
    }

    interface FocusListener {
        fun onItemFocused(view: View)
    }

    inner class QuickMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holder whose label is currently bold.
         */
        private var mSelectedHolder: ViewHolder? = null
        /**
         * Holder whose label is currently black; setSelected also writes it.
         */
        var mLastFocusedHolder: ViewHolder? = null

        /**
         * One value shared by all items; only values above zero are shown as a badge.
         */
        var counterVal: Int? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(this@QuickMenuView.context)
                .inflate(R.layout.item_quick_menu, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val menuItem = mListQuickMenuModels[position]

            (holder as ViewHolder).let {
                it.tvItem.text = menuItem
                // For example, counterVal 3 shows "3", while null or 0 gives null and hides the
                // badge.
                val counter = counterVal?.let { value -> if (value > 0) value else null }
                it.tvNotif.text = counter.toString()
                it.tvNotif.visibility = View.VISIBLE
                if (counter == null) {
                    it.tvNotif.visibility = View.GONE
                }
                it.itemView.setOnFocusChangeListener { focusedView, hasFocus ->
                    if (hasFocus) {
                        // update item focused
                        mFocusListener?.onItemFocused(focusedView)
                        // animate
                        animateFocus(focusedView)
                        // update last item focused
                        if (fromOtherView) {
                            // Focus came from another view: the flag is cleared and focus is
                            // redirected, then the text colour is fixed up for the item that ends
                            // up focused.
                            fromOtherView = false
                            if (useSelected) {
                                mSelectedView?.requestFocus()
                            } else {
                                mLastFocusedView?.requestFocus()
                            }
                            // With no earlier focus and no selected-item request, the first item
                            // takes focus, if it is laid out.
                            if (mLastFocusedView == null && !useSelected) {
                                val firstHolder =
                                    this@QuickMenuView.rvMenu.findViewHolderForAdapterPosition(0)
                                if (firstHolder != null) {
                                    val tempVh = firstHolder as ViewHolder
                                    tempVh.itemView.requestFocus()
                                    mLastFocusedView = tempVh.itemView
                                    mLastFocusedHolder = tempVh
                                }
                            }
                            if (useSelected) {
                                this.mSelectedHolder?.let { textColorAnimation(it.tvItem, Color.BLACK) }
                                // The selected item becomes the last focused one, and the one-shot
                                // useSelected flag is cleared.
                                mLastFocusedView = mSelectedView
                                mLastFocusedHolder = mSelectedHolder
                                useSelected = false
                            } else {
                                this.mLastFocusedHolder?.let { textColorAnimation(it.tvItem, Color.BLACK) }
                            }
                        } else {
                            // Normal move within the list: the newly focused item is remembered
                            // and its text turns black.
                            mLastFocusedView = focusedView
                            mLastFocusedHolder = it
                            textColorAnimation(it.tvItem, Color.BLACK)
                        }
                    } else {
                        // animate
                        animateFocusExit()
                        // At this point the last focused holder is the item losing focus, because
                        // it was recorded when that item gained focus.
                        this.mLastFocusedHolder?.let { textColorAnimation(it.tvItem, Color.WHITE) }
                    }
                }

                it.itemView.setOnClickListener { _ ->
                    mListener?.let { itemListener ->
                        val reClick = selectedPosition == it.bindingAdapterPosition
                        updateViewSelected(it)
                        itemListener.onItemClicked(
                            mListQuickMenuModels[it.bindingAdapterPosition],
                            reClick,
                            position
                        )
                    }

                }

                // Only key-down events are handled; all other events return false and fall through
                // to default handling.
                it.itemView.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        return@setOnKeyListener when (keyCode) {
                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                // Left on the first item jumps to nextFocusLeft when one is set;
                                // otherwise default focus search runs.
                                if (position == 0 && nextFocusLeft != null) {
                                    nextFocusLeft!!.requestFocus()
                                    true
                                } else false
                            }
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                // Down from any item goes to nextFocusBottom when one is set.
                                if (nextFocusBottom != null) {
                                    nextFocusBottom!!.requestFocus()
                                    true
                                } else false
                            }
                            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                // Right is consumed on the last item, so focus cannot leave the
                                // list that way; elsewhere it falls through to default focus
                                // search.
                                it.bindingAdapterPosition == mListQuickMenuModels.size - 1
                            }
                            else -> false
                        }
                    }
                    false
                }

            }
        }

        fun updateViewSelected(vhTarget: ViewHolder) {
            // Bolds the target and returns the previous holder to the normal typeface, so at most
            // one label is bold.
            this@QuickMenuView.selectedPosition = vhTarget.bindingAdapterPosition
            // clear last selected model
            this.mSelectedHolder?.tvItem?.typeface = Typeface.DEFAULT
            // update view selected model
            vhTarget.tvItem.typeface = Typeface.DEFAULT_BOLD
            this.mSelectedHolder = vhTarget
            mSelectedView = vhTarget.itemView
        }

        fun clearSelected() {
            // Only the typeface is reset. mSelectedHolder and mSelectedView keep pointing at the
            // old item.
            this.mSelectedHolder?.tvItem?.typeface = Typeface.DEFAULT
        }

        fun updateCounter(counter: Int = 0, menuPosition: Int = -1) {
            // The shared value changes for every item, but only menuPosition is rebound now; other
            // bound items show the new badge when they are next rebound.
            counterVal = counter
            notifyItemChanged(menuPosition)
        }

        override fun getItemCount(): Int {
            return mListQuickMenuModels.size
        }

        inner class ViewHolder constructor(view: View) :
            RecyclerView.ViewHolder(view) {

            var tvItem: TextView = view.findViewById(R.id.tv_item)
            var tvNotif: TextView = view.findViewById(R.id.tv_counter)
            /**
             * Its id, quick_menu_wrapper, is what onInterceptFocusSearch checks to recognise menu
             * items.
             */
            var qmWrapper: LinearLayout = view.findViewById(R.id.quick_menu_wrapper)
        }
    }
}
