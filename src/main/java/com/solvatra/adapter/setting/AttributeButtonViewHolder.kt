/*
 * Binds one settings row made of a label, an optional description and an optional action button.
 * bindData first looks up the views, then fills them, then wires the button's click. The click
 * picks its action first by the item's category and then by its label resource id. Those actions
 * are opening a screen directly or calling one of the two listeners passed in with each bind.
 */
package com.solvatra.adapter.setting

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.R
import com.solvatra.activity.PrivacyActivity
import com.solvatra.activity.WebViewActivity

class AttributeButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvLabel: TextView? = null
    private var tvDesc: TextView? = null
    private var btn: MolaButtonView? = null

    fun bindData(
        ctx: Context,
        item: SettingAttribute,
        size: Int,
        parentalControlListener: SettingAttributeAdapter.ParentalControlListener? = null,
        settingListener: SettingAttributeAdapter.SettingListener? = null
    ) {
        // initView must run first, because setView and setListener reach the views only through
        // the fields it fills.
        initView()
        setView(item, size)
        setListener(ctx, item, parentalControlListener, settingListener)
    }

    /**
     * The lookups repeat on every bind, and every later use goes through a safe call, so a missing
     * id simply skips that part.
     */
    private fun initView() {
        tvLabel = itemView.findViewById(R.id.tv_label)
        tvDesc = itemView.findViewById(R.id.tv_desc)
        btn = itemView.findViewById(R.id.btn)
    }

    private fun setView(item: SettingAttribute, size: Int) {
        btn?.run {

            setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Keep focus on the button instead of moving down into the side menu
                    val nextFocus = focusSearch(View.FOCUS_DOWN)
                    nextFocus?.let {
                        if (nextFocus.id == R.id.wrapper_item_side_menu) {
                            // Pointing nextFocusDownId at the button's own id makes a down press
                            // land back on the same button.
                            nextFocusDownId = id
                        }
                    }
                    // The button's look follows focus: it switches to FOCUSED on gain and back to
                    // DEFAULT on loss.
                    setState(MolaButtonView.STATE.FOCUSED.VALUE)
                } else {
                    setState(MolaButtonView.STATE.DEFAULT.VALUE)
                }
            })
        }

        // The label is a string resource id; a null label leaves the text view as it was.
        item.label?.let { label ->
            tvLabel?.setText(label)
        }

        item.desc?.let { desc ->
            tvDesc?.run {
                visibility = View.VISIBLE
                // An Int is taken as a string resource id, and anything else is shown through
                // toString. A null desc leaves the view's visibility and text unchanged.
                if (desc is Int) {
                    setText(desc)
                } else {
                    text = desc.toString()
                }
            }
        }

        // A button text shows the button; a null one hides it with GONE, so it takes no space.
        item.btnText?.let { btnText ->
            btn?.run {
                setText(btnText)
                visibility = View.VISIBLE
            }
        } ?: run {
            btn?.visibility = View.GONE
        }
    }

    private fun setListener(
        ctx: Context,
        item: SettingAttribute,
        parentalControlListener: SettingAttributeAdapter.ParentalControlListener? = null,
        settingListener: SettingAttributeAdapter.SettingListener? = null
    ) {
        // Categories other than the two listed, and labels not matched below, make the click do
        // nothing.
        btn?.setOnClickListener {
            when (item.category) {
                R.string.all_parental_control -> {
                    parentalControlListener?.onChangePinClicked()
                }

                R.string.all_settings -> {
                    when (item.label) {
                        // The speed test opens in the in-app web view at a fixed address.
                        R.string.speed_test_label -> {
                            WebViewActivity.startThisActivity(
                                ctx,
                                "https://tv-service.example/isptest/"
                            )
                        }

                        R.string.setting_version_label -> {

                        }

                        R.string.profile_setting_device_label -> {

                        }

                        // Changing the language is left to settingListener, so it does nothing
                        // when that is null.
                        R.string.all_language -> {
                            settingListener?.onChangeLanguageClicked()
                        }
                        
                        R.string.setting_privacy_tnc -> {
                            PrivacyActivity.startThisActivity(ctx)
                        }
                    }
                }
            }
        }
    }
}
