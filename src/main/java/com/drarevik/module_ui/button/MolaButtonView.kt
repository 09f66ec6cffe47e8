/*
 * Builds a focusable button out of nested views: a content layout holding a text view and optional
 * left and right icons, plus a hidden loading overlay with a progress bar, both pinned over this
 * ConstraintLayout. Construction reads the styled attributes, picks paddings from the size code,
 * builds and constrains the children, applies the enabled or disabled look, and then installs the
 * focus, D-pad and click listeners. The look is driven by integer type, state and size codes.
 * setState and setType swap the background, text colour and icon drawables or tints. mState, mType
 * and mIsSelected record what focus loss and deselection return to. Text and icons can change at
 * runtime, and adding a first icon rebuilds the content constraints.
 */
package com.drarevik.module_ui.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.drarevik.module_ui.R

/**
 * Type, state and size are held as raw Int codes taken from the enums' VALUE fields, so XML enum
 * attributes and the public setters both pass plain integers, and each dispatcher sends unknown
 * codes to a fallback branch.
 */
@SuppressLint("ResourceType")
class MolaButtonView : ConstraintLayout {

    /**
     * STATE 状态，比如Disabled
     * TYPE 类型，比如Naked
     * SIZE 大小，比如Big
     */
    enum class SIZE(val VALUE: Int) {
        /**
         * These codes are what setPaddingByTypeSize and setTypeSize compare against; any code
         * outside 0 to 3 gets the NORMAL metrics.
         */
        SMALL(0),
        NORMAL(1),
        BIG(2),
        ITEM(3)
    }

    /**
     * Codes dispatched by setType to the naked, standby and outline backgrounds; unknown codes,
     * null included, render as standby.
     */
    enum class TYPE(val VALUE: Int) {
        NAKED(0),
        STANDBY(1),
        OUTLINE(2)
    }

    /**
     * Codes for setState; setState never writes FOCUSED into mState, so the focus listener can
     * restore the stored state when focus leaves.
     */
    enum class STATE(val VALUE: Int) {
        DISABLE(0),
        DEFAULT(1),
        SELECTED(2),
        FOCUSED(3)
    }


    //属性值相关
    private var mType: Int? = 1
    /**
     * Type code read from XML. mType holds the type currently shown, while this one is what
     * setStateSelected(false) restores.
     */
    private var mFirstType: Int? = 1
    /**
     * Last non-focus state code; the focus listener reapplies it on focus loss, and setAbleToClick
     * reads it to decide what to show when re-enabling.
     */
    private var mState: Int? = 1
    /**
     * Size code from XML; initLayout uses it once to pick paddings, and setTypeSize uses it to set
     * text and icon sizes.
     */
    private var mTypeSize: Int? = 1
    /**
     * Starts as an empty string rather than null, so setLayout creates the text view even when no
     * text attribute is given.
     */
    private var mText: String? = ""
    /**
     * Set true only by setState(SELECTED). It is cleared by DISABLE and by each box-type setter;
     * the click listener toggles on it and the focused look picks its background from it.
     */
    private var mIsSelected: Boolean = false
    /**
     * Mirror of isEnabled, kept so setAbleToClick can tell whether the button was disabled before
     * the call.
     */
    private var mIsEnabled: Boolean = true
    /**
     * Base left icon. Besides holding the drawable, a non-null value marks that a left image view
     * exists, and the padding and constraint code branch on that.
     */
    private var mDrawableLeft: Drawable? = null
    private var mDrawableRight: Drawable? = null
    /**
     * State variants are shown through setImageLeft or setImageRight with isNormal false, which
     * displays them without replacing the base drawables.
     */
    private var mDrawableLeftDisabled: Drawable? = null
    private var mDrawableRightDisabled: Drawable? = null
    private var mDrawableLeftSelected: Drawable? = null
    private var mDrawableRightSelected: Drawable? = null
    /**
     * Tints are stored as resolved ARGB ints. When either tint of a state is set, tints take
     * precedence over that state's variant drawables for both sides.
     */
    private var mTintColorLeftSelected: Int? = null
    private var mTintColorRightSelected: Int? = null
    private var mTintColorLeftDisabled: Int? = null
    private var mTintColorRightDisabled: Int? = null
    /**
     * Text colour from XML, applied once after the initial state in initLayout; later setState and
     * setType calls replace it with their own colours.
     */
    private var mTextColor: Int? = null
    //属性值相关

    //绘制
    private var mContentLayout: ConstraintLayout? = null
    /**
     * Overlay shown instead of the content while loading; it and mContentLayout are siblings under
     * this view, each pinned to all four edges.
     */
    private var mLoadingLayout: ConstraintLayout? = null

    private var mTextView: TextView? = null

    /**
     * Created only when the matching base drawable exists and null otherwise, so tint and image
     * calls for a missing side do nothing.
     */
    private var mImageLeft: ImageView? = null
    private var mImageRight: ImageView? = null

    private var mLoading: ProgressBar? = null

