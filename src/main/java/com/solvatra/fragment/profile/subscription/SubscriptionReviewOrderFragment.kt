/*
 * Confirms a purchase of the product passed under "product". It shows the product's name and
 * formatted price, then on confirm posts a subscription request through the view model. A response
 * counted as success opens the wrapper activity's activated screen. Otherwise the server message
 * is shown in the user's language. A separate error stream reveals the error text and reports a
 * payment failure event.
 */
package com.solvatra.fragment.profile.subscription

import android.content.Intent
import android.view.View
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.analyze.sentry.SentryEventName
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.subscription.ProductBean
import com.drarevik.module_mola_api.subscription.SubscriptionRequest
import com.solvatra.activity.SubscriptionWrapperActivity
import com.solvatra.databinding.FragmentSubsReviewOrderBinding
import com.solvatra.viewModel.SubscriptionReviewOrderViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class SubscriptionReviewOrderFragment : BaseVbFragment<FragmentSubsReviewOrderBinding, SubscriptionReviewOrderViewModel>() {

    var mProductBean: ProductBean? = null
    /**
     * Groups thousands and keeps up to two decimals using the default locale's symbols. For
     * example, 150000 becomes "150,000" and 12.5 becomes "12.5" in a locale that uses commas and
     * dots.
     */
    private val mNumFormatter: DecimalFormat by lazy {
        DecimalFormat("#,###", DecimalFormatSymbols()).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }
    }

    override fun initView() {
        super.initView()
        mProductBean = arguments?.getParcelable<ProductBean>("product")

        mProductBean?.let {
            getMViewBinding().tvPackageName.text = it.title
            // The text is the unit, a space and the formatted price, for example "Rp 150,000".
            getMViewBinding().tvPackagePrice.text = it.price_unit + " " + mNumFormatter.format(it.price)
        }
        getMViewBinding().mbvConfirm.requestFocus()
    }

    override fun initData() {
        super.initData()
    }

    override fun initEvent() {
        super.initEvent()
        getMViewBinding().mbvConfirm.setOnClickListener {
            // Any earlier error is hidden before each new attempt. Without a product, nothing is
            // sent and the loader stays hidden.
            getMViewBinding().tvErrorMessage.visibility = View.INVISIBLE
            mProductBean?.apply {
                setLoadingVisibility(true)
                val subscriptionRequest: SubscriptionRequest =
                    SubscriptionRequest(
                        productId = id,
                        subscriptionType = "Link Net",
                        payment_method = payment_methods?.firstOrNull()?.id
                    )
                mViewModel.postSubscription(subscriptionRequest)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mSubscriptionBeanLiveData.observe(this) {
            setLoadingVisibility(false)
            // Treated as success when either the error code or the result text is null or empty. A
            // message is shown only when both are present.
            if (it.errorCode.isNullOrEmpty() || it.result.isNullOrEmpty()) {
                val intent = Intent(activity, SubscriptionWrapperActivity::class.java)
                intent.putExtra(
                    "subscription_type",
                    SubscriptionWrapperActivity.SubscriptionType.SUCCESSFUL_ACTIVATED.VALUE
                )
                startActivity(intent)
            } else {
                // The result field is shown for the "id" language. Any other language uses
                // resultEng.
                val message = if (ProfileRepository.language.languageId == "id") {
                    it.result
                } else {
                    it.resultEng
                }

                getMViewBinding().tvErrorMessage.apply {
                    visibility = View.VISIBLE
                    text = message
                }
            }
        }

        // Only reveals the error view, so whatever text it last held is shown. The trace id goes
        // along as extra info.
        mViewModel.mSubscriptionErrorLiveData.observe(this) { errorTraceId ->
            getMViewBinding().tvErrorMessage.visibility = View.VISIBLE

            // Send the failure to Sentry.
            AnalyzeRepository.getInstance().sendSentryEvent(
                SentryEventName.PAYMENT_FAILED_TO_COMPLETE,
                additionalInfo1 = errorTraceId
            )
        }
    }
}

private fun SubscriptionReviewOrderFragment.getMViewBinding() = mViewBinding
