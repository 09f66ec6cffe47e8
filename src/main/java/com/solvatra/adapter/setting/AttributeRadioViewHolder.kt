/*
 * Binds a settings row that offers an active and a non-active radio choice. bindData looks up the
 * views, sets the label and description, checks one button from stored state, then installs click
 * interceptors. The checked button follows SettingUtils.isAutoPlay() for all_settings and
 * item.isUpdated for all_parental_control. Clicks are not applied directly: each one goes to an
 * adapter listener together with a deferred click, so the listener decides whether the check
 * changes.
 */
package com.solvatra.adapter.setting

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvatra.R
import com.solvatra.util.SettingUtils

class AttributeRadioViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private var tvLabel: TextView? = null
    private var tvDesc: TextView? = null
    private var rgToggle: RadioGroup? = null
    var rbActive: ParentalControlRadioButton? = null
    var rbNonActive: ParentalControlRadioButton? = null

    fun bindData(
        ctx: Context,
        item: SettingAttribute,
        size: Int,
        parentalControlListener: SettingAttributeAdapter.ParentalControlListener? = null,
        listener: SettingAttributeAdapter.SettingListener? = null
    ) {
        // initView must run first, because setView and setListener read the views it assigns. Each
        // bind replaces both focus listeners and both click interceptors, so a recycled holder
        // keeps none of the previous item's callbacks.
        initView()
        setView(ctx, item, size)
        setListener(ctx, item, parentalControlListener, listener)
    }

    private fun initView() {
        tvLabel = itemView.findViewById(R.id.tv_label)
        tvDesc = itemView.findViewById(R.id.tv_desc)
        rgToggle = itemView.findViewById(R.id.rg_toggle)
        rbActive = itemView.findViewById(R.id.rb_active)
        rbNonActive = itemView.findViewById(R.id.rb_non_active)
    }

    private fun setView(ctx: Context, item: SettingAttribute, size: Int) {
        // Keep focus on the button instead of moving down into the side menu
        rbActive?.apply {
            // When this button gains focus and the view below it is the side-menu wrapper, down
            // focus is pointed at the button itself; nothing here clears nextFocusDownId
            // afterward.
            setOnFocusChangeListener { _, hasFocus ->
                focusSearch(View.FOCUS_DOWN)?.let { nextFocus ->
                    if (hasFocus && nextFocus.id == R.id.wrapper_item_side_menu) {
                        nextFocusDownId = id
                    }
                }
            }
        }

        rbNonActive?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                focusSearch(View.FOCUS_DOWN)?.let { nextFocus ->
                    if (hasFocus && nextFocus.id == R.id.wrapper_item_side_menu) {
                        nextFocusDownId = id
                    }
                }
            }
        }

        // label is Int?, so every non-null label takes the resource-id branch.
        when (item.label) {
            is Int -> tvLabel?.setText(item.label!!)
            else -> tvLabel?.setText(item.label.toString())
        }

        // An Int desc is taken as a string resource id; any other non-null value is shown through
        // toString(), and a null desc leaves the field empty.
        when (item.desc) {
            is Int -> tvDesc?.setText(item.desc as Int)
            else -> tvDesc?.setText(item.desc?.toString() ?: "")
        }

        // Categories other than these two check neither button, so a reused holder keeps whatever
        // state its earlier item left.
        when (item.category) {
            R.string.all_settings -> {
                when (SettingUtils.isAutoPlay()) {
                    true -> rbActive?.isChecked = true
                    false -> rbNonActive?.isChecked = true
                    else -> {}
                }
            }
            R.string.all_parental_control -> {
                // isUpdated == true turns null into false, so an unset isUpdated checks the
                // non-active button.
                when (item.isUpdated == true) {
                    true -> rbActive?.isChecked = true
                    false -> rbNonActive?.isChecked = true
                    else -> {}
                }
            }
        }
    }

    private fun setListener(
        ctx: Context,
        item: SettingAttribute,
        parentalControlListener: SettingAttributeAdapter.ParentalControlListener? = null,
        listener: SettingAttributeAdapter.SettingListener? = null
    ) {
        // The button's own click runs only when a listener calls clickPerform. Under parental
        // control, a click on a button that is already checked is dropped with no callback. Under
        // all_settings the listener is called every time. For other categories, or with a null
        // listener, the click is never performed.
        rbActive?.performClickListener = object : ParentalControlRadioButton.PerformClickListener {
            override fun onPerformClick(clickPerform: () -> Unit) {
                when (item.category) {
                    R.string.all_parental_control -> {
                        if (!rbActive!!.isChecked) {
                            parentalControlListener?.onRadioListener(rbActive!!, true, clickPerform)
                        }
                    }
                    R.string.all_settings -> {
                        listener?.onRadioChecked(rbActive!!, true, clickPerform)
                    }
                }
            }
        }

        // Mirrors the active button, but reports false to the listener.
        rbNonActive?.performClickListener = object : ParentalControlRadioButton.PerformClickListener {
            override fun onPerformClick(clickPerform: () -> Unit) {
                when (item.category) {
                    R.string.all_parental_control -> {
                        if (!rbNonActive!!.isChecked) {
                            parentalControlListener?.onRadioListener(rbNonActive!!, false, clickPerform)
                        }
                    }
                    R.string.all_settings -> {
                        listener?.onRadioChecked(rbNonActive!!, false, clickPerform)
                    }
                }
            }
        }
    }
}
