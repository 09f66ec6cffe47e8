/*
 * Drives an email and password login screen: initView sets texts and chains focus from email to
 * password to the login button, and initData reads a restart flag from the fragment arguments into
 * mNeedRestartApp. initEvent checks input on every keystroke and sends a login click to
 * loginWithEmail, which validates again before calling the view model. Success arrives through
 * mProfileLiveData, where the restart flag chooses the next screen. Failures come through onError,
 * which may reword the message before showing it and reporting a Sentry event.
 */
package com.solvatra.fragment.login

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.utils.ToastUtils
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.analyze.sentry.LoginMethod
import com.drarevik.module_mola_api.analyze.sentry.SentryEventName
import com.solvatra.R
import com.solvatra.activity.LoginActivity
import com.solvatra.activity.MainActivity
import com.solvatra.databinding.FragmentLoginEmailBinding
import com.solvatra.extension.onTextChanged
import com.solvatra.viewModel.LoginEmailViewModel

class LoginEmailFragment : BaseVbFragment<FragmentLoginEmailBinding, LoginEmailViewModel>() {
    /**
     * The minimum length after trimming, so "  abc12  " trims to 5 characters and gets the length
     * error.
     */
    private val LIMIT_LENGTH_PASSWORD = 6

    /**
     * Defaults to true and is read only by the profile observer to pick between restarting
     * MainActivity and finishing the host activity.
     */
    private var mNeedRestartApp = true

    override fun initView() {
        super.initView()
        mViewBinding.incBack.tvBackLeft.setText(R.string.all_press)
        mViewBinding.incBack.tvBackRight.setText(R.string.all_back)
        mViewBinding.tvTitleLoginEmail.setText(R.string.login_with_email_title)
        mViewBinding.mtivEmail.setLabel(R.string.all_email)
        mViewBinding.mtivEmail.setHint(R.string.login_email_hint)
        mViewBinding.mtivPassword.setLabel(R.string.all_password)
        mViewBinding.mtivPassword.setHint(R.string.login_password_hint)
        mViewBinding.mbvLogin.setText(R.string.all_login)
        mViewBinding.tvTitleBoarding.setText(R.string.onboarding_login_title)
        mViewBinding.tvDescriptionTitleBoarding.setText(R.string.onboarding_login_description)
        mViewBinding.tvDescriptionListBoarding.setText(R.string.onboarding_login_step)
        mViewBinding.tvForgotPassword.text =
            Html.fromHtml(getString(R.string.login_forgot_password))
        mViewBinding.tvLoginTip.text = Html.fromHtml(getString(R.string.login_tip))
        // Focus
        mViewBinding.mtivEmail.requestFocus()
        val emailEditText = mViewBinding.mtivEmail.getView()
        val passwordEditText = mViewBinding.mtivPassword.getView()
        if (emailEditText != null && passwordEditText != null) {
            mViewBinding.mtivEmail.setNextFocusDownId(passwordEditText.id)
            // Right navigation points at the field's own inner view, so it does not leave the
            // field.
            mViewBinding.mtivEmail.setNextFocusRightId(emailEditText.id)
            mViewBinding.mtivPassword.setNextFocusUpId(emailEditText.id)
            mViewBinding.mtivPassword.setNextFocusRightId(passwordEditText.id)
        }
        mViewBinding.mtivPassword.setNextFocusDownId(mViewBinding.mbvLogin.id)
    }

    override fun initData() {
        super.initData()
        val bundle = arguments
        if (bundle != null) {
            // A missing key also gives true, the same as having no arguments.
            mNeedRestartApp = bundle.getBoolean("need_restart_app", true)
        }
    }

