/*
 * Shows a dialog in one of two layouts chosen by layoutType: a blocked notice or an
 * age-restriction disclaimer. initView fills the included layout's title, descriptions and button
 * text for that mode. initEvent wires the button so that it runs the optional onAgreeClicked
 * callback only in disclaimer mode, then dismisses.
 */
package com.solvatra.dialog

import android.view.View
import com.drarevik.module_base.base.BaseVbDialogFragment
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.R
import com.solvatra.databinding.FragmentParentalLockDialogBinding

/**
 * With no arguments, the dialog shows the blocked layout and has no callback.
 */
class AdultBlockDialogFragment(
    private val layoutType: Int = ADULT_BLOCK,
    private val onAgreeClicked: (() -> Unit)? = null
) : BaseVbDialogFragment<FragmentParentalLockDialogBinding, BaseViewModel>() {

    companion object {
        const val ADULT_BLOCK = 1
        const val ADULT_DISCLAIMER = 2
    }

    override fun initView() {
        super.initView()
        // A layoutType other than the two constants matches neither branch, so the layout's texts
        // stay as inflated.
        when (layoutType) {
            ADULT_BLOCK -> { // adult blocker
                mViewBinding.incAdultBlocker.tvTitle.text = getString(R.string.parental_blocker_blocked_title)
                mViewBinding.incAdultBlocker.tvDesc1.text = getString(R.string.parental_blocker_blocked_description)
                mViewBinding.incAdultBlocker.tvDesc2.visibility = View.GONE
                mViewBinding.incAdultBlocker.mbvOk.setText(R.string.all_ok)
            }
            ADULT_DISCLAIMER -> { // adult disclaimer
                mViewBinding.incAdultBlocker.tvTitle.text = getString(R.string.age_restriction_check_title)
                mViewBinding.incAdultBlocker.tvDesc1.text = getString(R.string.age_restriction_desc_1)
                mViewBinding.incAdultBlocker.tvDesc2.text = getString(R.string.age_restriction_desc_2)
                mViewBinding.incAdultBlocker.tvDesc2.visibility = View.VISIBLE
                mViewBinding.incAdultBlocker.mbvOk.setText(R.string.subscription_confirm)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.incAdultBlocker.mbvOk.setOnClickListener {
            if (layoutType == ADULT_DISCLAIMER) { // adult content disclaimer
                onAgreeClicked?.invoke()
            }
            // Every click dismisses the dialog in either mode, after any callback has run.
            this.dismiss()
        }
    }
}
