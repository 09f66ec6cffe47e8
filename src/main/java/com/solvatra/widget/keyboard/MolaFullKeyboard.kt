/*
 * Builds an on-screen keyboard from three stacked children: a read-only text field, a seven-column
 * key grid fed by KeyboardAdapter, and an inflated bottom row with switch, delete, space and OK.
 * The grid adapter holds the same mutable listKey, so the switch button swaps the list's contents
 * in place and then notifies the adapter. Every edit goes through etResult and is reported to
 * MolaKeyboardListener as the whole current text through onTyping; OK reports it through
 * onPressOK. D-pad down presses on bottom-row controls are handed to the listener so the host can
 * move focus elsewhere.
 */
package com.solvatra.widget.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solvatra.R
import com.solvatra.databinding.ItemLinearBottomKeyboardBinding
import com.solvatra.extension.orFalse

/**
 * Acts as the KeyboardAdapter listener for grid keys and as the focus listener for the four
 * bottom-row controls.
 */
class MolaFullKeyboard(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet),
    KeyboardAdapter.KeyboardListener, View.OnFocusChangeListener {
    private var binding: ItemLinearBottomKeyboardBinding? = null
    /**
     * When this is null, typing still updates etResult, but nothing is reported to a host.
     */
    var listener: MolaKeyboardListener? = null

    private val gridView: GridView = GridView(context)
    private val listKey: MutableList<String> = mutableListOf()
    /**
     * This field is disabled and not focusable, so its text only changes through the key handlers
     * or setEditTextSearch.
     */
    private val etResult: EditText = EditText(context)

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        etResult.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        etResult
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._40px_sp))
        etResult.typeface = ResourcesCompat.getFont(context, R.font.publicsans_regular)
        etResult.isEnabled = false
        etResult.setTextColor(Color.WHITE)
        etResult.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        etResult.isFocusable = false
        etResult.maxLines = 1
        etResult.setHorizontallyScrolling(true)
        // With a single line and horizontal scrolling, long text is cut at its start, which keeps
        // the newest characters visible.
        etResult.ellipsize = TextUtils.TruncateAt.START
        orientation = VERTICAL
        // Replaces the CENTER_HORIZONTAL set at the top of init.
        gravity = Gravity.CENTER
        gridView.layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen._442px), LayoutParams.WRAP_CONTENT)
        // Both key sets hold 28 entries, so each one fills exactly four rows of seven.
        gridView.numColumns = 7
        gridView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        gridView.verticalSpacing = resources.getDimensionPixelSize(R.dimen._10px)
        gridView.horizontalSpacing = resources.getDimensionPixelSize(R.dimen._6px)
        // Runs last in init because it fills listKey and adds etResult and gridView as children.
        prepareKeyboard()
    }

    private fun prepareKeyboard() {
        insertDataAlphabet()
        // The adapter keeps this same list object, so clearing and refilling listKey changes what
        // the grid shows once notifyDataSetChanged is called.
        val adapter = KeyboardAdapter(listKey, this)
        gridView.adapter = adapter

        // Inflated without a parent and then added as the third child, below the grid.
        binding = ItemLinearBottomKeyboardBinding.inflate(LayoutInflater.from(context), null, false)
        binding?.ibDelete?.onFocusChangeListener = this
        binding?.tvSpace?.onFocusChangeListener = this
        binding?.tvSwitch?.onFocusChangeListener = this
        binding?.tvOk?.onFocusChangeListener = this
        addView(etResult)
        addView(gridView)
        addView(binding?.root)

        binding?.tvSwitch?.setOnClickListener {
            listKey.clear()
            // The current mode is read from the button's own label. keyboard_123 leads to the
            // numeric set; any other label leads back to letters.
            if (binding?.tvSwitch?.text == context.getString(R.string.keyboard_123)) {
                insertDataNumeric()
                binding?.tvSwitch?.text = context.getString(R.string.keyboard_abc)
            } else {
                insertDataAlphabet()
                binding?.tvSwitch?.text = context.getString(R.string.keyboard_123)
            }
            adapter.notifyDataSetChanged()
        }

        binding?.ibDelete?.setOnClickListener {
            val text = etResult.text
            val length = text.length
            // Deleting on empty text does nothing and sends no onTyping.
            if (length > 0) {
                etResult.text.delete(length - 1, length)
                listener?.onTyping(etResult.text.toString())
            }
        }

        binding?.tvSpace?.setOnClickListener {
            val output = etResult.text.toString()
            // A space is added only when the text is not blank and does not already end in a
            // space. The blank check also keeps substring off an empty string. For example, "AB"
            // becomes "AB ", while "AB " and "" stay the same. onTyping fires either way.
            etResult.append(if (output.trim().isEmpty()) "" else if (output.substring(output.length - 1) == " ") "" else " ")
            listener?.onTyping(etResult.text.toString())
        }

        binding?.tvOk?.setOnClickListener {
            listener?.onPressOK(etResult.text.toString())
        }

        //Pressed dpad_down
        binding?.tvSwitch?.apply {
            // Only ACTION_DOWN of D-pad down goes to the host, and the resulting Boolean decides
            // whether the event is consumed. Every other key or action returns false so normal
            // handling continues. The three handlers below repeat this for delete, space and OK.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> listener?.onMolaFullKeyboardNextFocusDown().orFalse()
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
        binding?.ibDelete?.apply {
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> listener?.onMolaFullKeyboardNextFocusDown().orFalse()
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
        binding?.tvSpace?.apply {
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> listener?.onMolaFullKeyboardNextFocusDown().orFalse()
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
        binding?.tvOk?.apply {
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> listener?.onMolaFullKeyboardNextFocusDown().orFalse()
                        else -> false
                    }
                } else {
                    false
                }
            }
        }
    }

    private fun insertDataAlphabet() {
        // 26 letters plus a comma and a period give 28 keys.
        for (item in 'A'..'Z') listKey.add(item.toString())
        listKey.add(",")
        listKey.add(".")
    }

    private fun insertDataNumeric() {
        // The digits 1 to 9, then 0, then 18 symbols give 28 keys, the same count as the letter
        // set.
        for (i in 1..9) listKey.add(i.toString())
        listKey.add("0")
        val listSymbol = mutableListOf("-", "+", "_", "?", "!", "'", "\"", ";", ":", "@", "#", "$", "%", "^", "&", "*", "(", ")")
        listKey.addAll(listSymbol)
    }

    override fun pressKey(key: String, position: Int) {
        etResult.append(key)
        listener?.onTyping(etResult.text.toString())
    }

    /**
     * Focus gain tints any bottom-row control blue. On loss, the ImageButton is checked before
     * TextView, so delete returns to gray and the text buttons return to the dark tint.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            view?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.blue_focused)
        } else {
            if (view is ImageButton) {
                view.backgroundTintList = ContextCompat.getColorStateList(context, R.color.gray_bg)
            } else if (view is TextView) {
                view.backgroundTintList = ContextCompat.getColorStateList(context, R.color.black_light_bg)
            }
        }
    }

    /**
     * Focus arriving from below lands on the delete button.
     */
    fun onFocusFromBottom() {
        binding?.ibDelete?.requestFocus()
    }

    fun setEditTextSearch(text: String) {
        // Replaces the text without calling onTyping.
        etResult.setText(text)
    }

    fun onFocusFirstItem() {
        // Posted to run later on the UI thread instead of immediately.
        gridView.post {
            gridView.requestFocus()
        }
    }

    interface MolaKeyboardListener {
        fun onMolaFullKeyboardNextFocusDown(): Boolean

        fun onPressOK(text: String)

        fun onTyping(text: String)
    }
}
