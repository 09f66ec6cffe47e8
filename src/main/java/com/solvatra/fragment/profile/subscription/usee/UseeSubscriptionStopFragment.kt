/*
 * Shows one active subscription passed in through the fragment arguments and lets the user confirm
 * cancelling it. initView fills the detail panel from the "Active_Subscription" parcelable. The
 * unsubscribe button switches to the question panel through showOrderDetail. Confirming sends a
 * CANCELLED patch request through the view model. When the view model's subscription live data
 * emits, the loading indicator hides, the screen backs out and ConfigRepository's stop-success
 * flag is set to true.
 */
package com.solvatra.fragment.profile.subscription.usee

import android.view.View

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.subscription.ActiveList
import com.drarevik.module_mola_api.subscription.SubscriptionRequest
import com.solvatra.R
import com.solvatra.databinding.FragmentUseeSubsStopBinding
import com.solvatra.viewModel.UseeSubscriptionStopViewModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class UseeSubscriptionStopFragment :
    BaseVbFragment<FragmentUseeSubsStopBinding, UseeSubscriptionStopViewModel>() {
    var mActiveSubscription: ActiveList? = null

    /**
     * Groups thousands with the default locale's symbols and keeps up to two decimals, so 150000f
     * becomes "150,000" (separator depends on locale) and 12.5f becomes "12.5".
     */
    private val mNumFormatter: DecimalFormat by lazy {
        DecimalFormat("#,###", DecimalFormatSymbols()).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }
    }

    override fun initView() {
        super.initView()
        // Starts on the detail panel; the confirmation question stays hidden until unsubscribe is
        // pressed.
        showOrderDetail((true))
        mActiveSubscription = arguments?.getParcelable("Active_Subscription")
        mActiveSubscription?.apply {
            mViewBinding.incSubsDetail.tvUnsubsName.text = packageName
            mViewBinding.incSubsDetail.tvUnsubsDescription.text = locale_description?.miniDescription
            mViewBinding.incSubsDetail.tvUnsubsPricingUnit.text = this.price_unit.toString()
            // A missing price leaves the pricing text empty
            mViewBinding.incSubsDetail.tvUnsubsPricing.text =
                this.price?.toFloat()?.let { mNumFormatter.format(it).toString() }
            mViewBinding.incSubsDetail.tvUnsubsExpireAt.text = formatExpireAt(this)
        }
        mViewBinding.incSubsDetail.btnUnsubscribe.requestFocus()

    }

    /**
     * Returns the localized expiry label, a space and the date from TimeUtils.millisecondToDate5,
     * or an empty string when the expiry time is null.
     */
    private fun formatExpireAt(subscription: ActiveList): String {
        subscription.expiryTimeMillis?.let {
            return BaseAppInit.mApplication
                .getString(R.string.subscription_expire_at) +
                    " " +
                    TimeUtils.millisecondToDate5(it)
        } ?: return ""
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission closes the screen and sets the stop flag that the submenu fragment watches
        // to reload its lists.
        mViewModel.mSubscriptionBeanLiveData.observe(this) {
            setLoadingVisibility(false)
            activity?.onBackPressed()
            ConfigRepository.setUseeStopSubsSuccess(true)
        }

    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.incSubsDetail.btnUnsubscribe.setOnClickListener {
            showOrderDetail(false)
            mViewBinding.incSubsQuestion.btnUnsubNo.requestFocus()
        }
        mViewBinding.incSubsDetail.btnUnsubscribeBack.setOnClickListener {
            activity?.onBackPressed()
        }
        mViewBinding.incSubsQuestion.btnUnsubNo.setOnClickListener {
            activity?.onBackPressed()
        }
        mViewBinding.incSubsQuestion.btnUnsubYes.setOnClickListener {
            // Does nothing when no subscription arrived in the arguments; otherwise shows loading,
            // which the observer in initObserve hides when the view model emits.
            mActiveSubscription?.let {
                setLoadingVisibility(true)
                mViewModel.patchSubscription(
                    SubscriptionRequest(
                        subscriptionType = "Indihome-UseeTV",
                        purchaseToken = it.purchaseToken,
                        status = "CANCELLED"
                    )
                )
            }
        }
    }

    /**
     * The two panels are exclusive: true shows the details and hides the question, false does the
     * reverse.
     */
    fun showOrderDetail(isShow: Boolean) {
        mViewBinding.incSubsDetail.wrapperSubscriptionDetail.visibility =
            if (isShow) View.VISIBLE else View.GONE
        mViewBinding.incSubsQuestion.wrapperSubscriptionQuestion.visibility =
            if (isShow) View.GONE else View.VISIBLE
    }
}
