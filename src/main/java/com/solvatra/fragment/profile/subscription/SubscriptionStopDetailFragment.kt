package com.solvatra.fragment.profile.subscription

import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.databinding.FragmentSubsStopDetailBinding

/**
 * Opened by the unsubscribe button of SubscriptionStopFragment; shows the stop details and a close
 * button that ends the wrapper activity.
 */
class SubscriptionStopDetailFragment :
    BaseVbFragment<FragmentSubsStopDetailBinding, BaseViewModel>() {

    override fun initView() {
        super.initView()

        // 焦点设置
        mViewBinding.btnClose.requestFocus()
    }

    override fun initEvent() {
        super.initEvent()

        // 关闭
        mViewBinding.btnClose.setOnClickListener {
            activity?.finish()
        }
    }
}
