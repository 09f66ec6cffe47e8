/*
 * Builds the list of tab titles for the profile screen and swaps the matching fragment into
 * R.id.fragment_frame when a tab is chosen. The titles are worked out once, at construction, from
 * the app config and PartnerHelper. moveToFragment(position) looks up the title at that index and
 * matches it against the same localized strings to pick a fragment. The private overload then
 * records the fragment in currentFragment and commits a replace transaction.
 */
package com.solvatra.adapter.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.R
import com.solvatra.fragment.login.LoginPairFragment
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.fragment.profile.InboxSubMenuFragment
import com.solvatra.fragment.profile.MpsLinkSubMenuFragment
import com.solvatra.fragment.profile.MpsSubscriptionsSubMenuFragment
import com.solvatra.fragment.profile.MyWatchlistSubMenuFragment
import com.solvatra.fragment.profile.ParentalControlSubMenuFragment
import com.solvatra.fragment.profile.ProfileSubMenuFragment
import com.solvatra.fragment.profile.SettingsSubMenuFragment
import com.solvatra.fragment.profile.SubscriptionsSubMenuFragment
import com.solvatra.fragment.profile.subscription.VntSubscriptionFragment
import com.solvatra.fragment.profile.subscription.usee.UseeSubscriptionsSubMenuFragment
import com.solvatra.widget.menu.QuickMenuView

class ProfileTopMenuAdapter(
    private val fragmentManager: FragmentManager,
    private val profileFragment: ProfileFragment? = null,
    private val quickMenuView: QuickMenuView? = null
) {
    /**
     * Set only by the private moveToFragment. Reading it before the first tab switch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFragment: Fragment

    /**
     * Fixed when the adapter is created, so later changes to config or partner state do not affect
     * it. Example: variant MPS with seamless login and parentalControl equal to 1 gives six tabs:
     * profile, parental control, my watchlist, subscriptions, settings, MPS link.
     */
    val topMenus: List<String> = ArrayList<String>().apply {
        add(BaseAppInit.getString(R.string.all_profile))

        // A missing config at any level defaults to 1, so the parental control tab is hidden only
        // when the value is present and not 1.
        if ((ConfigRepository.getAppParam()?.data?.attributes?.response?.attributes?.parentalControl
                ?: 1) == 1
        ) {
            add(BaseAppInit.getString(R.string.all_parental_control))
        }
        add(BaseAppInit.getString(R.string.all_my_watchlist))
        // FIRST_MEDIA always gets the subscriptions tab. MPS, VNT and USEE get it only when
        // isSeamlessLogin is true; a null value counts as false.
        if (PartnerHelper.variant == Variant.FIRST_MEDIA ||
            (PartnerHelper.variant == Variant.MPS && PartnerHelper.isSeamlessLogin == true) ||
            (PartnerHelper.variant == Variant.VNT && PartnerHelper.isSeamlessLogin == true) ||
            (PartnerHelper.variant == Variant.USEE && PartnerHelper.isSeamlessLogin == true)
        ) {
            add(BaseAppInit.getString(R.string.all_subscriptions))
        }
        add(BaseAppInit.getString(R.string.all_settings))
        if (PartnerHelper.variant == Variant.MPS && PartnerHelper.isSeamlessLogin == true) {
            add(BaseAppInit.getString(R.string.all_mps_link))
        }
    }

    /**
     * Tabs are chosen by title text, not by index. In the MPS example above, position 5 is the MPS
     * link title and yields MpsLinkSubMenuFragment. A position outside topMenus throws
     * IndexOutOfBoundsException.
     */
    fun moveToFragment(position: Int, jumpToReminderPage: Boolean = false) {
        quickMenuView?.setNextFocusDown(null)
        fragmentManager.run {
            val targetFragment = when (topMenus[position]) {
                // A logged-in MPS seamless user is sent to LoginPairFragment instead of the
                // profile. A VNT user sees the profile even when not logged in.
                BaseAppInit.getString(R.string.all_profile) -> if (ProfileRepository.isLogin()) {
                    if (PartnerHelper.isSeamlessLogin == true && PartnerHelper.variant == Variant.MPS) {
                        LoginPairFragment()
                    } else {
                        ProfileSubMenuFragment(profileFragment)
                    }
                } else if (PartnerHelper.variant == Variant.VNT) {
                    // vnt 未登录就显示profile
                    ProfileSubMenuFragment(profileFragment)
                } else {
                    LoginPairFragment()
                }

                BaseAppInit.getString(R.string.all_parental_control) ->
                    if (ProfileRepository.isLogin()) ParentalControlSubMenuFragment()
                    else LoginPairFragment()

                BaseAppInit.getString(R.string.all_inbox) -> if (ProfileRepository.isLogin()) InboxSubMenuFragment() else LoginPairFragment()

                BaseAppInit.getString(R.string.all_my_watchlist) ->
                    if (ProfileRepository.isLogin()) MyWatchlistSubMenuFragment().apply {
                        this.jumpToReminderPage = jumpToReminderPage
                    }
                    else LoginPairFragment()

                // VNT and USEE open their subscription screens without a login check. Other
                // variants need a login and otherwise get LoginPairFragment.
                BaseAppInit.getString(R.string.all_subscriptions) -> {
                    if (PartnerHelper.variant == Variant.VNT) {
                        VntSubscriptionFragment(profileFragment)
                    } else if (PartnerHelper.variant == Variant.USEE) {
                        UseeSubscriptionsSubMenuFragment(profileFragment)
                    } else if (ProfileRepository.isLogin()) {
                        if (PartnerHelper.variant == Variant.MPS) {
                            MpsSubscriptionsSubMenuFragment(profileFragment)
                        } else {
                            SubscriptionsSubMenuFragment(profileFragment)
                        }
                    } else {
                        LoginPairFragment()
                    }
                }

                BaseAppInit.getString(R.string.all_settings) -> SettingsSubMenuFragment()
                BaseAppInit.getString(R.string.all_mps_link) -> MpsLinkSubMenuFragment(profileFragment)
                else -> if (ProfileRepository.isLogin()) ProfileSubMenuFragment() else LoginPairFragment()
            }

            moveToFragment(
                fragment = targetFragment,
                tag = topMenus[position]
            )
        }
    }

    /**
     * Replaces whatever is in R.id.fragment_frame and tags the fragment with the tab title.
     * currentFragment is updated before the commit.
     */
    private fun moveToFragment(
        fragment: Fragment,
        tag: String,
        requiredLogin: Boolean = false,
        isBackStack: Boolean = false
    ) {
        currentFragment = fragment
        val transaction = fragmentManager.beginTransaction()
            .replace(R.id.fragment_frame, fragment, tag)
        // Unlike commit(), commitAllowingStateLoss does not throw if the activity has already
        // saved its state. In that case the replacement can be lost when the state is restored.
        transaction.commitAllowingStateLoss()
    }
}
