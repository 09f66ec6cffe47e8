/*
 * Shows a six-character pairing code and starts a login check on it through the view model. For
 * the FIRST_MEDIA and TRV variants, it hides the code panel and runs a seamless login instead.
 * onResume starts either path; observeActivationCode fills the pin cells and calls checkLoginPair,
 * and observeLoginPairSuccess ends the flow. A failed code fetch swaps the pin panel for a retry
 * panel whose button asks for a new code. The email button cancels the pending check before
 * opening email login.
 */
package com.solvatra.fragment.login

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import androidx.core.view.isVisible
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.utils.ToastUtils
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.solvatra.R
import com.solvatra.activity.LoginActivity
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.FragmentLoginPairBinding
import com.solvatra.extension.getLastSecondFragment
import com.solvatra.fragment.main.ProfileFragment
import com.solvatra.viewModel.LoginPairViewModel

/**
 * When showEmailLogin is false, the label and email button are hidden, but only in the layout used
 * by variants other than FIRST_MEDIA and TRV.
 */
class LoginPairFragment(
    private val showEmailLogin: Boolean = true
) : BaseVbFragment<FragmentLoginPairBinding, LoginPairViewModel>() {
    /**
     * Defaults to true and can be overridden by the need_restart_app argument in initData; it is
     * passed on to the email fragment and decides how a successful login leaves this screen.
     */
    private var mNeedRestartApp = true
    private var mActivationCode: String? = null
    override fun initView() {
        super.initView()
        // These variants never show pins; onResume calls seamLogin for them instead of
        // getActivationCode.
        if (PartnerHelper.variant == Variant.FIRST_MEDIA || PartnerHelper.variant == Variant.TRV) {
            mViewBinding.rlCenter.visibility = android.view.View.GONE
        } else {
            mViewBinding.rlCenter.visibility = android.view.View.VISIBLE
            mViewBinding.tvLabelAtau.isVisible = showEmailLogin
            mViewBinding.mbvGunakanEmail.isVisible = showEmailLogin
            mViewBinding.tvStepLoginPair.text = Html.fromHtml(getString(R.string.login_pair_step))
            mViewBinding.tvLoginTip.text = Html.fromHtml(getString(R.string.login_tip))
            // The shimmer is a placeholder until observeActivationCode stops and hides it.
            mViewBinding.wrapperPinPair.startShimmer()
        }
    }

    override fun initObserve() {
        super.initObserve()
        observeActivationCode()
        observeErrorGetCode()
        observeLoginPairSuccess()
    }

    override fun initData() {
        super.initData()
        arguments?.let { bundle ->
            mNeedRestartApp = bundle.getBoolean("need_restart_app", true)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.mbvGunakanEmail.setOnClickListener {
            // Cancelling first stops the view model's pending code check so it does not keep
            // running after the user switches to email.
            cancelCheckCodeJob()
            activity?.let { activity ->
                if (activity is MainActivity) {
                    startActivity(
                        Intent(
                            requireContext(),
                            LoginActivity::class.java
                        ).apply {
                            putExtra("type", "email")
                        }
                    )
                } else {
                    activity.supportFragmentManager.beginTransaction()
                        .add(
                            R.id.frame_login,
                            LoginEmailFragment().apply {
                                arguments = Bundle().apply {
                                    putBoolean("need_restart_app", mNeedRestartApp)
                                }
                            },
                            "email"
                        )
                        .addToBackStack("pair")
                        .commit()
                }
            }
        }
        // Retry restores the shimmering pin panel and requests a new code. Clearing next-focus-up
        // undoes the link to the retry button that observeErrorGetCode set.
        mViewBinding.mbvMuatUlang.setOnClickListener {
            mViewBinding.wrapperPinPair.isVisible = true
            mViewBinding.wrapperErrorGetPin.isVisible = false
            mViewBinding.wrapperPinPair.showShimmer(true)
            mViewModel.getActivationCode()
            mViewBinding.mbvGunakanEmail.requestFocus()
            mViewBinding.mbvGunakanEmail.setNextFocusUp(null)
        }
        val lastSecondFragment = this.getLastSecondFragment()
        // When the fragment from getLastSecondFragment is a ProfileFragment in MainActivity, D-pad
        // focus is linked both ways: down from its quick menu reaches the email button, and up on
        // the button moves to the quick menu and consumes the key.
        if (requireActivity() is MainActivity && lastSecondFragment is ProfileFragment) {
            val quickMenu = lastSecondFragment.getQuickMenuView()
            quickMenu.setNextFocusDown(mViewBinding.mbvGunakanEmail)
            mViewBinding.mbvGunakanEmail.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    quickMenu.requestFocus()
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener false
                }
            }
        }

    }

    /**
     * Runs on every resume, so coming back to this screen fetches a fresh code or repeats the
     * seamless login.
     */
    override fun onResume() {
        super.onResume()
        if (PartnerHelper.variant == Variant.FIRST_MEDIA || PartnerHelper.variant == Variant.TRV) {
            setLoadingVisibility(true)
            mViewModel.seamLogin()
        } else {
            mViewModel.getActivationCode()
        }
    }

    fun cancelCheckCodeJob() {
        // Does nothing before the view model is initialized; otherwise it cancels and clears
        // jobCheckCode, so a repeated call finds null and does nothing.
        if (isViewModelModelInitialized()) {
            mViewModel.jobCheckCode?.cancel()
            mViewModel.jobCheckCode = null
        }
    }

    private fun observeLoginPairSuccess() {
        mViewModel.mProfileLiveData.observe(this) { profileBean ->
            context?.let { context ->
                ToastUtils.showShort(R.string.login_message_success)
                // Example: with need_restart_app false inside LoginActivity, only that activity
                // finishes. With the flag true, or in any other host,
                // MainActivity.startThisActivity runs.
                if (mNeedRestartApp || !(requireActivity() is LoginActivity)) {
                    MainActivity.startThisActivity(context, true)
                } else {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun observeErrorGetCode() {
        // After an error, focus moves to the retry button, and pressing up from the email button
        // now lands on it.
        mViewModel.mIsErrorGetCodeLiveData.observe(this) {
            mViewBinding.wrapperPinPair.isVisible = false
            mViewBinding.wrapperErrorGetPin.isVisible = true
            mViewBinding.mbvMuatUlang.requestFocus()
            mViewBinding.mbvGunakanEmail.setNextFocusUp(mViewBinding.mbvMuatUlang)
        }
    }

    private fun observeActivationCode() {
        mViewModel.mActivationCodeLiveData.observe(this) { activationCodeResponse ->
            activationCodeResponse.activationCode?.let { activationCode ->
                mViewBinding.mbvGunakanEmail.requestFocus()
                mActivationCode = activationCode
                // The code is uppercased and its first six characters fill tvPin1 to tvPin6 in
                // order; for example "a1b2c3" shows A, 1, B, 2, C, 3.
                val pinList: CharArray = activationCode.uppercase().toCharArray()
                mViewBinding.wrapperPinPair.stopShimmer()
                mViewBinding.wrapperPinPair.hideShimmer()
                mViewBinding.tvPin1.text = pinList[0].toString()
                mViewBinding.tvPin2.text = pinList[1].toString()
                mViewBinding.tvPin3.text = pinList[2].toString()
                mViewBinding.tvPin4.text = pinList[3].toString()
                mViewBinding.tvPin5.text = pinList[4].toString()
                mViewBinding.tvPin6.text = pinList[5].toString()
                mViewBinding.tvPin1.setBackgroundResource(R.drawable.bg_border_pin_login_pair)
                mViewBinding.tvPin2.setBackgroundResource(R.drawable.bg_border_pin_login_pair)
                mViewBinding.tvPin3.setBackgroundResource(R.drawable.bg_border_pin_login_pair)
                mViewBinding.tvPin4.setBackgroundResource(R.drawable.bg_border_pin_login_pair)
                mViewBinding.tvPin5.setBackgroundResource(R.drawable.bg_border_pin_login_pair)
                mViewBinding.tvPin6.setBackgroundResource(R.drawable.bg_border_pin_login_pair)
                // The check starts only after the cells are filled; a null activationCode skips
                // both the display and the check.
                mViewModel.checkLoginPair(activationCode)
            }
        }
    }
}
