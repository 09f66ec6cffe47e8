/*
 * Lists the user's subscriptions in a vertical RecyclerView inside the profile screen. Setup
 * builds the adapter and a layout manager that sends left focus to the MainActivity side bar. It
 * also points the side bar's right focus at the list, so the D-pad moves both ways. Data is
 * fetched only on lazy load. The observer then shows either a no-subscription message or the
 * entries whose status is ACTIVE or CANCELLED.
 */
package com.solvatra.fragment.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_mola_api.subscription.ActiveList
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.subscription.UserSubscriptionAdapter
import com.solvatra.databinding.FragmentMpsSubscriptionsSubMenuBinding
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.viewModel.SubscriptionsSubMenuViewModel
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

/**
 * MpsSubscriptionsSubMenuFragment
 *
 * @constructor Create empty Mps subscriptions sub menu fragment
 */
class MpsSubscriptionsSubMenuFragment(val profileFragment: ProfileFragment? = null) :
    BaseVbFragment<FragmentMpsSubscriptionsSubMenuBinding, SubscriptionsSubMenuViewModel>() {

    /**
     * Created in initRecycleView and filled by the observer; the safe call makes updates a no-op
     * if the list was never set up.
     */
    private var mSubscriptionPlanAdapter: UserSubscriptionAdapter? = null

    override fun initData() {
        super.initData()
        // The list must exist before its id is used as the side bar's right neighbour. The cast is
        // unchecked here, so this fragment expects a MainActivity host.
        initRecycleView()

        (activity as MainActivity).sideBarFocusView.nextFocusRightId =
            mViewBinding.rvPackageUser.id
    }

    /**
     * Init recycle view
     *
     * focus search to the left goes to the side bar
     */
    private fun initRecycleView() {
        mSubscriptionPlanAdapter = UserSubscriptionAdapter()
        mViewBinding.rvPackageUser.layoutManager =
            object : CenterLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                    // Left goes to the side bar; every other direction keeps the default centered
                    // focus search.
                    if (direction == View.FOCUS_LEFT) {
                        if (activity is MainActivity) {
                            return (activity as MainActivity).sideBarFocusView
                        }
                    }
                    return super.onInterceptFocusSearch(focused, direction)
                }
            }
        mViewBinding.rvPackageUser.adapter = mSubscriptionPlanAdapter
    }

    override fun onLazyLoadData() {
        super.onLazyLoadData()
        // The fetch waits for the lazy-load hook rather than running in initData.
        mViewModel.getSubscription()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mSubscriptionHistoryLiveData.observe(this@MpsSubscriptionsSubMenuFragment) {
            // A null or empty result only shows the message; the adapter keeps whatever it held
            // before.
            if (it.results == null || it.results!!.isEmpty()) {
                mViewBinding.tvNoSubscription.visibility = View.VISIBLE
            } else {
                mViewBinding.tvSubscriptionStatusValue.visibility = View.VISIBLE
                val subscriptionList = mutableListOf<ActiveList>()
                // Keeps the original order. For example, statuses ACTIVE, EXPIRED, CANCELLED pass
                // two entries, and an all-expired list passes an empty list.
                for (i in 0 until it.results!!.size) {
                    if (it.results!![i].status == "ACTIVE" || it.results!![i].status == "CANCELLED") {
                        subscriptionList.add(it.results!![i])
                    }
                }
                mSubscriptionPlanAdapter?.updateDataList(subscriptionList)
            }

        }

    }
}
