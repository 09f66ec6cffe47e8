/*
 * Shows a header title above three sort buttons and turns button focus and clicks into visual
 * states and sort requests. The holder remembers the chosen button in selectedSortMbv, starting
 * with the default button. One focus listener and one click listener are shared by all three
 * buttons. The focus listener reads that field to pick a state, and the click listener updates it
 * and passes the matching sort type to the home layout listener. On a MainActivity, D-pad left on
 * the first button sends focus to the side bar.
 */
package com.solvatra.adapter.hub

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder
import com.solvatra.databinding.ItemHubHeaderViewBinding
import com.solvatra.listener.HomeLayoutListener

class HubHeaderTitleViewHolder(
    val parent: ViewGroup,
    val activity: FragmentActivity,
    private val homeLayoutListener: HomeLayoutListener? = null
) :
    BaseViewHolder<ItemHubHeaderViewBinding, String>(ItemHubHeaderViewBinding::inflate, parent) {
    /**
     * Kept across bind calls because it is a holder field, so rebinding the title does not reset
     * the chosen sort.
     */
    private var selectedSortMbv: MolaButtonView

    init {
        selectedSortMbv = viewBinding.tvSortDefault
    }

    override fun bind(data: String) {
        viewBinding.tvHeaderTitle.text = data


        // Focus wins over selection: a focused button always shows FOCUSED, and on losing focus
        // only the chosen button returns to SELECTED while the others go to DEFAULT.
        val onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val view = v as MolaButtonView
            if (hasFocus) {
                view.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                homeLayoutListener?.onFocusView(v)
            } else if (selectedSortMbv == view) {
                view.setState(MolaButtonView.STATE.SELECTED.VALUE)
            } else {
                view.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }
        viewBinding.tvSortDefault.onFocusChangeListener = onFocusChangeListener
        viewBinding.tvSortAtoz.onFocusChangeListener = onFocusChangeListener
        viewBinding.tvSortZtoa.onFocusChangeListener = onFocusChangeListener

        val onClickListener = View.OnClickListener {
            val view = (it as MolaButtonView)
            // Clicking the already chosen button sends no sort request, so repeated presses do not
            // trigger the same sort again.
            if (selectedSortMbv == view) {
                return@OnClickListener
            }
            // Only the old button is reset here; the clicked one keeps its focused look and
            // becomes SELECTED when focus leaves it, through the focus listener.
            selectedSortMbv.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            selectedSortMbv = view
            val sortType = when (view) {
                viewBinding.tvSortDefault -> SeriesDescriptionViewHolder.SeasonSortType.Default
                viewBinding.tvSortAtoz -> SeriesDescriptionViewHolder.SeasonSortType.AToZ
                viewBinding.tvSortZtoa -> SeriesDescriptionViewHolder.SeasonSortType.ZToA
                else -> SeriesDescriptionViewHolder.SeasonSortType.Default
            }
            homeLayoutListener?.onSortItmClick(sortType)
        }
        viewBinding.tvSortDefault.setOnClickListener(onClickListener)
        viewBinding.tvSortAtoz.setOnClickListener(onClickListener)
        viewBinding.tvSortZtoa.setOnClickListener(onClickListener)

        // D-pad left on the first sort button moves focus to the side bar
        viewBinding.tvSortDefault.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // In any other activity the key is not consumed, so normal focus search
                    // handles D-pad left.
                    if (activity is MainActivity) {
                        activity.sideBarFocusView.requestFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }

    }
}
