/*
 * Shows the profile page: a top quick menu whose entries come from ProfileTopMenuAdapter, with
 * sub-pages chosen by menu position through moveToFragment. onLazyLoadData creates the adapter,
 * fills the menu, wires clicks and picks the start page from argument flags (watchlist,
 * subscriptions, else the first page). onDestroyView removes the activity's last profile
 * sub-fragment and then stops the current sub-page.
 */
package com.solvatra.fragment.main

import android.view.View
import com.drarevik.module_base.base.BaseVbFragment
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.profile.ProfileTopMenuAdapter
import com.solvatra.databinding.FragmentProfileBinding
import com.solvatra.extension.lastFragment
import com.solvatra.fragment.login.LoginPairFragment
import com.solvatra.viewModel.ProfileViewModel
import com.solvatra.widget.menu.QuickMenuView

class ProfileFragment : BaseVbFragment<FragmentProfileBinding, ProfileViewModel>() {
    private var profileTopMenuAdapter: ProfileTopMenuAdapter? = null

    override fun initView() {
        super.initView()
        val activity = activity
        if (activity is MainActivity) {
            // Moving focus left from the menu goes to the activity's side bar.
            mViewBinding.qmvProfile.setNextFocusLeft(activity.sideBarFocusView)
        }
    }

    override fun onLazyLoadData() {
        super.onLazyLoadData()

        val bundle = arguments
        // A missing key gives false and a null bundle gives null. Both cases fall through to the
        // else branch below.
        val jumpToReminderPage = bundle?.getBoolean("jump_to_reminder_page")
        val jumpToSubscriptionPage = bundle?.getBoolean("jump_to_subscription_page")

        mViewBinding.llUser.visibility = View.VISIBLE
        mViewBinding.wrapperFragment.visibility = View.GONE

        val quickMenuView = mViewBinding.qmvProfile

        // The adapter is built only when supportFragmentManager is non-null. Otherwise it keeps
        // its earlier value, which is null on first load, and every later ?. call is skipped.
        if (supportFragmentManager != null) {
            profileTopMenuAdapter = ProfileTopMenuAdapter(parentFragmentManager, this, quickMenuView)
        }
        this.profileTopMenuAdapter?.topMenus?.let {
            quickMenuView.updateList(it)
        }
        quickMenuView.mListener = object : QuickMenuView.Listener {
            override fun onItemClicked(data: String, focusLeft: Boolean, position: Int) {
                profileTopMenuAdapter?.moveToFragment(position)
            }
        }

        // Posting queues the focus request to run after this method returns, rather than during
        // setup.
        quickMenuView.post {
            quickMenuView.requestFocus()
        }

        when {
            // The watchlist flag is checked first, so it wins when both flags are true. "?: 0"
            // only covers a null adapter; a title missing from topMenus gives -1 from indexOf.
            jumpToReminderPage == true -> {
                val title = getString(R.string.all_my_watchlist)
                quickMenuView.setSelectedByName(title)
                val index = profileTopMenuAdapter?.let {
                    it.topMenus.indexOf(getString(R.string.all_my_watchlist))
                }
                profileTopMenuAdapter?.moveToFragment(index ?: 0, true)

            }

            jumpToSubscriptionPage == true -> {
                val title = getString(R.string.all_subscriptions)
                quickMenuView.setSelectedByName(title)
                val index = profileTopMenuAdapter?.let {
                    it.topMenus.indexOf(getString(R.string.all_subscriptions))
                }
                profileTopMenuAdapter?.moveToFragment(index ?: 0)
            }

            else -> profileTopMenuAdapter?.moveToFragment(0)
        }
    }

    override fun onDestroyView() {
        // The removal runs only while the activity is not finishing and MainActivity reports the
        // fragment as a profile sub-fragment. commitAllowingStateLoss lets the removal go through
        // even after state has been saved.
        val lastFragment = lastFragment
        val hostActivity = requireActivity()
        lastFragment?.let {
            if (hostActivity is MainActivity) {
                if (!hostActivity.isFinishing && hostActivity.isProfileSubFragment(it)) {
                    hostActivity.supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }
            }
        }
        super.onDestroyView()
        // After super, the current sub-page is stopped: a LoginPairFragment has its code-check job
        // cancelled, and any other sub-page has onDestroyView called directly.
        val mCurrentFragment = this.profileTopMenuAdapter?.currentFragment
        if (mCurrentFragment is LoginPairFragment) {
            mCurrentFragment.cancelCheckCodeJob()
        } else {
            mCurrentFragment?.onDestroyView()
        }
    }

    fun getQuickMenuView(): QuickMenuView {
        return mViewBinding.qmvProfile
    }
    val quickMenuView: QuickMenuView @JvmName("quickMenuView") get() = getQuickMenuView()
}
