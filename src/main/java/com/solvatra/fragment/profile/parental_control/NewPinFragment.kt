/*
 * Lets the user type a new 4-digit parental PIN on a numeric keyboard and submits it with
 * ParentControlViewModel.createPin on OK. When mCreateParentPin emits, the owner is told through
 * onPINCreated, whatever value was emitted.
 */
package com.solvatra.fragment.profile.parental_control

import com.drarevik.module_base.base.BaseVbFragment
import com.solvatra.R
import com.solvatra.databinding.FragmentNewPinBinding
import com.solvatra.viewModel.ParentControlViewModel
import com.solvatra.widget.textinput.MolaNumericKeyboard

class NewPinFragment(private val onPINCreated: () -> Unit) :
    BaseVbFragment<FragmentNewPinBinding, ParentControlViewModel>() {
    override fun initData() {
        mViewBinding.run {
            tvLabel.setText(R.string.all_parental_lock)
            tvDescOne.setText(R.string.pin_description_first)
            tvDescTwo.setText(R.string.pin_description_second)
            tvAllCreateNewPin.setText(R.string.all_create_new_pin)
        }
    }

    override fun onLazyLoadData() {
        //初始化数字键，监听事件
        val mtiv = mViewBinding.mtivCreatePin
        mViewBinding.mnk.setListener(object : MolaNumericKeyboard.MolaKeyboardListener {
            override fun onTyping(text: String) {
                mtiv.text = mtiv.text.toString() + text
            }

            override fun onDelete(text: String) {
                mtiv.delLastChar()
            }

            override fun onPressOK() {
                // Only a PIN of exactly 4 characters is submitted. Shorter or longer input makes
                // OK do nothing and shows no message.
                if (mtiv.length() == 4) {
                    mtiv.resetError()
                    mViewModel.createPin(mtiv.text.toString())
                }
            }
        })
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.run {
            // The observer is bound to the fragment by name, because inside run the receiver this
            // is the view model.
            mCreateParentPin.observe(this@NewPinFragment) {
                onPINCreated()
            }
        }
    }
}