    override fun initEvent() {
        super.initEvent()
        val emailEditText = mViewBinding.mtivEmail.getView()
        val passwordEditText = mViewBinding.mtivPassword.getView()
        emailEditText?.onTextChanged {
            val email = mViewBinding.mtivEmail.getText()
            // Clearing both fields first also removes a stale password error while the user edits
            // the email.
            resetAllError()
            when {
                email.isBlank() -> mViewBinding.mtivEmail.setError(R.string.login_error_email_empty)
                !isValidEmail(email) -> mViewBinding.mtivEmail.setError(R.string.login_error_email_invalid)
                else -> resetAllError()
            }
        }
        // Email is checked before password here, so a password error appears only once the email
        // passes. Unlike the email listener, this one does not clear errors before checking.
        passwordEditText?.onTextChanged {
            val email = mViewBinding.mtivEmail.getText()
            val password = mViewBinding.mtivPassword.getText()
            when {
                email.isBlank() -> mViewBinding.mtivEmail.setError(R.string.login_error_email_empty)
                !isValidEmail(email) -> mViewBinding.mtivEmail.setError(R.string.login_error_email_invalid)
                password.isBlank() -> mViewBinding.mtivPassword.setError(R.string.login_error_password_empty)
                // Leading and trailing spaces do not count toward the six characters.
                password.trim().length < LIMIT_LENGTH_PASSWORD -> mViewBinding.mtivPassword.setError(
                    R.string.login_error_password_length
                )

                else -> resetAllError()
            }
        }
        // The keyboard is hidden only when the button gains focus, for example after moving down
        // from the password field.
        mViewBinding.mbvLogin.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) return@setOnFocusChangeListener
            hideKeyboard()
        }
        mViewBinding.mbvLogin.setOnClickListener {
            loginWithEmail()
        }
    }

    private fun loginWithEmail() {
        val email = mViewBinding.mtivEmail.getText()
        val password = mViewBinding.mtivPassword.getText()
        // Both blank checks come before the format check, so email "abc" with an empty password
        // shows the password-empty error rather than invalid email.
        when {
            email.isBlank() -> {
                mViewBinding.mtivEmail.setError(R.string.login_error_email_empty)
            }

            password.isBlank() -> {
                mViewBinding.mtivPassword.setError(R.string.login_error_password_empty)
            }

            !isValidEmail(email) -> {
                mViewBinding.mtivEmail.setError(R.string.login_error_email_invalid)
            }

            password.trim().length < LIMIT_LENGTH_PASSWORD -> {
                mViewBinding.mtivPassword.setError(R.string.login_error_password_length)
            }

            else -> {
                // Loading is shown before the request. The outcome comes back through
                // mProfileLiveData or onError.
                setLoadingVisibility(true)
                mViewModel.loginWithEmail(email, password)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mProfileLiveData.observe(this) {
            context?.let { contextNonNull ->
                ToastUtils.showShort(R.string.login_message_success)
                // The flag being true, or a host other than LoginActivity, opens MainActivity.
                // Otherwise LoginActivity is finished so the user returns to the previous screen.
                if (mNeedRestartApp || requireActivity() !is LoginActivity) {
                    MainActivity.startThisActivity(contextNonNull, true)
                } else {
                    requireActivity().finish()
                }
            }

            // track login
            AnalyzeRepository.getInstance().trackLogin()
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        // Only this exact text is replaced. Any other message passes through, and the same string
        // goes to both super.onError and the Sentry event.
        val messageError = if (errorMsg == "There is no user record corresponding to this identifier. The user may have been deleted.") {
            "Account not found"
        } else {
            errorMsg
        }

        super.onError(errorCode, messageError)
        // event
        AnalyzeRepository.getInstance().sendSentryEvent(
            eventName = SentryEventName.LOGIN_FAILED,
            loginMethod = LoginMethod.EMAIL_PASSWORD,
            additionalInfo1 = messageError
        )
    }

    private fun resetAllError() {
        mViewBinding.mtivEmail.resetError()
        mViewBinding.mtivPassword.resetError()
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        // isEmpty returns true for both null and "", so the !! below is reached only with
        // non-empty text.
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target!!).matches()
        }
    }

    private fun hideKeyboard() {
        // Returns silently when there is no activity or the service is not an InputMethodManager.
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager? ?: return
        imm.hideSoftInputFromWindow(
            activity?.let {
                // The token comes from whichever view has focus. With no focused view it is null
                // and is passed through as is.
                val v: View? = it.currentFocus
                v?.windowToken
            },
            0
        )
    }
}
