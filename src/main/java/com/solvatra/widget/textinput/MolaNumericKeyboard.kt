package com.solvatra.widget.textinput

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import com.solvatra.R
import com.solvatra.widget.keyboard.KeyboardAdapter

class MolaNumericKeyboard : FrameLayout, KeyboardAdapter.KeyboardListener {

    /**
     * This attribute set in xml define displaying OK button
     */
    private var withOK : Boolean = false

    /**
     * This array provide of string key
     */
    private var listKey = mutableListOf<String>()

    /**
     * This public interface listener to receive action of keyboard to send to the upper layer
     */
    var listener: MolaKeyboardListener? = null
    @JvmName("setListenerOf") fun setListener(listener: MolaKeyboardListener?) { this.listener = listener }

    /**
     * This gridView contain the list of key
     */
    private val gridView : GridView

    /**
     * This attribute set in xml
     */
    private val attributeSet: AttributeSet

    private var keycodeListener = true

    /**
     * Only a constructor with an AttributeSet exists, because the attributes are read from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        this.attributeSet = attributeSet

        //Init GridView
        gridView = GridView(context)
        gridView.layoutParams = LayoutParams(resources.getDimensionPixelSize(R.dimen._350px), ViewGroup.LayoutParams.WRAP_CONTENT)
        gridView.numColumns = 4
        gridView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        gridView.verticalSpacing = resources.getDimensionPixelSize(R.dimen._19px)
        gridView.horizontalSpacing = resources.getDimensionPixelSize(R.dimen._14px)
        gridView.isFocusable = false
        addView(gridView)

        // Must run before prepareKeyboard, because insertDataNumeric reads withOK; in the other
        // order the OK key would never be added.
        initAttributes()

        //Prepared keyboard after taking data
        prepareKeyboard()
    }

    private fun initAttributes() {
        val typedArray = this.context.obtainStyledAttributes(attributeSet, R.styleable.MolaNumericKeyboard, 0, 0)
        // Styleable indices: 0 = keycodeListener, 1 = withOK
        withOK = typedArray.getBoolean(R.styleable.MolaNumericKeyboard_withOk, false)
        // Defaults to true when the attribute is absent, and is passed on to KeyboardAdapter.
        keycodeListener = typedArray.getBoolean(R.styleable.MolaNumericKeyboard_keycodeListener, true)
        typedArray.recycle()
    }

    private fun prepareKeyboard(){

        //Recuperate data to put in keyboard
        insertDataNumeric()

        //Creation adapter with data
        val keyboardAdapter = KeyboardAdapter(listKey, this, true, keycodeListener)

        //Update view into GridView with adapter
        gridView.adapter = keyboardAdapter

    }

    /**
     * This method get data to put in keyboard for view numeric keyboard
     */
    private fun insertDataNumeric() {
        // Keys are added in the order 1–9, 0, DEL, then OK only when withOK is set. With 4 columns
        // that is 11 keys in three rows, the last holding 3, or 12 keys filling three rows.
        for (i in 1..9){
            listKey.add(i.toString())
        }
        listKey.add("0")
        listKey.add("DEL")
        if(withOK){
            listKey.add("OK")
        }
    }

    /**
     * Keys are told apart by their label text, so "OK" and "DEL" here must match the labels added
     * in insertDataNumeric. With no listener set, key presses are ignored.
     */
    override fun pressKey(key: String, position: Int) {
        when(key) {
            "OK" -> listener?.onPressOK()
            "DEL" -> listener?.onDelete(key)
            else -> listener?.onTyping(key)
        }
    }

    /**
     * This interface define method of implements for listener action keyboard
     */
    interface MolaKeyboardListener{

        /**
         * This method is called when user press OK
         */
        fun onPressOK()

        /**
         * This method is called when user type key
         * @param text key text
         */
        fun onTyping(text: String)

        /**
         * This method is called when user press the delete key
         * @param text text of the delete key
         */
        fun onDelete(text: String)
    }
}
