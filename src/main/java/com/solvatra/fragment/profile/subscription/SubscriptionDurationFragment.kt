/*
 * Shows subscription durations and the package's benefits for a product list passed in the
 * arguments under PRODUCT_LIST. On lazy load the list's results go to the view model while a
 * loading indicator shows. When the view model publishes products, the loader hides, the first
 * product fills the title and benefit list, and every product fills the duration list. Picking a
 * duration opens the stop page for an active subscription, otherwise the review-order activity.
 * Focus is chained between the profile fragment's quick menu, both lists and the host's side bar.
 */
package com.solvatra.fragment.profile.subscription

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_mola_api.subscription.ProductBean
import com.drarevik.module_mola_api.subscription.ProductListBean
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.activity.SubscriptionWrapperActivity
import com.solvatra.adapter.subscription.SubscriptionBenefitAdapter
import com.solvatra.adapter.subscription.SubscriptionDurationAdapter
import com.solvatra.databinding.FragmentSubsDurationBinding
import com.solvatra.extension.navigateToSecondaryPage
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.viewModel.SubscriptionsDurationViewModel

class SubscriptionDurationFragment(
    val profileFragment: ProfileFragment? = null
) : BaseVbFragment<FragmentSubsDurationBinding, SubscriptionsDurationViewModel>() {

    private var mDurationAdapter: SubscriptionDurationAdapter? = null
    private var mBenefitAdapter: SubscriptionBenefitAdapter? = null

    override fun initView() {
        super.initView()
        initRecycleView()
        // When hosted inside the profile page, pressing down from the quick menu lands on the
        // duration list, and the quick menu takes focus first.
        profileFragment?.quickMenuView?.apply {
            setNextFocusDown(getMViewBinding().rvSubsDuration)
            requestFocus()
        }
    }

    override fun onResume() {
        // The down-focus link is set again on every resume so the quick menu still leads here when
        // this page becomes visible again.
        super.onResume()
        profileFragment?.let {
            it.quickMenuView?.setNextFocusDown(getMViewBinding().rvSubsDuration)
        }
    }

    override fun onLazyLoadData() {
        super.onLazyLoadData()
        // If the arguments, the list or its results are missing, nothing is requested and the
        // loader is never shown.
        arguments?.getParcelable<ProductListBean>(PRODUCT_LIST)?.results?.apply {
            setLoadingVisibility(true)
            mViewModel.getSubscriptionHistory(this)
        }
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.mProductListLiveData.observe(this) { productList ->
            setLoadingVisibility(false)
            setUpMainUi(productList)
        }
    }

    private fun setUpMainUi(productList: List<ProductBean>) {
        // Requires at least one product. The title and benefits come only from the first one.
        val featureProduct = productList[0] // we take the info from the first product.
        if (featureProduct.title != null) {
            getMViewBinding().tvBenefitPackage.text = featureProduct.title
        }

        if (featureProduct.descriptions != null) {
            mBenefitAdapter?.updateDataList(featureProduct.descriptions.orEmpty().toMutableList())
        }

        // Highest price first, for example prices 50, 120 and 90 are listed as 120, 90, 50.
        val productListSorted = productList.sortedByDescending { it.price }
        mDurationAdapter?.updateDataList(productListSorted.toMutableList())
    }

    //region recycleview
    private fun initRecycleView() {
        mBenefitAdapter = SubscriptionBenefitAdapter()

        getMViewBinding().rvSubsBenefit.run {
            layoutManager = LinearLayoutManager(getMViewBinding().root.context, LinearLayoutManager.VERTICAL, false)
            adapter = mBenefitAdapter

            // Focus reaching the benefit list is passed on to the first visible duration item. If
            // that list has no children yet, the safe call leaves focus where it is.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    getMViewBinding().rvSubsDuration.getChildAt(0)?.requestFocus()
                }
            }
        }

        // subsDurationListener is declared below but is already set by construction, because
        // initRecycleView only runs from initView.
        mDurationAdapter = SubscriptionDurationAdapter(subsDurationListener)

        getMViewBinding().rvSubsDuration.run {
            layoutManager = LinearLayoutManager(getMViewBinding().root.context, LinearLayoutManager.VERTICAL, false)
            adapter = mDurationAdapter
        }
    }

    private val subsDurationListener = object : SubscriptionDurationAdapter.ItemSubsDurationListener {
        override fun onItemClick(productBean: ProductBean, isSubsActive: Boolean) {
            // An active subscription opens the stop page in fragment_frame, carrying the product
            // under the key "product".
            if (isSubsActive) {
                var mSubscriptionStopFragment = SubscriptionStopFragment(profileFragment)
                val bundle = Bundle()
                bundle.putParcelable("product", productBean)
                mSubscriptionStopFragment.arguments = bundle
                navigateToSecondaryPage(mSubscriptionStopFragment, R.id.fragment_frame)
            } else {
                // A product that is not active goes to the wrapper activity in review-order mode
                // with the product attached.
                val intent = Intent(activity, SubscriptionWrapperActivity::class.java)
                intent.putExtra(
                    "subscription_type",
                    SubscriptionWrapperActivity.SubscriptionType.REVIEW_ORDER.VALUE
                )
                intent.putExtra("product", productBean)
                startActivity(intent)
            }
        }

        // Returns false when there is no profile fragment or quick menu.
        override fun onExitFocus(): Boolean {
            // we send to quick menu
            return profileFragment?.quickMenuView?.requestFocus() ?: false
        }

        override fun onFocusLeft(): Boolean {
            // Assumes the host activity is MainActivity.
            return (activity as MainActivity).sideBarFocusView.requestFocus()
        }

    }
    //endregion

    companion object {
        const val PRODUCT_LIST = "product_list"
    }
}

/**
 * File-private accessor that lets the members above reach the base class's binding.
 */
private fun SubscriptionDurationFragment.getMViewBinding() = mViewBinding