    /**
     * Pixel paddings chosen by setPaddingByTypeSize. The outer left and right paddings are split
     * between the content layout and the text view, depending on which icons exist.
     */
    private var mPaddingLeft: Int = 0
    private var mPaddingRight: Int = 0
    private var mPaddingTop: Int = 0
    private var mPaddingBottom: Int = 0
    /**
     * Gap between an icon and the text, applied as text-view padding on the icon's side.
     */
    private var mPaddingImageToText: Int = 0

    private val attributeSet: AttributeSet
    //绘制

    //事件
    private var viewLeft: View? = null
    /**
     * D-pad targets set through setNextFocus*. The key listener moves focus to them directly, and
     * a null target leaves that key to normal focus handling.
     */
    private var viewRight: View? = null
    private var viewTop: View? = null
    private var viewBottom: View? = null
    //事件


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        // This is the only constructor and it needs a non-null AttributeSet, so the view is built
        // by XML inflation or with an explicit attribute set; all child views are created during
        // this call.
        this.attributeSet = attributeSet
        initLayout(attributeSet)
    }


    /**
     * Order matters: attributes are read before paddings are picked from mTypeSize, paddings exist
     * before setLayout pads the text and content, and the children exist before setAbleToClick
     * styles them.
     */
    private fun initLayout(attributeSet: AttributeSet?) {

        setAttributes(attributeSet)
        setPaddingByTypeSize(mTypeSize)
        setLayout()

        // Sets the initial look: an enabled button applies the XML state code, and a disabled one
        // applies DISABLE.
        setAbleToClick(mIsEnabled)
        // Runs after the state is applied, so the XML text colour overrides the state's colour at
        // start.
        mTextColor?.let { mTextView?.setTextColor(it) }
        setListener()
    }

    /**
     * Copies styled attributes into fields. A missing drawable or string leaves the field's
     * default, and a null attribute set skips reading entirely.
     */
    private fun setAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            val ta: TypedArray =
                context.obtainStyledAttributes(it, R.styleable.StyleMolaButtonView, 0, 0)
            try {
                // Integer codes default to 1, which is DEFAULT state, STANDBY type and NORMAL
                // size.
                mState = ta.getInt(R.styleable.StyleMolaButtonView_mola_state_button, 1)
                mFirstType = ta.getInt(R.styleable.StyleMolaButtonView_mola_type_button, 1)
                // mType starts equal to the XML type, and mFirstType keeps that value for
                // deselection.
                mType = mFirstType

                mTypeSize = ta.getInt(R.styleable.StyleMolaButtonView_mola_type_size_button, 1)

                val left = ta.getDrawable(R.styleable.StyleMolaButtonView_mola_drawable_left_button)
                if (left != null) {
                    mDrawableLeft = left
                }
                val right =
                    ta.getDrawable(R.styleable.StyleMolaButtonView_mola_drawable_right_button)
                if (right != null) {
                    mDrawableRight = right
                }

                val leftDisabled =
                    ta.getDrawable(R.styleable.StyleMolaButtonView_mola_drawable_left_button_disabled)
                if (leftDisabled != null) {
                    // Variant drawables go through the public setters, which only store them.
                    setImageLeftDisabled(leftDisabled)
                }
                val rightDisabled =
                    ta.getDrawable(R.styleable.StyleMolaButtonView_mola_drawable_right_button_disabled)
                if (rightDisabled != null) {
                    setImageRightDisabled(rightDisabled)
                }

                val leftSelected =
                    ta.getDrawable(R.styleable.StyleMolaButtonView_mola_drawable_left_button_selected)
                if (leftSelected != null) {
                    setImageLeftSelected(leftSelected)
                }
                val rightSelected =
                    ta.getDrawable(R.styleable.StyleMolaButtonView_mola_drawable_right_button_selected)
                if (rightSelected != null) {
                    setImageRightSelected(rightSelected)
                }

                val tx = ta.getString(R.styleable.StyleMolaButtonView_mola_text_button)
                if (tx != null) {
                    mText = tx
                }

                mIsEnabled = ta.getBoolean(R.styleable.StyleMolaButtonView_mola_enable_button, true)

                // Int.MAX_VALUE marks a colour attribute as not set, so each tint stays null
                // unless the attribute is present; a colour that equals Int.MAX_VALUE is read as
                // absent.
                val colorLeftSelected =
                    ta.getColor(
                        R.styleable.StyleMolaButtonView_mola_tint_color_left_button_selected,
                        Int.MAX_VALUE
                    )
                if (colorLeftSelected != Int.MAX_VALUE) {
                    mTintColorLeftSelected = colorLeftSelected
                }

                val colorRightSelected =
                    ta.getColor(
                        R.styleable.StyleMolaButtonView_mola_tint_color_right_button_selected,
                        Int.MAX_VALUE
                    )
                if (colorRightSelected != Int.MAX_VALUE) {
                    mTintColorRightSelected = colorRightSelected
                }

                val colorLeftDisabled =
                    ta.getColor(
                        R.styleable.StyleMolaButtonView_mola_tint_color_left_button_disabled,
                        Int.MAX_VALUE
                    )
                if (colorLeftDisabled != Int.MAX_VALUE) {
                    mTintColorLeftDisabled = colorLeftDisabled
                }

                val colorRightDisabled =
                    ta.getColor(
                        R.styleable.StyleMolaButtonView_mola_tint_color_right_button_disabled,
                        Int.MAX_VALUE
                    )
                if (colorRightDisabled != Int.MAX_VALUE) {
                    mTintColorRightDisabled = colorRightDisabled
                }

                val textColor =
                    ta.getColor(R.styleable.StyleMolaButtonView_mola_text_color_button, Int.MAX_VALUE)
                if (textColor != Int.MAX_VALUE) {
                    mTextColor = textColor
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                ta.recycle()
            }
        }
    }

    private fun setListener() {

        // Gaining focus shows the focused look without touching mState; losing focus calls
        // setState(mState) to restore the last selected, default or disabled look.
        this.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setState(STATE.FOCUSED.VALUE)
            } else {
                setState(mState)
            }
        }

        this.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {

                // Only ACTION_DOWN is handled, so the matching ACTION_UP goes on to default
                // handling.
                if (event!!.action != KeyEvent.ACTION_DOWN) return false

                // A direction key is consumed only when a target is set for it; returning false
                // lets the framework's own focus search handle the key.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && viewLeft != null) {
                    viewLeft?.requestFocus()
                    return true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && viewRight != null) {
                    viewRight?.requestFocus()
                    return true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && viewTop != null) {
                    viewTop?.requestFocus()
                    return true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && viewBottom != null) {
                    viewBottom?.requestFocus()
                    return true
                }
                return false
            }

        })

        // Each click toggles selection: an unselected button goes to SELECTED, and a selected one
        // returns to the XML type with DEFAULT state.
        this.setOnClickListener {
            setStateSelected(!mIsSelected)
        }
    }

    /**
     * 是否是选择状态
     */
    fun getSelected(): Boolean {
        return mIsSelected
    }

    /**
     * A side with an icon gets the icon-to-text gap and a side without one gets the outer padding,
     * which setConstraintContent then leaves off the content layout. For example, NORMAL size with
     * only a left icon gives the text the _8_5px gap on the left and _36px on the right, while the
     * content layout gets _36px on the left.
     */
    private fun setPaddingText() {
        if (mDrawableLeft != null && mDrawableRight != null) {
            mTextView?.setPadding(
                mPaddingImageToText,
                mPaddingTop,
                mPaddingImageToText,
                mPaddingBottom
            )
        } else if (mDrawableLeft != null) {
            mTextView?.setPadding(mPaddingImageToText, mPaddingTop, mPaddingRight, mPaddingBottom)
        } else if (mDrawableRight != null) {
            mTextView?.setPadding(mPaddingLeft, mPaddingTop, mPaddingImageToText, mPaddingBottom)
        } else {
            mTextView?.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom)
        }
    }

    /**
     * Gives the progress bar the same top and bottom padding as the text view and no horizontal
     * padding.
     */
    private fun setPaddingLoading() {
        mLoading?.setPadding(0, mPaddingTop, 0, mPaddingBottom)
    }

    //region LOAD VIEW
    private fun setConstraint(set: ConstraintSet) {
        // Pins both the content layout and the loading overlay to all four edges of this view, so
        // the 0x0 overlay stretches across the same area the content is centred in.
        mContentLayout?.let {
            set.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            set.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        }
        mLoadingLayout?.let {
            set.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            set.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            set.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            set.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        }
    }

    /**
     * Adds a left image view after construction when a first left drawable arrives through
     * setImageLeft. mDrawableLeft must already be set, because setPaddingText and
     * setConstraintContent branch on it.
     */
    private fun addImageLeft() {
        mDrawableLeft?.let {
            setPaddingText()

            val imageview = ImageView(context).apply {
                id = View.generateViewId()
                setImageDrawable(it)
            }

            mContentLayout?.addView(imageview)

            mImageLeft = imageview

            // setTypeSize replaces the image layout params, so it has to run before the
            // ConstraintSet is cloned; run afterwards, the fresh params would wipe the constraints
            // just applied.
            setTypeSize(mTypeSize)

            val set = ConstraintSet()
            // Cloning copies the children's current params, so existing connections survive and
            // setConstraintContent adds the ones for the new icon.
            set.clone(mContentLayout)

            setConstraintContent(set)

            set.applyTo(mContentLayout)
        }

    }

    /**
     * Mirror of addImageLeft for the right side, with the same ordering rules.
     */
    private fun addImageRight() {
        mDrawableRight?.let {
            setPaddingText()

            val imageview = ImageView(context).apply {
                id = View.generateViewId()
                setImageDrawable(it)
            }

            mContentLayout?.addView(imageview)

            mImageRight = imageview

            setTypeSize(mTypeSize)

            val set = ConstraintSet()
            set.clone(mContentLayout)

            setConstraintContent(set)

            set.applyTo(mContentLayout)
        }
    }

    /**
     * Builds the view tree once. The content layout with its text and icons comes first, then the
     * hidden loading overlay, and both are added to this view and pinned to its edges.
     */
    private fun setLayout() {

        // Clickable and focusable so that this view itself takes clicks and D-pad focus.
        this.setClickable(true)
        this.setFocusable(true)

        //获取ConstraintLayout视图
        if (this.id == View.NO_ID) {
            // This view needs an id because findViewById checks the view's own id first, so the
            // lookup below returns this view itself as parentLayout.
            this.id = View.generateViewId()
        }
        val parentLayout = findViewById<ConstraintLayout>(this.id)

        //创建内容视图
        val contentLayout = ConstraintLayout(context).apply {
            id = View.generateViewId()
        }
        mContentLayout = contentLayout

        // This branch always runs during construction, because mText is never null at this point.
        mText?.let {
            //创建文本
            val typedText = TextView(context).apply {
                id = View.generateViewId()
                typeface = ResourcesCompat.getFont(context, R.font.publicsans_bold)
            }
            mContentLayout?.addView(typedText)

            mTextView = typedText

            // The padding depends on mDrawableLeft and mDrawableRight, which setAttributes has
            // already filled in.
            setPaddingText()

            setText(it)
        }

        //创建图像
        mDrawableLeft?.let {
            val imageview = ImageView(context).apply {
                id = View.generateViewId()
            }
            mContentLayout?.addView(imageview)

            // The view must be stored before setImageLeft, which only writes into mImageLeft.
            // Because mDrawableLeft is non-null, setImageLeft just sets the drawable and does not
            // call addImageLeft.
            mImageLeft = imageview
            setImageLeft(it)
        }

        mDrawableRight?.let {
            val imageview = ImageView(context).apply {
                id = View.generateViewId()
            }
            mContentLayout?.addView(imageview)

            mImageRight = imageview

            setImageRight(it)
        }

        // Sizes are set before the set is cloned, so the image params created here carry into the
        // constraints.
        setTypeSize(mTypeSize)

        val set = ConstraintSet()
        set.clone(mContentLayout)

        setConstraintContent(set)

        set.applyTo(mContentLayout)

        //创建loadView
        val loadLayout = ConstraintLayout(context).apply {
            id = View.generateViewId()
            background = ContextCompat.getDrawable(context, R.drawable.bg_btn_box_focused)
            // A 0x0 size in a ConstraintLayout means match constraint, so the overlay takes the
            // size its edge constraints give it instead of its content's size.
            layoutParams = LayoutParams(0, 0)
        }

        //创建进度条
        val progressBar = ProgressBar(loadLayout.context).apply {
            id = View.generateViewId()
            setBackgroundColor(Color.TRANSPARENT)
            val progressColor = ContextCompat.getColor(context, R.color.color_progress_bar)
            // MULTIPLY tints the spinner's indeterminate drawable with the progress colour; if
            // that drawable is null, nothing is tinted.
            val colorFilter = PorterDuffColorFilter(progressColor, PorterDuff.Mode.MULTIPLY)
            indeterminateDrawable?.colorFilter = colorFilter
        }

        loadLayout.addView(progressBar)

        mLoadingLayout = loadLayout
        mLoading = progressBar

        setPaddingLoading()
        //隐藏
        loadLayout.visibility = GONE

        //设置load视图
        val loadSet = ConstraintSet()
        // The loading set only constrains the overlay's own child, the progress bar.
        loadSet.clone(mLoadingLayout)

        setConstraintLoading(loadSet)

        loadSet.applyTo(mLoadingLayout)

        // Both children are added before the parent set is cloned, since clone reads params only
        // from children that already exist.
        parentLayout.addView(mContentLayout)
        parentLayout.addView(mLoadingLayout)

        //设置父ConstraintLayout视图样式
        val parentSet = ConstraintSet()
        parentSet.clone(parentLayout)

        setConstraint(parentSet)

        parentSet.applyTo(parentLayout)

    }
    //endregion

    //region Loading
    private fun setConstraintContent(set: ConstraintSet) {

        // There are four arrangements. With both icons, the text is centred and each icon hangs
        // off a text edge. With one icon, the icon and text form a packed chain across the
        // content. With no icon, the text fills the content and carries all the padding itself.
        if (mDrawableLeft != null && mDrawableRight != null) {
            mTextView?.let {
                set.connect(
                    it.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
                set.connect(
                    it.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.connect(
                    it.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                set.connect(
                    it.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0
                )
            }
            mImageLeft?.let {
                mTextView?.let { text ->
                    set.connect(
                        it.id,
                        ConstraintSet.TOP,
                        text.id,
                        ConstraintSet.TOP,
                        0
                    )
                    set.connect(
                        it.id,
                        ConstraintSet.BOTTOM,
                        text.id,
                        ConstraintSet.BOTTOM,
                        0
                    )

                    set.connect(
                        it.id,
                        ConstraintSet.END,
                        text.id,
                        ConstraintSet.START,
                        0
                    )
                }

            }
            mImageRight?.let {
                mTextView?.let { text ->
                    set.connect(
                        it.id,
                        ConstraintSet.TOP,
                        text.id,
                        ConstraintSet.TOP,
                        0
                    )
                    set.connect(
                        it.id,
                        ConstraintSet.BOTTOM,
                        text.id,
                        ConstraintSet.BOTTOM,
                        0
                    )

                    set.connect(
                        it.id,
                        ConstraintSet.START,
                        text.id,
                        ConstraintSet.END,
                        0
                    )
                }
            }
            // With both icons, the outer padding goes on the content layout, because
            // setPaddingText gave both sides of the text the icon gap.
            mContentLayout?.setPadding(mPaddingLeft, 0, mPaddingRight, 0)
        } else if (mDrawableLeft != null) {
            mImageLeft?.let {
                mTextView?.let { text ->
                    set.connect(
                        it.id,
                        ConstraintSet.TOP,
                        text.id,
                        ConstraintSet.TOP,
                        0
                    )
                    set.connect(
                        it.id,
                        ConstraintSet.BOTTOM,
                        text.id,
                        ConstraintSet.BOTTOM,
                        0
                    )

                    set.connect(
                        it.id,
                        ConstraintSet.END,
                        text.id,
                        ConstraintSet.START,
                        0
                    )
                    set.connect(
                        it.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        0
                    )
                    // A packed chain keeps the icon and text together and centres the pair; the
                    // chain style is set on the chain head, which here is the left image.
                    set.setHorizontalChainStyle(it.id, ConstraintSet.CHAIN_PACKED)

                    set.connect(
                        text.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                    set.connect(
                        text.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        0
                    )

                    set.connect(
                        text.id,
                        ConstraintSet.START,
                        it.id,
                        ConstraintSet.END,
                        0
                    )
                    set.connect(
                        text.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )
                }
            }
            // Only left padding is set here; the text view's own right padding covers the other
            // side.
            mContentLayout?.setPadding(mPaddingLeft, 0, 0, 0)
        } else if (mDrawableRight != null) {
            mTextView?.let { text ->
                mImageRight?.let {
                    set.connect(
                        text.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                    set.connect(
                        text.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        0
                    )

                    set.connect(
                        text.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        0
                    )
                    set.connect(
                        text.id,
                        ConstraintSet.END,
                        it.id,
                        ConstraintSet.START,
                        0
                    )

                    // Here the chain head is the text view, since it is the leftmost element.
                    set.setHorizontalChainStyle(text.id, ConstraintSet.CHAIN_PACKED)

                    set.connect(
                        it.id,
                        ConstraintSet.TOP,
                        text.id,
                        ConstraintSet.TOP,
                        0
                    )
                    set.connect(
                        it.id,
                        ConstraintSet.BOTTOM,
                        text.id,
                        ConstraintSet.BOTTOM,
                        0
                    )

                    set.connect(
                        it.id,
                        ConstraintSet.START,
                        text.id,
                        ConstraintSet.END,
                        0
                    )
                    set.connect(
                        it.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )

                }

            }
            // Only right padding is set here; the text view's own left padding covers the other
            // side.
            mContentLayout?.setPadding(0, 0, mPaddingRight, 0)
        } else {
            mTextView?.let {
                set.connect(
                    it.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
                set.connect(
                    it.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.connect(
                    it.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                set.connect(
                    it.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0
                )
            }
            // With no icons, setPaddingText has already put all the outer padding on the text
            // view.
            mContentLayout?.setPadding(0, 0, 0, 0)
        }

    }

    /**
     * JvmName keeps these property accessors from clashing on the JVM with the explicit
     * isLoading() and setLoading() functions, which have the same signatures.
     */
    var isLoading: Boolean @JvmName("isLoadingProperty") get() = isLoading()
        @JvmName("setLoadingProperty") set(value) = setLoading(value)

    fun isLoading(): Boolean {
        // A null overlay reads as not loading.
        return if (mLoadingLayout == null) {
            false
        } else {
            (mLoadingLayout!!.visibility == View.VISIBLE)
        }
    }

    /**
     * 设置加载状态
     * @param isShowLoading 是否显示加载
     */
    fun setLoading(isShowLoading: Boolean) {
        mLoadingLayout?.let {
            it.visibility = if (isShowLoading) View.VISIBLE else View.GONE
        }

        mContentLayout?.let {
            // INVISIBLE rather than GONE keeps the content's size in the layout, so the button
            // does not shrink while the overlay is showing.
            it.visibility = if (isShowLoading) View.INVISIBLE else View.VISIBLE
        }

        // Clickable is turned off so touch presses are not taken as clicks while loading; turning
        // loading off sets clickable back to true.
        isClickable = !isShowLoading
    }

    /**
     * Centres the progress bar by pinning it to all four edges of the overlay.
     */
    private fun setConstraintLoading(setLoading: ConstraintSet) {
        mLoading?.let {
            setLoading.connect(
                it.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            setLoading.connect(
                it.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            setLoading.connect(
                it.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            setLoading.connect(
                it.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
        }
    }
    //endregion

    private fun setPaddingByTypeSize(size: Int?) {
        // Only initLayout calls this, so a later setTypeSize changes text and icon sizes but not
        // these paddings. getDimension returns pixels as a float and toInt truncates, so any
        // fractional part is dropped.
        if (size == SIZE.SMALL.VALUE) {
            mPaddingLeft = context.resources.getDimension(R.dimen._32px).toInt()
            mPaddingTop = context.resources.getDimension(R.dimen._8px).toInt()
            mPaddingRight = context.resources.getDimension(R.dimen._32px).toInt()
            mPaddingBottom = context.resources.getDimension(R.dimen._8px).toInt()
            mPaddingImageToText = context.resources.getDimension(R.dimen._7_38px).toInt()
        } else if (size == SIZE.NORMAL.VALUE) {
            mPaddingLeft = context.resources.getDimension(R.dimen._36px).toInt()
            mPaddingTop = context.resources.getDimension(R.dimen._18px).toInt()
            mPaddingRight = context.resources.getDimension(R.dimen._36px).toInt()
            mPaddingBottom = context.resources.getDimension(R.dimen._18px).toInt()
            mPaddingImageToText = context.resources.getDimension(R.dimen._8_5px).toInt()
        } else if (size == SIZE.BIG.VALUE) {
            mPaddingLeft = context.resources.getDimension(R.dimen._40px).toInt()
            mPaddingTop = context.resources.getDimension(R.dimen._18px).toInt()
            mPaddingRight = context.resources.getDimension(R.dimen._40px).toInt()
            mPaddingBottom = context.resources.getDimension(R.dimen._18px).toInt()
            mPaddingImageToText = context.resources.getDimension(R.dimen._9px).toInt()
        } else if (size == SIZE.ITEM.VALUE) {
            mPaddingLeft = context.resources.getDimension(R.dimen._32px).toInt()
            mPaddingTop = context.resources.getDimension(R.dimen._8px).toInt()
            mPaddingRight = context.resources.getDimension(R.dimen._32px).toInt()
            mPaddingBottom = context.resources.getDimension(R.dimen._8px).toInt()
            mPaddingImageToText = context.resources.getDimension(R.dimen._4px).toInt()
        } else {
            // Unknown codes, null included, get the same paddings as NORMAL.
            mPaddingLeft = context.resources.getDimension(R.dimen._36px).toInt()
            mPaddingTop = context.resources.getDimension(R.dimen._18px).toInt()
            mPaddingRight = context.resources.getDimension(R.dimen._36px).toInt()
            mPaddingBottom = context.resources.getDimension(R.dimen._18px).toInt()
            mPaddingImageToText = context.resources.getDimension(R.dimen._8_5px).toInt()
        }
    }

    /**
     * Only true selects. False and null both deselect by reapplying the XML type through setType,
     * which also clears mIsSelected and any icon tint or variant, and then store DEFAULT.
     */
    fun setStateSelected(value: Boolean? = true) {
        if (value == true) {
            setState(STATE.SELECTED.VALUE)
        } else {
            setType(mFirstType)
            mState = STATE.DEFAULT.VALUE
        }
    }

    /**
     * With isNormal true the drawable replaces the base drawable; with false it is only displayed,
     * so setImageNormal can undo a state variant later. With no existing left icon, a normal
     * drawable creates one through addImageLeft, and a non-normal drawable is dropped.
     */
    fun setImageLeft(drawable: Drawable, isNormal: Boolean? = true,) {
        if (mDrawableLeft != null) {
            mImageLeft?.setImageDrawable(drawable)

            if (isNormal == true) {
                mDrawableLeft = drawable
            }
        } else {
            if (isNormal == true) {
                mDrawableLeft = drawable
                addImageLeft()
            }
        }
    }

    /**
     * Follows the same rules as setImageLeft for the right icon.
     */
    fun setImageRight(drawable: Drawable, isNormal: Boolean? = true,) {
        if (mDrawableRight != null) {
            mImageRight?.setImageDrawable(drawable)

            if (isNormal == true) {
                mDrawableRight = drawable
            }
        } else {
            if (isNormal == true) {
                mDrawableRight = drawable
                addImageRight()
            }
        }
    }

    /**
     * The format overload is used only when arguments are given, so a plain string resource is
     * never run through formatting.
     */
    fun setText(@StringRes id: Int, vararg params: Any) {
        val formatted = if (params.isEmpty()) resources.getString(id) else resources.getString(id, *params)
        mTextView?.text = formatted
        mText = formatted
    }

    fun setText(text: String?) {
        mTextView?.text = text
        mText = text
    }

    /**
     * The colour applies immediately, but the next setState or setType call overwrites it with
     * that state's colour.
     */
    fun setTextColor(@ColorRes colorRes: Int) {
        mTextView?.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Enabling reapplies the stored state, and only when the button was disabled with mState at
     * DISABLE does it switch mState to DEFAULT and make the view focusable again; disabling
     * applies DISABLE. For example, a disable sets mState to DISABLE, and a later enable sees
     * wasDisabled true, stores DEFAULT and redraws through setType(mType).
     */
    fun setAbleToClick(isAbleToClick: Boolean) {
        // Captured before mIsEnabled is overwritten.
        val wasDisabled = !mIsEnabled
        isEnabled = isAbleToClick
        mIsEnabled = isAbleToClick
        if (isAbleToClick) {
            if (wasDisabled && mState == STATE.DISABLE.VALUE) {
                isFocusable = true
                mState = STATE.DEFAULT.VALUE
            }
            setState(mState)
        } else {
            setState(STATE.DISABLE.VALUE)
        }
    }

    /**
     * These four setters only store the variant, and nothing is redrawn until the next disable or
     * select. A variant for a side with no base icon is never shown.
     */
    fun setImageLeftDisabled(drawable: Drawable) {
        mDrawableLeftDisabled = drawable
    }

    fun setImageRightDisabled(drawable: Drawable) {
        mDrawableRightDisabled = drawable
    }

    fun setImageLeftSelected(drawable: Drawable) {
        mDrawableLeftSelected = drawable
    }

    fun setImageRightSelected(drawable: Drawable) {
        mDrawableRightSelected = drawable
    }

    /**
     * Clears tints and puts the base drawables back. With the default isNormal of true,
     * setImageLeft and setImageRight only re-store the same drawable and never add a view, because
     * they are called only when the base already exists.
     */
    private fun setImageNormal(isNormal: Boolean? = true) {
        mImageLeft?.colorFilter = null
        mImageRight?.colorFilter = null

        mDrawableLeft?.let {
            setImageLeft(it, isNormal)
        }
        mDrawableRight?.let {
            setImageRight(it, isNormal)
        }
    }

    /**
     * Clearing tints makes the next disable or select fall back to the variant drawables; the
     * current look stays as it is.
     */
    fun removeTintColor() {
        mTintColorLeftSelected = null
        mTintColorRightSelected = null
        mTintColorLeftDisabled = null
        mTintColorRightDisabled = null
    }

    fun removeTintColorSelected() {
        mTintColorLeftSelected = null
        mTintColorRightSelected = null
    }

    fun removeTintColorDisabled() {
        mTintColorLeftDisabled = null
        mTintColorRightDisabled = null
    }

    fun removeTintColorLeftSelected() {
        mTintColorLeftSelected = null
    }

    fun removeTintColorRightSelected() {
        mTintColorRightSelected = null
    }

    fun removeTintColorLeftDisabled() {
        mTintColorLeftDisabled = null
    }

    fun removeTintColorRightDisabled() {
        mTintColorRightDisabled = null
    }

    /**
     * The colour resource is resolved to an int at call time and takes effect on the next select.
     */
    fun setTintColorSelected(@ColorRes colorRes: Int) {
        mTintColorLeftSelected = ContextCompat.getColor(context, colorRes)
        mTintColorRightSelected = ContextCompat.getColor(context, colorRes)
    }

    fun setTintColorLeftSelected(@ColorRes colorRes: Int) {
        mTintColorLeftSelected = ContextCompat.getColor(context, colorRes)
    }

    fun setTintColorRightSelected(@ColorRes colorRes: Int) {
        mTintColorRightSelected = ContextCompat.getColor(context, colorRes)
    }

    /**
     * The colour resource is resolved to an int at call time and takes effect on the next disable.
     */
    fun setTintColorDisabled(@ColorRes colorRes: Int) {
        mTintColorLeftDisabled = ContextCompat.getColor(context, colorRes)
        mTintColorRightDisabled = ContextCompat.getColor(context, colorRes)
    }

    fun setTintColorLeftDisabled(@ColorRes colorRes: Int) {
        mTintColorLeftDisabled = ContextCompat.getColor(context, colorRes)
    }

    fun setTintColorRightDisabled(@ColorRes colorRes: Int) {
        mTintColorRightDisabled = ContextCompat.getColor(context, colorRes)
    }

    /**
     * If either disabled tint is set, tints are applied side by side and both disabled drawables
     * are ignored; otherwise the disabled drawables are shown without replacing the base ones.
     * ImageView.setColorFilter(int) uses SRC_ATOP, so the icon's visible pixels take the tint
     * colour.
     */
    private fun setImageDisabled() {
        if (mTintColorLeftDisabled != null || mTintColorRightDisabled != null) {
            mTintColorLeftDisabled?.let {
                mImageLeft?.setColorFilter(it)
            }
            mTintColorRightDisabled?.let {
                mImageRight?.setColorFilter(it)
            }
        } else {
            mDrawableLeftDisabled?.let {
                setImageLeft(it, false)
            }
            mDrawableRightDisabled?.let {
                setImageRight(it, false)
            }
        }
    }

    /**
     * Uses the same precedence as setImageDisabled, applied to the selected tints and drawables.
     */
    private fun setImageSelected() {
        if (mTintColorLeftSelected != null || mTintColorRightSelected != null) {
            mTintColorLeftSelected?.let {
                mImageLeft?.setColorFilter(it)
            }
            mTintColorRightSelected?.let {
                mImageRight?.setColorFilter(it)
            }
        } else {
            mDrawableLeftSelected?.let {
                setImageLeft(it, false)
            }
            mDrawableRightSelected?.let {
                setImageRight(it, false)
            }
        }
    }

    /**
     * Codes 0, 1 and 2 pick naked, standby and outline, and anything else, null included, gets
     * standby. This sets mType but leaves mState alone.
     */
    fun setType(type: Int?) {
        if (type == TYPE.NAKED.VALUE) {
            btnBoxNaked()
        } else if (type == TYPE.STANDBY.VALUE) {
            btnBoxStandby()
        } else if (type == TYPE.OUTLINE.VALUE) {
            btnBoxOutline()
        } else {
            btnBoxStandby()
        }
    }

    /**
     * DISABLE and SELECTED set their own background, text colour and icons and store their code.
     * DEFAULT and unknown codes delegate to setType(mType). FOCUSED only changes the look.
     */
    fun setState(state: Int?) {
        if (state == STATE.DISABLE.VALUE) {
            this.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_box_disabled)
            mTextView?.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color))
            // DISABLE also clears selection and removes focusability, both in and out of touch
            // mode.
            mIsSelected = false
            mState = STATE.DISABLE.VALUE

            isFocusable = false
            isFocusableInTouchMode = false

            setImageDisabled()
        } else if (state == STATE.SELECTED.VALUE) {
            this.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_box_selected)
            mTextView?.setTextColor(ContextCompat.getColor(context, R.color.selected_text_color))
            mIsSelected = true
            mState = STATE.SELECTED.VALUE

            setImageSelected()
        } else if (state == STATE.DEFAULT.VALUE) {
            // Redrawing the current type also clears mIsSelected.
            setType(mType)
            mState = STATE.DEFAULT.VALUE
        } else if (state == STATE.FOCUSED.VALUE) {
            // FOCUSED changes neither mState nor mIsSelected, so the background still shows
            // whether the button is selected, and focus loss can restore the stored state.
            val resource =
                if (mIsSelected) R.drawable.bg_btn_box_selected_focused else R.drawable.bg_btn_box_focused
            this.background = ContextCompat.getDrawable(context, resource)

            mTextView?.setTextColor(ContextCompat.getColor(context, R.color.filled_text_color))

            // While focused, the base icons are shown and any tint or variant is cleared until the
            // next state change.
            setImageNormal()
        } else {
            // Unknown codes, such as null, are handled as DEFAULT.
            setType(mType)
            mState = STATE.DEFAULT.VALUE
        }
    }

    /**
     * The three box styles share the same text colour and reset selection and icons; only the
     * background and the stored mType differ.
     */
    private fun btnBoxNaked() {
        this.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_box_naked)

        mTextView?.setTextColor(ContextCompat.getColor(context, R.color.filled_text_color))

        mIsSelected = false
        mType = TYPE.NAKED.VALUE

        setImageNormal()
    }

    private fun btnBoxStandby() {
        this.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_box_standby)

        mTextView?.setTextColor(ContextCompat.getColor(context, R.color.filled_text_color))
        mIsSelected = false
        mType = TYPE.STANDBY.VALUE

        setImageNormal()
    }

    private fun btnBoxOutline() {
        this.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_box_outline)

        mTextView?.setTextColor(ContextCompat.getColor(context, R.color.filled_text_color))
        mIsSelected = false
        mType = TYPE.OUTLINE.VALUE

        setImageNormal()
    }

    /**
     * Sets only text and icon sizes, and unknown codes get NORMAL. The icon params are replaced by
     * fresh ConstraintLayout.LayoutParams that carry only width and height, which drops any
     * constraints those image views had.
     */
    fun setTypeSize(sizeType: Int?) {
        if (sizeType == SIZE.SMALL.VALUE) {
            btnSmall()
        } else if (sizeType == SIZE.NORMAL.VALUE) {
            btnNormal()
        } else if (sizeType == SIZE.BIG.VALUE) {
            btnBig()
        } else if (sizeType == SIZE.ITEM.VALUE) {
            btnItem()
        } else {
            btnNormal()
        }

    }

    private fun btnSmall() {
        // getDimension already returns scaled pixels, so COMPLEX_UNIT_PX keeps the sp dimension
        // from being scaled a second time.
        mTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._18px_sp))

        // Icons are square, and both sides use the same size.
        mImageLeft?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._18px).toInt(),
            context.resources.getDimension(R.dimen._18px).toInt()
        )

        mImageRight?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._18px).toInt(),
            context.resources.getDimension(R.dimen._18px).toInt()
        )
    }

    private fun btnNormal() {
        mTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._22px_sp))

        mImageLeft?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._24px).toInt(),
            context.resources.getDimension(R.dimen._24px).toInt()
        )

        mImageRight?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._24px).toInt(),
            context.resources.getDimension(R.dimen._24px).toInt()
        )
    }

    private fun btnBig() {
        mTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._32px_sp))

        mImageLeft?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._30px).toInt(),
            context.resources.getDimension(R.dimen._30px).toInt()
        )

        mImageRight?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._30px).toInt(),
            context.resources.getDimension(R.dimen._30px).toInt()
        )
    }

    private fun btnItem() {
        mTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._24px_sp))

        mImageLeft?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._18px).toInt(),
            context.resources.getDimension(R.dimen._18px).toInt()
        )

        mImageRight?.layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen._18px).toInt(),
            context.resources.getDimension(R.dimen._18px).toInt()
        )
    }

    /**
     * A null argument clears the target, and that direction falls back to default focus handling.
     */
    fun setNextFocusLeft(view: View?){
        viewLeft = view
    }

    fun setNextFocusRight(view: View?){
        viewRight = view
    }

    fun setNextFocusUp(view: View?){
        viewTop = view
    }

    fun setNextFocusDown(view: View?){
        viewBottom = view
    }
    /**
     * JvmName keeps these accessors apart from the explicit setNextFocusDown function; the getter
     * returns the stored down target.
     */
    var nextFocusDown: View? @JvmName("nextFocusDownProperty") get() = viewBottom
        @JvmName("setNextFocusDownProperty") set(value) = setNextFocusDown(value)

}
