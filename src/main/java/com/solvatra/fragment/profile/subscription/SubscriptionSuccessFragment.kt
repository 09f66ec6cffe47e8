/*
 * Confirmation screen shown after subscribing: it renders the customer-information string as HTML
 * and puts focus on the explore button. Clicking that button returns to the main activity, passing
 * true as its flag.
 */
package com.solvatra.fragment.profile.subscription

import android.app.Activity
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.FragmentSubsSuccessBinding
import com.solvatra.extension.setHtml

class SubscriptionSuccessFragment :
    BaseVbFragment<FragmentSubsSuccessBinding, BaseViewModel>() {

    override fun initView() {
        super.initView()

        // 客户信息
        mViewBinding.tvInformationDescription.setHtml(R.string.subscription_customer_information_firstmedia)

        // 焦点设置
        mViewBinding.tvExplore.requestFocus()
    }

    override fun initEvent() {
        super.initEvent()

        // 开始探索
        mViewBinding.tvExplore.setOnClickListener {
            // The context is cast to Activity, so the fragment must be attached to an activity.
            MainActivity.startThisActivity(context as Activity, true)
        }
    }

}
