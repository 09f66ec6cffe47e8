/*
 * Hosts one subscription screen chosen by the launching intent: initData maps the
 * subscription_type string extra through SubscriptionType to one of six fragment classes, copies
 * the product and optional active-subscription parcelables into its arguments and places it in the
 * wrapper container. An unknown or missing type leaves the container empty. The chosen type is
 * kept in mSubscriptionType so that onBackPressed can disable Back on the success screen.
 */
package com.solvatra.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_mola_api.subscription.ActiveList
import com.drarevik.module_mola_api.subscription.ProductBean
import com.solvatra.R
import com.solvatra.databinding.ActivitySubscriptionWrapperBinding
import com.solvatra.fragment.profile.subscription.SubscriptionReviewOrderFragment
import com.solvatra.fragment.profile.subscription.SubscriptionStopDetailFragment
import com.solvatra.fragment.profile.subscription.SubscriptionStopFragment
import com.solvatra.fragment.profile.subscription.SubscriptionSuccessFragment
import com.solvatra.fragment.profile.subscription.usee.UseeSubscriptionDetailFragment
import com.solvatra.fragment.profile.subscription.usee.UseeSubscriptionStopFragment

class SubscriptionWrapperActivity : BaseActivity<ActivitySubscriptionWrapperBinding, BaseViewModel>() {

    /**
     * Raw type string from the intent; it is null when the extra is absent.
     */
    var mSubscriptionType: String? = null

    companion object {
        const val SUBSCRIPTION_TYPE = "subscription_type"
        const val PRODUCT = "product"
        const val ACTIVE_SUBSCRIPTION = "Active_Subscription"
    }

    /**
     * VALUE holds the string that callers put under SUBSCRIPTION_TYPE, and matching uses that
     * string, not the enum name; for example, review_order selects
     * SubscriptionReviewOrderFragment.
     */
    enum class SubscriptionType(val VALUE: String) {
        REVIEW_ORDER("review_order"),
        SUCCESSFUL_ACTIVATED("successful_activated"),
        STOP_SUBSCRIPTION("stop_subscription"),
        STOP_SUBSCRIPTION_DETAIL("stop_subscription_detail"),
        USEE_SUBSCRIPTION_DETAIL("usee_subscription_detail"),
        USEE_SUBSCRIPTION_STOP("usee_subscription_stop")
    }

    override fun initData() {
        super.initData()

        val product = intent.getParcelableExtra<ProductBean>(PRODUCT)
        val activeSubscription = intent.getParcelableExtra<ActiveList>(ACTIVE_SUBSCRIPTION)
        mSubscriptionType = intent.getStringExtra(SUBSCRIPTION_TYPE)

        val fragment: Fragment? = when (mSubscriptionType) {
            SubscriptionType.REVIEW_ORDER.VALUE -> SubscriptionReviewOrderFragment()
            SubscriptionType.SUCCESSFUL_ACTIVATED.VALUE -> SubscriptionSuccessFragment()
            SubscriptionType.STOP_SUBSCRIPTION.VALUE -> SubscriptionStopFragment()
            SubscriptionType.STOP_SUBSCRIPTION_DETAIL.VALUE -> SubscriptionStopDetailFragment()
            SubscriptionType.USEE_SUBSCRIPTION_DETAIL.VALUE -> UseeSubscriptionDetailFragment()
            SubscriptionType.USEE_SUBSCRIPTION_STOP.VALUE -> UseeSubscriptionStopFragment()
            else -> null
        }

        fragment?.let {
            val bundle = Bundle().apply {
                // PRODUCT is always put, even when null, while ACTIVE_SUBSCRIPTION is added only
                // when present, so its key is absent rather than null when there is none.
                putParcelable(PRODUCT, product)
                if (activeSubscription != null) putParcelable(ACTIVE_SUBSCRIPTION, activeSubscription)
            }
            fragment.arguments = bundle
            // Uses replace, not add, so the container holds only this fragment, tagged with its
            // class simple name.
            supportFragmentManager.beginTransaction()
                .replace(R.id.wrapper_fragment, fragment, fragment::class.simpleName)
                .commit()
        }
    }

    override fun onBackPressed() {
        // Back does nothing on the success screen, so the activity cannot be closed with Back from
        // there.
        if (mSubscriptionType == SubscriptionType.SUCCESSFUL_ACTIVATED.VALUE) return
        super.onBackPressed()
    }
}
