/*
 * Lists the user's active subscriptions and the purchasable packages in two horizontal rows inside
 * MainActivity. onLazyLoadData asks the view model for status and products. The history observer
 * fills the active row with results whose status is "ACTIVE". The product observer reads the
 * history's current value and either shows the purchasable products or, when an active
 * subscription exists, hides them. Clicking a card opens SubscriptionWrapperActivity with a type
 * value and the item as a parcelable extra. Success flags from ConfigRepository trigger a reload
 * after subscribing or stopping.
 */
package com.solvatra.fragment.profile.subscription.usee

import android.content.Intent
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.subscription.ActiveList
import com.drarevik.module_mola_api.subscription.ProductBean
import com.drarevik.module_mola_api.subscription.ProductListBean
import com.solvatra.activity.MainActivity
import com.solvatra.activity.SubscriptionWrapperActivity
import com.solvatra.adapter.subscription.UseeProductAdapter
import com.solvatra.adapter.subscription.UserSubscriptionAdapter
import com.solvatra.databinding.FragmentMpsSubscriptionsSubMenuBinding
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.viewModel.SubscriptionsSubMenuViewModel
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 * profileFragment is optional; when given, its quick menu's last focused view regains focus each
 * time the history loads.
 */
class UseeSubscriptionsSubMenuFragment(val profileFragment: ProfileFragment? = null) :
    BaseVbFragment<FragmentMpsSubscriptionsSubMenuBinding, SubscriptionsSubMenuViewModel>() {

    private var mSubscriptionPlanAdapter: UserSubscriptionAdapter? = null
    private var mUseeProductAdapter: UseeProductAdapter? = null

    /**
     * The cast requires the host to be MainActivity. Pressing right from the side bar then moves
     * focus into the active-subscription row.
     */
    override fun initData() {
        super.initData()
        initRecycleView()

        (activity as MainActivity).getSideBarFocusView().nextFocusRightId =
            mViewBinding.rvPackageUser.id
    }

    private fun initRecycleView() {

        mSubscriptionPlanAdapter =
            UserSubscriptionAdapter(
                object :
                    UserSubscriptionAdapter.UserSubscriptionHolder.UserSubscriptionListener {
                    override fun onItemClick(active: ActiveList) {
                        val intent =
                            Intent(
                                activity,
                                SubscriptionWrapperActivity::class.java,
                            )
                        intent.putExtra(
                            "subscription_type",
                            SubscriptionWrapperActivity.SubscriptionType.USEE_SUBSCRIPTION_STOP.VALUE
                        )
                        // This extra key matches the one UseeSubscriptionStopFragment reads from
                        // its arguments.
                        intent.putExtra("Active_Subscription", active as Parcelable)
                        startActivity(intent)
                    }

                    override fun onFocusView(view: View) {
                        // Keeps the focused card in the base fragment's mLastFocusedView.
                        mLastFocusedView = view
                    }
                },
            )
        mViewBinding.rvPackageUser.apply {
            layoutManager = object : CenterLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) {
                // Every left press is intercepted, not only the one on the first card. From the
                // third card, left goes to the side bar instead of the second card.
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    if (direction == View.FOCUS_LEFT && activity is MainActivity)
                        return (activity as MainActivity).getSideBarFocusView()
                    return super.onInterceptFocusSearch(focused, direction)
                }
            }
            adapter = mSubscriptionPlanAdapter
        }
        mUseeProductAdapter =
            UseeProductAdapter(
                object : UseeProductAdapter.UseeProductHolder.UseeProductListener {
                    override fun onFocusView(view: View) {
                        mLastFocusedView = view
                    }

                    override fun onItemClick(productBean: ProductBean) {
                        val intent =
                            Intent(
                                activity,
                                SubscriptionWrapperActivity::class.java,
                            )
                        intent.putExtra(
                            "subscription_type",
                            SubscriptionWrapperActivity.SubscriptionType.USEE_SUBSCRIPTION_DETAIL.VALUE
                        )
                        // The detail screen receives the product under the key "product" together
                        // with the USEE_SUBSCRIPTION_DETAIL type.
                        intent.putExtra("product", productBean as Parcelable)
                        startActivity(intent)
                    }
                },
            )
        mViewBinding.rvPackage.apply {
            layoutManager = object : CenterLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) {
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    if (direction == View.FOCUS_LEFT && activity is MainActivity)
                        return (activity as MainActivity).getSideBarFocusView()
                    return super.onInterceptFocusSearch(focused, direction)
                }
            }
            adapter = mUseeProductAdapter
        }
    }

    /**
     * The same request is repeated whenever either ConfigRepository success flag emits in
     * initObserve.
     */
    override fun onLazyLoadData() {
        super.onLazyLoadData()
        mViewModel.getUseeStatusAndProductList()
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.mSubscriptionHistoryLiveData.observe(this) {
            profileFragment?.quickMenuView?.lastFocus?.requestFocus()
            setLoadingVisibility(false)
            // Null or empty results show the no-subscription text and leave the active adapter
            // holding its previous list.
            if (it.results.isNullOrEmpty()) {
                mViewBinding.tvNoSubscription.visibility = View.VISIBLE
                mViewBinding.tvSubscriptionStatusValue.visibility = View.GONE
            } else {
                // Keeps only "ACTIVE" entries. With statuses ACTIVE, CANCELLED, ACTIVE this yields
                // two items; with no ACTIVE entry the adapter gets an empty list and the
                // no-subscription text shows.
                val newList = mutableListOf<ActiveList>()
                for (i in 0 until it.results!!.size) {
                    if ("ACTIVE" == it.results!![i].status)
                        newList.add(it.results!![i])
                }
                if (newList.isEmpty()) {
                    mViewBinding.tvNoSubscription.visibility = View.VISIBLE
                    mViewBinding.tvSubscriptionStatusValue.visibility = View.GONE
                } else {
                    mViewBinding.tvNoSubscription.visibility = View.GONE
                    mViewBinding.tvSubscriptionStatusValue.visibility = View.VISIBLE
                }
                mSubscriptionPlanAdapter?.updateDataList(newList)
            }
        }

        mViewModel.mProductListBeanLiveData.observe(this) {
            // Reads the history's latest value instead of waiting for it. If products arrive
            // before the history, the value is null and the products are shown.
            val activeList = mViewModel.mSubscriptionHistoryLiveData.value
            if (activeList?.results.isNullOrEmpty()) {
                showProductList(it)
            } else {
                val currentActiveList = mutableListOf<ActiveList>()
                for (i in 0 until (activeList?.results?.size ?: 0)) {
                    if ("ACTIVE" == activeList?.results!![i].status)
                        activeList?.results!![i]?.let { item -> currentActiveList.add(item) }
                }
                // An active subscription hides the purchasable packages
                if (currentActiveList.isNotEmpty()) {
                    mViewBinding.tvNoSubscription.visibility = View.GONE
                    mViewBinding.tvSubscriptionStatusValue.visibility = View.VISIBLE
                    mSubscriptionPlanAdapter?.updateDataList(currentActiveList)
                    // The no-package text takes the place of the package row while a subscription
                    // is active.
                    mViewBinding.tvNoPackage.visibility = View.VISIBLE
                    mViewBinding.rvPackage.visibility = View.GONE
                } else showProductList(it)
            }
        }
        // Refreshes both rows after a purchase reports success.
        ConfigRepository.getUseeSubsSuccess().observe(this) {
            mViewModel.getUseeStatusAndProductList()
        }
        // Only true triggers a reload. Resetting the flag to false means a later delivery of the
        // stored value does not reload again.
        ConfigRepository.getUseeStopSubsLiveData().observe(this) {
            if (it) {
                mViewModel.getUseeStatusAndProductList()
                ConfigRepository.setUseeStopSubsSuccess(false)
            }
        }
    }

    /**
     * Always marks the status as having no subscription, because it runs only when no active entry
     * was found. Null or empty product results show the no-package text instead of the row.
     */
    private fun showProductList(productListBean: ProductListBean) {
        mViewBinding.tvNoSubscription.visibility = View.VISIBLE
        mViewBinding.tvSubscriptionStatusValue.visibility = View.GONE
        if (productListBean.results.isNullOrEmpty()) {
            mViewBinding.tvNoPackage.visibility = View.VISIBLE
            mViewBinding.rvPackage.visibility = View.GONE
        } else {
            mViewBinding.tvNoPackage.visibility = View.GONE
            mViewBinding.rvPackage.visibility = View.VISIBLE
            mUseeProductAdapter?.updateDataList(productListBean.results!!.toMutableList())
        }
    }
}
