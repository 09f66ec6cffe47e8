/*
 * A compound text field built from a vertical LinearLayout with a label on top, a TextInputLayout
 * wrapping an AppCompatEditText, and an error line below. The second init block creates the
 * children and calls createLayout, which styles them, adds them in that order and then applies the
 * XML attributes through setFromAttr. setType maps an integer state code to a background drawable
 * and an enabled flag. The field's focus listener moves between the focused, standby and error
 * states, and the error text decides which state applies on blur. A key listener on the field
 * sends D-pad presses to the views set through the setNextFocus* methods.
 */
package com.solvatra.widget.textinput

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import com.solvatra.R

@SuppressLint("ClickableViewAccessibility")
class MolaTextInputView(context: Context, private val attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * Codes for the visual state that setType takes. They are also the values read from the
     * mola_type_text_input attribute: 0 disabled, 1 standby, 2 error, 3 focused.
     */
    private enum class TYPE(val VALUE: Int) {
        DISABLED(0),
        STANDBY(1),
        ERROR(2),
        FOCUSED(3)
    }

    /**
     * These four fields stay null until the second init block runs, because Kotlin runs property
     * initializers and init blocks in declaration order; creating the children any earlier would
     * have them overwritten with null here.
     */
    private var textLabel: TextView? = null
    private var textInputLayout: TextInputLayout? = null
    private var textInput: AppCompatEditText? = null
    private var textError: TextView? = null

    // on key events focus other view
    private var viewLeft: View? = null
    /**
     * Each of these is null until its setNextFocus* setter is called; while null, that D-pad
     * direction is left to default focus handling.
     */
    private var viewRight: View? = null
    private var viewTop: View? = null
    private var viewBottom: View? = null

    /**
     * The container itself is not focusable, and FOCUS_AFTER_DESCENDANTS lets the children take
     * focus first. A generated id is assigned only when none was set, so an id given in XML is
     * kept.
     */
    init {
        setWillNotDraw(false)
        if (id == View.NO_ID) id = generateViewId()
        isFocusable = false
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    // TextInput - START
    override fun setNextFocusUpId(viewId: Int) {
        // The id is copied to the EditText because the field, not the container, holds focus. The
        // safe call covers calls made while the children are still null.
        textInput?.nextFocusUpId = viewId
        super.setNextFocusUpId(viewId)
    }

    override fun setNextFocusDownId(viewId: Int) {
        textInput?.nextFocusDownId = viewId
        super.setNextFocusDownId(viewId)
    }

    override fun setNextFocusLeftId(viewId: Int) {
        textInput?.nextFocusLeftId = viewId
        super.setNextFocusLeftId(viewId)
    }

    override fun setNextFocusRightId(viewId: Int) {
        textInput?.nextFocusRightId = viewId
        super.setNextFocusRightId(viewId)
    }

    override fun setNextFocusForwardId(viewId: Int) {
        textInput?.nextFocusForwardId = viewId
        super.setNextFocusForwardId(viewId)
    }

    /**
     * Adding label, then input layout, then error gives their top-to-bottom order. The input
     * layout is added inside the textInput block, after the field has been put into it. Hard-coded
     * styling comes first so that setFromAttr, which runs last, can override text size, padding,
     * state and the rest.
     */
    private fun createLayout(attrs: AttributeSet? = null) {
        isClickable = true
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // The label, the input layout and the error line each pass focus on to the EditText, so
        // focus that lands on them when setFocusableText(true) is used still ends up in the field.
        textLabel?.let { label ->
            label.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            label.setTextColor(ContextCompat.getColor(label.context, R.color.label_text_color))
            label.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) textInput?.requestFocus()
            }
            addView(label)
        }

        textLabel?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen._28px_sp)
        )

        textInputLayout?.let { textInputLayout ->
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            layoutParams.topMargin =
                textInputLayout.context.resources?.getDimension(R.dimen._6px)?.toInt() ?: 0

            textInputLayout.layoutParams = layoutParams
            textInputLayout.isHintEnabled = false
            textInputLayout.isHintAnimationEnabled = false
            textInputLayout.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) textInput?.requestFocus()
            }
        }

        textInput?.let { textInput ->
            textInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            val pad = textInput.context.resources?.getDimension(R.dimen._16px)?.toInt() ?: 0
            textInput.setPadding(pad, pad, pad, pad)

            textInput.isSingleLine = true

            textInput.setTextColor(
                ContextCompat.getColor(textInput.context, R.color.filled_text_color)
            )
            textInput.setHintTextColor(
                ContextCompat.getColor(textInput.context, R.color.label_text_color)
            )
            // Sets the default state here; an attribute-provided state in setFromAttr replaces it
            // afterwards.
            setType(TYPE.STANDBY.VALUE)

            // On blur the field returns to ERROR only while the error line is visible and has
            // text. For example, after resetError the text is empty and the line is INVISIBLE, so
            // blurring gives STANDBY.
            textInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setType(TYPE.FOCUSED.VALUE)
                } else {
                    textError?.let { error ->
                        if (error.visibility == VISIBLE && error.text.isNotEmpty()) {
                            setType(TYPE.ERROR.VALUE)
                            return@setOnFocusChangeListener
                        }
                    }
                    setType(TYPE.STANDBY.VALUE)
                }
            }
            textInputLayout?.addView(textInput)
            addView(textInputLayout)
        }
        textInput?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen._28px_sp)
        )

        textError?.let { error ->
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            layoutParams.topMargin =
                error.context.resources?.getDimension(R.dimen._6px)?.toInt() ?: 0

            error.layoutParams = layoutParams
            error.setTextColor(ContextCompat.getColor(error.context, R.color.text_error))
            // INVISIBLE rather than GONE keeps the error row's height reserved, so showing an
            // error later does not shift the views below.
            error.visibility = INVISIBLE
            addView(error)
            error.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) textInput?.requestFocus()
            }
        }

        textError?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen._24px_sp)
        )

        // The constructor's attributeSet is non-null, so in this class the attributes are always
        // parsed.
        if (attrs != null) setFromAttr(attrs)
    }

    /**
     * Reads StyleMolaTextInputView attributes. Each optional integer uses -1 as "absent", and a
     * value outside the known codes leaves that property unchanged.
     */
    private fun setFromAttr(attrs: AttributeSet?) {
        attrs?.let {
            val attrArray = context
                .obtainStyledAttributes(
                    it,
                    R.styleable.StyleMolaTextInputView,
                    0,
                    0
                )

            // Only the EditText's size comes from mola_textSize; the label and error sizes set in
            // createLayout stay as they are.
            try {
                attrArray.getDimension(
                    R.styleable.StyleMolaTextInputView_mola_textSize,
                    context.resources.getDimension(R.dimen._28px_sp)
                ).let {
                    textInput?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }

                val defPadding = context.resources.getDimensionPixelSize(R.dimen._16px)
                val paddingTop =
                    attrArray.getDimensionPixelSize(
                        R.styleable.StyleMolaTextInputView_mola_paddingTop,
                        defPadding
                    )
                val paddingBottom =
                    attrArray.getDimensionPixelSize(
                        R.styleable.StyleMolaTextInputView_mola_paddingBottom,
                        defPadding
                    )
                // Left and right padding always use the default; only top and bottom are
                // configurable.
                textInput?.setPadding(defPadding, paddingTop, defPadding, paddingBottom)

                // An unknown code falls through setType's else branch to STANDBY.
                attrArray.getInt(
                    R.styleable.StyleMolaTextInputView_mola_type_text_input,
                    TYPE.STANDBY.VALUE
                ).let { setType(it) }

                setHint(attrArray.getString(R.styleable.StyleMolaTextInputView_mola_hint_text_input))

                setLabel(attrArray.getString(R.styleable.StyleMolaTextInputView_mola_label_text_input))

                attrArray.getString(R.styleable.StyleMolaTextInputView_mola_error_text_input)?.let {
                    setError(it)
                }

                // Any value other than -1 installs a LengthFilter, including 0, which would block
                // all input.
                attrArray.getInt(R.styleable.StyleMolaTextInputView_mola_max_limit_text_input, -1)
                    .let { if (it != -1) setMaxLimit(it) }

                // Defaults to false, so the soft keyboard shows on focus unless the attribute asks
                // otherwise.
                attrArray.getBoolean(R.styleable.StyleMolaTextInputView_mola_keyboard_disabled_text_input, false)
                    .let { setKeyboardDisabled(it) }

                // 0 standard, 1 number, 2 numeric password, 3 password, 4 e-mail
                attrArray.getInt(R.styleable.StyleMolaTextInputView_mola_input_type_text_input, -1)
                    .let {
                        // The second argument repeats the attribute code so that setInputType can
                        // tell password codes 2 and 3 apart.
                        when (it) {
                            0 -> setInputType(
                                InputType.TYPE_CLASS_TEXT,
                                0
                            )
                            1 -> setInputType(
                                InputType.TYPE_CLASS_NUMBER,
                                1
                            )
                            2 -> setInputType(
                                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                                2
                            )
                            3 -> setInputType(
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                                3
                            )
                            4 -> setInputType(
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                                4
                            )
                        }
                    }

                // 0, 1 and 2 map to START, CENTER_HORIZONTAL and END, applied to both the field
                // and the error line.
                attrArray.getInt(R.styleable.StyleMolaTextInputView_mola_gravity_text_input, -1)
                    .let {
                        when (it) {
                            0 -> setGravityText(Gravity.START)
                            1 -> setGravityText(Gravity.CENTER_HORIZONTAL)
                            2 -> setGravityText(Gravity.END)
                        }
                    }

                // Defaults to true, making the container and every child focusable.
                setFocusableText(
                    attrArray.getBoolean(R.styleable.StyleMolaTextInputView_mola_focusable_text_input, true)
                )

                // -1 matches no branch in setImeOption, so the IME action is left as is.
                setImeOption(attrArray.getInt(R.styleable.StyleMolaTextInputView_mola_ime_options_text_input, -1))
            } finally {
                // recycle runs in finally so the TypedArray is returned even if reading an
                // attribute throws.
                attrArray.recycle()
            }
        }
    }

    /**
     * Exposes the inner EditText directly, for callers that need listeners or settings this class
     * does not wrap.
     */
    fun getView(): AppCompatEditText? = textInput

    // 0 next, 1 go, 2 search, 3 send, 4 done
    fun setImeOption(imeOption: Int) {
        // Codes outside 0 to 4 are ignored and the current IME options stay.
        textInput?.apply {
            when (imeOption) {
                0 -> setImeOptions(EditorInfo.IME_ACTION_NEXT)
                1 -> setImeOptions(EditorInfo.IME_ACTION_GO)
                2 -> setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                3 -> setImeOptions(EditorInfo.IME_ACTION_SEND)
                4 -> setImeOptions(EditorInfo.IME_ACTION_DONE)
            }
        }
    }

    fun resetText() {
        textInput?.setText("")
    }

    /**
     * setText and getText go through the EditText, and a missing EditText reads as an empty
     * string.
     */
    fun setText(text: String?) {
        textInput?.let { input ->
            input.setText(text)
            input.text?.let {
                // Moves the cursor to the end of the new text; for example, "abc" puts it at 3.
                input.setSelection(it.toString().length)
            }
        }
    }

    fun getText(): String = textInput?.text?.toString().orEmpty()
    /**
     * The JvmName annotations are needed because the default accessors for this property,
     * getText() and setText(String), would clash on the JVM with the functions declared just
     * above.
     */
    var text: String @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    /**
     * Turning focusability off includes focusableInTouchMode on the field, so a tap then cannot
     * focus it.
     */
    fun setFocusableText(isFocusable: Boolean) {
        this.isFocusable = isFocusable
        textLabel?.isFocusable = isFocusable
        textInputLayout?.isFocusable = isFocusable
        textInput?.isFocusable = isFocusable
        textInput?.isFocusableInTouchMode = isFocusable
        textError?.isFocusable = isFocusable
    }

    fun setKeyboardDisabled(isDisabled: Boolean) {
        // Only the automatic keyboard popup on focus is switched off; the field stays editable
        // through other input.
        textInput?.showSoftInputOnFocus = !isDisabled
    }

    /**
     * Aligns the field's text and the error line together; the label keeps its own gravity.
     */
    fun setGravityText(gravity: Int) {
        textInput?.gravity = gravity
        textError?.gravity = gravity
    }

    /**
     * type is one of setFromAttr's codes 0 to 4, and only 2 and 3 install the password mask.
     */
    fun setInputType(inputType: Int, type: Int) {
        textInput?.also {
            // A password class makes TextView switch to monospace; the field keeps its own font.
            val typeface = it.typeface
            it.inputType = inputType
            it.typeface = typeface

            // numeric password and password
            if (type == 2 || type == 3)
                it.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    fun delLastChar() {
        // Returns early on empty text; otherwise "abc" becomes "ab", and setText puts the cursor
        // at 2.
        if (length() == 0) return
        setText(getText().dropLast(1))
    }

    /**
     * Returns 0 when there is no EditText.
     */
    fun length(): Int = textInput?.length() ?: 0

    /**
     * Replaces the whole filter array, so any other filter set on the EditText before is dropped.
     */
    fun setMaxLimit(max: Int) {
        textInput?.filters = arrayOf(
            InputFilter.LengthFilter(max)
        )
    }
    // TextInput - END

    // UI - Colors - START
    fun setDisabled(isDisable: Boolean) {
        // Re-enabling always goes to STANDBY even if an error is showing; the error line's text
        // and visibility are not touched.
        if (isDisable) {
            setType(TYPE.DISABLED.VALUE)
        } else {
            setType(TYPE.STANDBY.VALUE)
        }
    }

    /**
     * A null label uses GONE, so it takes no space, unlike the error line's INVISIBLE.
     */
    fun setLabel(text: String?) {
        textLabel?.also {
            if (text != null) {
                it.text = text
                it.visibility = VISIBLE
            } else {
                it.text = text
                it.visibility = GONE
            }
        }
    }

    /**
     * The resource overload always makes the label visible.
     */
    fun setLabel(@StringRes labelResId: Int) {
        textLabel?.apply {
            setText(labelResId)
            visibility = VISIBLE
        }
    }

    fun setHint(text: String?) {
        textInput?.hint = text
    }

    fun setHint(@StringRes hintResId: Int, vararg formatArgs: Any?) {
        // Without format arguments the plain getString is used, so a literal % in the string is
        // not treated as a format placeholder.
        textInput?.hint = if (formatArgs.isEmpty()) context.getString(hintResId) else context.getString(hintResId, *formatArgs)
    }

    /**
     * The error stays until resetError. With requestFocus the field's focus listener switches to
     * FOCUSED right after ERROR, and ERROR comes back on blur because the error line is still
     * visible with text.
     */
    fun setError(text: String? = "Error Required", requestFocus: Boolean = false) {
        textError?.also {
            it.text = text
            it.visibility = VISIBLE
        }
        setType(TYPE.ERROR.VALUE)
        if (requestFocus) textInput?.requestFocus()
    }

    /**
     * requestFocus comes before the vararg, so callers passing format arguments must pass
     * requestFocus positionally or name the arguments.
     */
    fun setError(
        @StringRes errorTextResId: Int,
        requestFocus: Boolean = false,
        vararg formatArgs: Any?
    ) {
        textError?.apply {
            if (formatArgs.isEmpty()) setText(errorTextResId) else text = context.getString(errorTextResId, *formatArgs)
            visibility = VISIBLE
        }
        setType(TYPE.ERROR.VALUE)
        if (requestFocus) textInput?.requestFocus()
    }

    /**
     * Clears the text as well as hiding the line; the blur check needs both visible state and
     * non-empty text to choose ERROR.
     */
    fun resetError() {
        textError?.also {
            it.text = ""
            it.visibility = INVISIBLE
        }
        setType(TYPE.STANDBY.VALUE)
    }

    /**
     * Takes a nullable Int; null and unknown codes both end in STANDBY.
     */
    private fun setType(type: Int?) {
        when (type) {
            TYPE.DISABLED.VALUE -> textInputBoxDisabled()
            TYPE.STANDBY.VALUE -> textInputBoxStandby()
            TYPE.ERROR.VALUE -> textInputBoxError()
            TYPE.FOCUSED.VALUE -> textInputBoxFocused()
            else -> textInputBoxStandby()
        }
    }

    /**
     * Each state helper swaps the field's background drawable; of the four, only the disabled one
     * sets isEnabled to false.
     */
    private fun textInputBoxStandby() {
        textInput?.also {
            it.background = ContextCompat.getDrawable(
                it.context,
                R.drawable.bg_text_input_box_standby
            )
            it.isEnabled = true
        }
    }

    private fun textInputBoxDisabled() {
        textInput?.also {
            it.background = ContextCompat.getDrawable(
                it.context,
                R.drawable.bg_text_input_box_disabled
            )
            it.isEnabled = false
        }
    }

    private fun textInputBoxFocused() {
        textInput?.also {
            it.background = ContextCompat.getDrawable(
                it.context,
                R.drawable.bg_text_input_box_focused
            )
            it.isEnabled = true
        }
    }

    private fun textInputBoxError() {
        textInput?.also {
            it.background = ContextCompat.getDrawable(
                it.context,
                R.drawable.bg_text_input_box_error
            )
            it.isEnabled = true
        }
    }
    // UI - Colors - END

    // Custom - START
    fun setNextFocusLeft(view: View) {
        // These setters only store the view; the key listener created in the second init block
        // reads it on each D-pad press.
        this.viewLeft = view
    }

    fun setNextFocusRight(view: View) {
        this.viewRight = view
    }

    fun setNextFocusUp(view: View) {
        this.viewTop = view
    }

    fun setNextFocusDown(view: View) {
        this.viewBottom = view
    }
    // Custom - END

    init {
        // All four children get generated ids and the same font. Only the EditText is focusable at
        // creation.
        textLabel = TextView(context).apply {
            id = View.generateViewId()
            typeface = ResourcesCompat.getFont(context, R.font.publicsans_regular)
            isFocusable = false
        }
        // R.style.MolaTextInput is passed as the defStyleAttr argument of the three-argument
        // constructor.
        textInputLayout = TextInputLayout(context, null, R.style.MolaTextInput).apply {
            id = View.generateViewId()
            typeface = ResourcesCompat.getFont(context, R.font.publicsans_regular)
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            isFocusable = false
        }
        textInput = AppCompatEditText(context).apply {
            id = View.generateViewId()
            typeface = ResourcesCompat.getFont(context, R.font.publicsans_regular)
            isFocusable = true
            // Handles only ACTION_DOWN. Returning true consumes the press after moving focus to
            // the stored view, and the matching key-up is not handled here.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && viewLeft != null) {
                        viewLeft?.requestFocus()
                        return@setOnKeyListener true
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && viewRight != null) {
                        viewRight?.requestFocus()
                        return@setOnKeyListener true
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && viewTop != null) {
                        viewTop?.requestFocus()
                        return@setOnKeyListener true
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && viewBottom != null) {
                        viewBottom?.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                // Returning false leaves other keys, and directions with no stored view, to the
                // EditText and default focus search, which uses the nextFocus ids copied by the
                // overrides above.
                return@setOnKeyListener false
            }
        }
        textError = TextView(context).apply {
            id = View.generateViewId()
            typeface = ResourcesCompat.getFont(context, R.font.publicsans_regular)
            isFocusable = false
        }
        // Runs last, after every child exists, because createLayout adds and styles them through
        // the nullable fields.
        createLayout(attributeSet)
    }
}
