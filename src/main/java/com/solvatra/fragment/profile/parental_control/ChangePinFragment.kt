/*
 * Collects the current PIN and a replacement from one numeric keyboard and asks
 * ParentControlViewModel to change it. Digits fill the latest-PIN field up to 4 characters and
 * then the new-PIN field, and deletes empty them in reverse order. Two LiveData streams report
 * back: one calls onPINChanged, and the other flags the latest PIN as invalid.
 */
package com.solvatra.fragment.profile.parental_control

import android.annotation.SuppressLint
import android.view.View
import com.drarevik.module_base.base.BaseVbFragment
import com.solvatra.R
import com.solvatra.databinding.FragmentChangePinBinding
import com.solvatra.viewModel.ParentControlViewModel
import com.solvatra.widget.textinput.MolaNumericKeyboard

class ChangePinFragment(private val onPINChanged: () -> Unit) :
    BaseVbFragment<FragmentChangePinBinding, ParentControlViewModel>() {
    override fun initData() {
        mViewBinding.tvLatestPinLabel.setText(R.string.pin_latest)
        mViewBinding.tvAllCreateNewPin.setText(R.string.all_create_new_pin)

    }

    @SuppressLint("SetTextI18n")
    override fun onLazyLoadData() {
        //初始化数字键，监听事件
        mViewBinding.mnk.setListener(object : MolaNumericKeyboard.MolaKeyboardListener {
            // Typing is routed by length alone: with "12" in the latest field the next digit goes
            // there, and with "1234" it goes to the new field.
            override fun onTyping(text: String) {
                mViewBinding.run {
                    if (mtivLatestPin.length() == 4) {
                        mtivCreatePin.text = mtivCreatePin.text.toString() + text
                    } else {
                        mtivLatestPin.text = mtivLatestPin.text.toString() + text
                    }
                }
            }

            // Deleting mirrors typing, so the new field is emptied first. The error label is
            // hidden only when the latest PIN, which it describes, is edited.
            override fun onDelete(text: String) {
                mViewBinding.run {
                    if (mtivCreatePin.length() > 0) {
                        mtivCreatePin.delLastChar()
                    } else {
                        mtivLatestPin.delLastChar()
                        tvLatestPinError.visibility = View.GONE
                    }
                }
            }

            override fun onPressOK() {
                if (isValid()) {
                    mViewBinding.mtivCreatePin.resetError()

                    mViewModel.changePin(
                        mViewBinding.mtivLatestPin.text,
                        mViewBinding.mtivCreatePin.text
                    )
                }
            }
        })
    }

    /**
     * Both PINs must be exactly 4 characters, or OK does nothing.
     */
    private fun isValid(): Boolean {
        if (mViewBinding.mtivLatestPin.length() != 4) return false
        if (mViewBinding.mtivCreatePin.length() != 4) return false
        return true
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.mParentPinChangeData.observe(this) {
            onPINChanged()
        }

        // Any emission is taken as a rejected latest PIN, whatever its value.
        mViewModel.mVerifyPinLiveData.observe(this) {
            mViewBinding.run {
                tvLatestPinError.setText(R.string.all_invalid_pin)
                tvLatestPinError.visibility = View.VISIBLE
            }
        }
    }
}
