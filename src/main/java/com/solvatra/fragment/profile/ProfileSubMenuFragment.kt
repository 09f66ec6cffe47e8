/*
 * Shows a profile sub-menu with a profile list, a logout button and the name of the current
 * subscription's package, and links D-pad focus to the parent's quick menu and the activity's side
 * bar. initView and initEvent set up the focus links and keep mLastFocusedView up to date.
 * onLazyLoadData installs the adapter and requests profile info, and the observers then fill the
 * list according to the partner variant. Logout clears the stored profile and then either runs
 * seamlessLogin or restarts MainActivity with a message.
 */
package com.solvatra.fragment.profile

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.TRVImplHelper
import com.drarevik.module_mola_api.partnerHelper.UseeImplHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.partnerHelper.VntImplHelper
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_ui.button.MolaButtonView
import com.drarevik.module_ui.loading.LoadingView
import com.drarevik.module_ui.loading.ViewState
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.profile.ProfileSubMenuAdapter
import com.solvatra.databinding.FragmentProfileSubMenuBinding
import com.solvatra.dialog.MolaDialogFragment
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.viewModel.ProfileSubMenuViewModel
import com.solvatra.widget.menu.QuickMenuView

class ProfileSubMenuFragment(
    val profileFragment: ProfileFragment? = null
) : BaseVbFragment<FragmentProfileSubMenuBinding, ProfileSubMenuViewModel>() {

    /**
     * Read once when the fragment is built. It is null when no profileFragment is given, and then
     * the safe calls below skip every quick-menu focus link.
     */
    private val mTopQuickMenuView: QuickMenuView? = profileFragment?.quickMenuView

    override fun initView() {
        super.initView()
        val mainActivity = requireActivity()
        if (mainActivity is MainActivity) {
            // The left-focus link to the side bar is set only when the host is MainActivity,
            // because sideBarFocusView comes from that class.
            mViewBinding.btnLogout.setNextFocusLeft(mainActivity.sideBarFocusView)
        }
        mViewBinding.btnLogout.setNextFocusUp(mTopQuickMenuView)
        mTopQuickMenuView?.setNextFocusDown(mViewBinding.btnLogout)
        // Seeds mLastFocusedView with the quick menu's own last focus before the user has moved
        // focus inside this fragment.
        mLastFocusedView = mTopQuickMenuView?.lastFocus
    }

    override fun initEvent() {
        mViewBinding.btnLogout.setOnClickListener {
            showLogoutDialog()
        }
        // The button's visual state follows focus: FOCUSED while focused and DEFAULT otherwise.
        // Gaining focus also records the button as the last focused view.
        mViewBinding.btnLogout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mViewBinding.btnLogout.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                mLastFocusedView = v
            } else {
                mViewBinding.btnLogout.setState(MolaButtonView.STATE.DEFAULT.VALUE)
            }
        }
        // Replaces any listener already on the quick menu, so quick-menu items also update this
        // fragment's mLastFocusedView.
        mTopQuickMenuView?.mFocusListener = object : QuickMenuView.FocusListener {
            override fun onItemFocused(view: View) {
                mLastFocusedView = view
            }
        }
    }

    override fun onLazyLoadData() {
        // The observers cast rvProfile.adapter to ProfileSubMenuAdapter, so this adapter must be
        // set before the profile LiveData emits.
        with(mViewBinding.rvProfile) {
            layoutManager = LinearLayoutManager(context)
            adapter = ProfileSubMenuAdapter()
        }
        // Within this file, only the subscription-history observer moves this loader out of
        // LOADING.
        LoadingView.setState(mViewBinding.loadingViewSubscription, ViewState.LOADING)
        mViewModel.getProfileInfo()
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.mProfileApiResponseBeanLiveData.observe(this, Observer {

            // Returns early when binding is null, because everything below touches views.
            if (binding == null) {
                return@Observer
            }

            when {
                // Each partner variant hides logout and passes the adapter two identifiers: the
                // user_id plus a partner-specific value. Only the else branch shows logout and
                // hands over the whole profile bean.
                PartnerHelper.variant == Variant.FIRST_MEDIA -> {
                    mViewBinding.btnLogout.visibility = View.GONE
                    (mViewBinding.rvProfile.adapter as ProfileSubMenuAdapter).setFirstMediaData(
                        customerId = DataExt.exceptNull(it.identities_device?.provider_user_id),
                        userId = DataExt.exceptNull(it.user_id)
                    )
                }
                PartnerHelper.variant == Variant.TRV -> {
                    mViewBinding.btnLogout.visibility = View.GONE
                    (mViewBinding.rvProfile.adapter as ProfileSubMenuAdapter).setTrvData(
                        deviceNumber = DataExt.exceptNull(TRVImplHelper.deviceNumber),
                        userId = DataExt.exceptNull(it.user_id)
                    )
                }
                PartnerHelper.variant == Variant.VNT -> {
                    mViewBinding.btnLogout.visibility = View.GONE
                    (mViewBinding.rvProfile.adapter as ProfileSubMenuAdapter).setVntData(
                        deviceNumber = DataExt.exceptNull(VntImplHelper.vntDeviceNumber),
                            userId = DataExt.exceptNull(it.user_id)
                    )
                }
                PartnerHelper.variant == Variant.USEE -> {
                    mViewBinding.btnLogout.visibility = View.GONE
                    (mViewBinding.rvProfile.adapter as ProfileSubMenuAdapter).setUseeData(
                        indiHomeNumber = DataExt.exceptNull(UseeImplHelper.indiHomeNumber),
                        userId = DataExt.exceptNull(it.user_id)
                    )
                }
                else -> {
                    mViewBinding.btnLogout.visibility = View.VISIBLE
                    (mViewBinding.rvProfile.adapter as ProfileSubMenuAdapter).setDatas(it)
                }

            }

        })
        mViewModel.mSubscriptionHistoryLiveData.observe(this) {
            if (binding == null) {
                return@observe
            }
            LoadingView.setState(mViewBinding.loadingViewSubscription, ViewState.SUCCESS)
            // Show the first subscription that is active or cancelled
            if (!it.results.isNullOrEmpty()) {
                // Scans in list order and stops at the first ACTIVE or CANCELLED entry. For
                // example, with [EXPIRED, CANCELLED "Gold", ACTIVE], index 1 shows "Gold". An
                // entry with a null or empty package name shows the wrapper without the name.
                for (i in it.results!!.indices) {
                    if (it.results!![i].status == "ACTIVE" ||
                        it.results!![i].status == "CANCELLED" ) {
                        mViewBinding.subscriptionStatusWrapper.visibility = View.VISIBLE
                        if (it.results!![i].packageName.isNullOrEmpty()) {
                            mViewBinding.tvSubscriptionStatusName.visibility = View.GONE
                        } else {
                            mViewBinding.tvSubscriptionStatusName.visibility = View.VISIBLE
                            mViewBinding.tvSubscriptionStatusName.text = it.results!![i].packageName
                        }
                        return@observe
                    }
                }
            }
            // Reached for a null or empty list, or when no entry is ACTIVE or CANCELLED.
            mViewBinding.subscriptionStatusWrapper.visibility = View.GONE
        }

        // Hides the loader shown during logout, then restarts MainActivity with isClearTask set.
        mViewModel.mProfileBeanLiveData.observe(this) {
            setLoadingVisibility(false)
            MainActivity.startThisActivity(
                requireContext(),
                isClearTask = true
            )
        }
    }


    private fun showLogoutDialog() {
        val logoutDialog = MolaDialogFragment.newInstance()
        logoutDialog.setTitle(R.string.profile_logout_prompt)
        val dismissButtonClickListener: View.OnClickListener =
            View.OnClickListener { logoutDialog.dismiss() }
        logoutDialog.setPrimaryButton(R.string.all_no, dismissButtonClickListener)
        logoutDialog.setSecondaryButton(R.string.profile_confirmation_exit_yes, View.OnClickListener {
            // The stored profile is cleared before either branch, so both branches continue as
            // logged out.
            ProfileRepository.setProfile(null)
            logoutDialog.dismiss()
            // MPS and TRV keep the loader up and wait for mProfileBeanLiveData to restart the
            // activity. Every other variant restarts right away with the logged-out message.
            if (PartnerHelper.variant == Variant.MPS || PartnerHelper.variant == Variant.TRV) {
                setLoadingVisibility(true)
                mViewModel.seamlessLogin()
            } else {
                MainActivity.startThisActivity(
                    requireContext(),
                    isClearTask = true,
                    message = getString(R.string.logged_out_successfully)
                )
            }
        })
        // The dialog is shown only while an activity is attached. Otherwise nothing happens.
        activity?.supportFragmentManager?.let {
            logoutDialog.showDialog(it)
        }
    }
}
