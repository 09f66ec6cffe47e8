/*
 * Shows one card per subscription product group in a horizontal list and opens the duration page
 * for the group the user picks. Loading starts in onLazyLoadData. The view model then publishes a
 * map from product title to that title's products. The observer shows the first product of each
 * entry, or an empty state when the map is empty. A click looks the title up again in the current
 * map and passes that entry's full list to SubscriptionDurationFragment. The optional
 * profileFragment links D-pad focus both ways between its quick menu and the plan list.
 */
package com.solvatra.fragment.profile

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_mola_api.subscription.ProductBean
import com.drarevik.module_mola_api.subscription.ProductListBean
import com.drarevik.module_ui.loading.LoadingView
import com.drarevik.module_ui.loading.ViewState
import com.solvatra.R
import com.solvatra.adapter.subscription.SubscriptionPlanAdapter
import com.solvatra.databinding.FragmentSubscriptionsSubMenuBinding
import com.solvatra.extension.navigateToSecondaryPage
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.fragment.profile.subscription.SubscriptionDurationFragment
import com.solvatra.viewModel.SubscriptionsSubMenuViewModel
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 * profileFragment comes in through the constructor and every use of it is null-safe. When it is
 * null, the focus links are skipped and the duration page also receives null.
 */
class SubscriptionsSubMenuFragment(val profileFragment: ProfileFragment? = null) :
    BaseVbFragment<FragmentSubscriptionsSubMenuBinding, SubscriptionsSubMenuViewModel>() {

    private var mSubscriptionPlanAdapter: SubscriptionPlanAdapter? = null

    override fun initData() {
        super.initData()
        // The adapter is created here. mSubscriptionPlanAdapter is nullable, so any update called
        // before this point is silently dropped.
        initRecycleView()
    }

    override fun onLazyLoadData() {
        super.onLazyLoadData()
        setLoadingVisibility(true)
        mViewModel.getProductList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so moving focus down from the quick menu lands on this plan list
        // each time the page comes back to the front.
        profileFragment?.quickMenuView?.setNextFocusDown(mViewBinding.rvSubsPlan)
    }

    private fun initRecycleView() {
        mSubscriptionPlanAdapter = SubscriptionPlanAdapter(subsPlanListener)
        mViewBinding.rvSubsPlan.apply {
            layoutManager = CenterLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mSubscriptionPlanAdapter
        }
    }

    /**
     * This property is initialised when the fragment is constructed, so it already exists when
     * initData hands it to the adapter.
     */
    private val subsPlanListener = object : SubscriptionPlanAdapter.ItemSubsPlanListener {
        override fun onItemClick(productBean: ProductBean) {
            // Uses productBean.title as the key, the same key the observer grouped by. If the
            // title is not in the map, the click does nothing.
            val productListEF = mViewModel.mProductMapLiveData.value?.get(productBean.title)
            productListEF?.let {
                val subscriptionDurationFragment = SubscriptionDurationFragment(profileFragment)
                val args = Bundle()
                // The entry's products are copied into a ProductListBean and stored in the
                // arguments under "product_list".
                args.putParcelable("product_list", ProductListBean(productListEF.toList()))
                subscriptionDurationFragment.arguments = args
                this@SubscriptionsSubMenuFragment.navigateToSecondaryPage(subscriptionDurationFragment, R.id.fragment_frame)
            }
        }

        override fun onExitFocusUp(): Boolean {
            // Returns false when profileFragment or its quickMenuView is null.
            return profileFragment?.quickMenuView?.requestFocus() ?: false
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mProductMapLiveData.observe(this) { productMap ->
            if (productMap.isNotEmpty()) {
                val productList = mutableListOf<ProductBean>().apply {
                    for ((key, value) in productMap) {
                        // Takes only the first product of each entry. Example: {"Gold": [monthly,
                        // yearly], "Silver": [monthly]} gives two cards, Gold monthly and Silver
                        // monthly. An entry with an empty list would throw
                        // IndexOutOfBoundsException here.
                        add(value[0])
                    }
                }
                mSubscriptionPlanAdapter?.updateDataList(productList)
            } else {
                showEmptyLayout()
            }
        }
    }

    private fun showEmptyLayout() {
        // Switches the loading view to its EMPTY state with no button, the empty-package message
        // and the failed-package image.
        LoadingView.setState(
            mViewBinding.loadingView,
            ViewState.EMPTY
        )
        mViewBinding.loadingView.showButton(false)
        mViewBinding.loadingView.setMessage(R.string.subscription_empty_package)
        mViewBinding.loadingView.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_package_failed)!!)
    }

}
