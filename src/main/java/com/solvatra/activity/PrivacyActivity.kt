/*
 * Shows a fixed privacy and terms screen: initData fills the two link labels with English-language
 * addresses and sets the back hint and instruction texts from string resources, and the companion
 * starter opens it from any Context.
 */
package com.solvatra.activity

import android.content.Context
import android.content.Intent
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.R
import com.solvatra.databinding.ActivityPrivacyBinding

class PrivacyActivity :
    BaseActivity<ActivityPrivacyBinding, BaseViewModel>() {

    override fun initData() {
        mViewBinding.tvPrivacyLink.text = "tvservice.example/privacy?language=en"
        mViewBinding.tvTncLink.text = "tvservice.example/terms-conditions?language=en"
        mViewBinding.layoutBack.tvBackLeft.setText(R.string.all_press)
        mViewBinding.layoutBack.tvBackRight.setText(R.string.all_back)
        mViewBinding.tvPrivacyInstruction.setText(R.string.privacy_label_instruction)
        mViewBinding.tvTncInstruction.setText(R.string.tnc_label_instruction)
    }

    companion object {
        /**
         * Sends no extras, because everything the screen shows is set in initData.
         */
        fun startThisActivity(context: Context) {
            val intent = Intent(context, PrivacyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
