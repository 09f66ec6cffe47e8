/*
 * Home-page footer with one back-to-top button, wired entirely in init. The Int bound by bind is
 * ignored. Clicking asks the listener to go back to the top. Focus switches the button's visual
 * state and reports the view. A D-pad left press can send focus to the main activity's side bar.
 */
package com.solvatra.adapter.home.viewHolder

import android.view.KeyEvent
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.ItemFooterViewBinding
import com.solvatra.listener.HomeLayoutListener

/**
 *首页底部布局
 */
class HomeFootLayoutViewHolder(
    parent: ViewGroup,
    val activity: FragmentActivity?,
    private val homeLayoutListener: HomeLayoutListener? = null
) :
    BaseViewHolder<ItemFooterViewBinding, Int>(
        ItemFooterViewBinding::inflate,
        parent
    ) {

    init {
        viewBinding.run {
            mbvBackToTop.setOnClickListener {
                homeLayoutListener?.onBackToTop()
            }
            // The button's look is driven by setState, so each focus change sets either FOCUSED or
            // DEFAULT explicitly.
            mbvBackToTop.setOnFocusChangeListener { view, b ->
                if (b) {
                    mbvBackToTop.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                    homeLayoutListener?.onFocusView(view)
                } else {
                    mbvBackToTop.setState(MolaButtonView.STATE.DEFAULT.VALUE)
                }
            }
            // Only a key-down of D-pad left is handled. Returning true consumes it so the normal
            // focus search does not also move focus.
            mbvBackToTop.setOnKeyListener { v, keyCode, event ->
                when(event.action){
                    KeyEvent.ACTION_DOWN->{
                        when(keyCode){
                            KeyEvent.KEYCODE_DPAD_LEFT->{
                                // activity is nullable. When it is null or not a MainActivity, the
                                // key falls through to return false.
                                if (activity is MainActivity){
                                    (activity).getSideBarFocusView().requestFocus()
                                    return@setOnKeyListener true
                                }
                            }
                        }
                    }
                }
                // Key-ups and all other keys are left to the default handling.
                return@setOnKeyListener false
            }
        }
    }

    /**
     * The data parameter is unused, and binding changes nothing since all behaviour is set up once
     * in init.
     */
    override fun bind(data: Int) {
    }
}
