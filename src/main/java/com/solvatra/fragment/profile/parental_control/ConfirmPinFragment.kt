/*
 * Checks a 4-digit PIN typed on a numeric keyboard through ConfirmPinViewModel and reports a match
 * to the owner through onPINConfirmed. Verification starts as soon as the fourth digit is typed,
 * or again on OK. The mVerifyData result either passes the typed PIN out or marks the field with
 * an error and calls resetText for another try.
 */
package com.solvatra.fragment.profile.parental_control

import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.utils.ToastUtils
import com.solvatra.R
import com.solvatra.databinding.FragmentConfirmPinBinding
import com.solvatra.viewModel.ConfirmPinViewModel
import com.solvatra.widget.textinput.MolaNumericKeyboard

class ConfirmPinFragment(private val onPINConfirmed: (Boolean, String) -> Unit) :
    BaseVbFragment<FragmentConfirmPinBinding, ConfirmPinViewModel>() {
    override fun initData() {
        mViewBinding.run {
            tvConfirmPinLabel.setText(R.string.parental_confirm_pin)
        }
    }

    override fun onLazyLoadData() {
        val mtiv = mViewBinding.mtivConfirmPin
        //初始化数字键，监听事件
        mViewBinding.mnk.setListener(object : MolaNumericKeyboard.MolaKeyboardListener {
            override fun onTyping(text: String) {
                mtiv.resetError()
                mtiv.text = mtiv.text.toString() + text

                // Reaching 4 digits starts verification without waiting for OK.
                if (mtiv.length() == 4) {
                    mViewModel.verifyPin(mtiv.text.toString())
                }
            }

            override fun onDelete(text: String) {
                mtiv.delLastChar()
            }

            override fun onPressOK() {
                if (mtiv.length() == 4) {
                    mtiv.resetError()
                    mViewModel.verifyPin(mtiv.text.toString())
                } else {
                    ToastUtils.showShort(getString(R.string.parental_lock_pin_limit))
                }
            }

        })

    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.mVerifyData.observe(this) {
            if (it.exceptNull()) {
                // The PIN is read back from the field here, so the field must not be reset before
                // this callback runs.
                onPINConfirmed(true, mViewBinding.mtivConfirmPin.text.toString())
            } else {
                mViewBinding.mtivConfirmPin.run {
                    setError(R.string.all_invalid_pin)
                    resetText()
                }
            }
        }
    }
}
