/*
 * Shows one subscription passed in the "product" argument and lets the user stop it or go back,
 * wiring remote-control focus between the two buttons, the profile fragment's top quick menu and
 * the main activity's side bar. initView fills the texts and focuses the unsubscribe button.
 * Clicking it hides that button, launches the wrapper activity on the stop-subscription detail
 * screen and switches the info text to a status message. onResume then points the quick menu's
 * down focus at whichever button is still visible.
 */
package com.solvatra.fragment.profile.subscription

import android.content.Intent
import android.view.View
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_mola_api.subscription.ProductBean
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.activity.SubscriptionWrapperActivity
import com.solvatra.databinding.FragmentSubsStopBinding
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.widget.menu.QuickMenuView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class SubscriptionStopFragment(val profileFragment: ProfileFragment? = null) :
    BaseVbFragment<FragmentSubsStopBinding, BaseViewModel>() {
    /**
     * Taken once at construction; null when no profile fragment is passed.
     */
    private val mTopQuickMenuView: QuickMenuView? = profileFragment?.getQuickMenuView()

    /**
     * Subscription to view
     */
    var mProductBean: ProductBean? = null

    /**
     * 货币格式化
     */
    private val mNumFormatter by lazy {
        // Groups thousands and keeps at most two decimals with no trailing zeros, so 12345.5
        // prints as "12,345.5" and 1000 as "1,000". The symbols come from the default locale.
        val format = DecimalFormat("#,###", DecimalFormatSymbols())
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2
        format
    }

    override fun initView() {
        super.initView()

        // Left focus goes to the side bar
        if (requireActivity() is MainActivity) mViewBinding.btnUnsubscribe.setNextFocusLeft((requireActivity() as MainActivity).getSideBarFocusView())

        mViewBinding.btnUnsubscribe.setNextFocusUp(mTopQuickMenuView)
        mViewBinding.btnUnsubscribeBack.setNextFocusUp(mTopQuickMenuView)

        // When the argument is absent the fields keep their layout defaults.
        mProductBean = arguments?.getParcelable<ProductBean>("product")
        mProductBean?.let {
            // 订阅名称
            mViewBinding.tvUnsubsName.text = it.title

            // 订阅详情
            mViewBinding.tvUnsubsDescription.text = it.description?.miniDescription

            // 价格单位
            mViewBinding.tvUnsubsPricingUnit.text = it.price_unit.toString()

            // 订阅价格
            mViewBinding.tvUnsubsPricing.text = mNumFormatter.format(it.price).toString()
        }

        // 订阅详情信息
        mViewBinding.tvDetailInfo.setText(R.string.subscription_unsubscribe_description)

        mViewBinding.btnUnsubscribe.requestFocus()
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // The unsubscribe click sets that button to GONE, so on returning from the launched
        // activity, down from the quick menu lands on the back button instead of a hidden view.
        if (mViewBinding.btnUnsubscribe.visibility == View.VISIBLE) mTopQuickMenuView?.setNextFocusDown(mViewBinding.btnUnsubscribe)
        else mTopQuickMenuView?.setNextFocusDown(mViewBinding.btnUnsubscribeBack)
    }

    override fun initEvent() {
        super.initEvent()

        // 取消订阅
        mViewBinding.btnUnsubscribe.setOnClickListener {
            // The button is hidden and focus moved first, so focus never rests on a gone view.
            mViewBinding.btnUnsubscribe.visibility = View.GONE
            mViewBinding.btnUnsubscribeBack.requestFocus()

            val intent = Intent(activity, SubscriptionWrapperActivity::class.java)
            intent.putExtra("subscription_type", SubscriptionWrapperActivity.SubscriptionType.STOP_SUBSCRIPTION_DETAIL.VALUE)
            startActivity(intent)

            // Replaced after launch, so the status text is what the user sees on coming back.
            mViewBinding.tvDetailInfo.setText(R.string.subscription_unsubscribe_status)
        }

        // 返回
        mViewBinding.btnUnsubscribeBack.setOnClickListener {
            // Does nothing if the fragment manager is null.
            supportFragmentManager?.popBackStack()
        }
    }
}
