/*
 * Hosts a single login fragment in frame_login, chosen from the LOGIN_TYPE extra. TYPE_EMAIL
 * selects LoginEmailFragment, and any other or missing value selects LoginPairFragment. Either
 * fragment receives NEED_RESTART_APP, which defaults to true. Back presses go to the default
 * handling only when an email-tagged fragment sits above another fragment; otherwise the activity
 * finishes.
 */
package com.solvatra.activity

import android.os.Bundle
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.R
import com.solvatra.databinding.ActivityLoginBinding
import com.solvatra.fragment.login.LoginEmailFragment
import com.solvatra.fragment.login.LoginPairFragment

class LoginActivity : BaseActivity<ActivityLoginBinding, BaseViewModel>() {
    private val loginType: String = TYPE_PAIR
    override fun initView() {
        super.initView()

        mViewBinding.incBack.tvBackLeft.text = getString(R.string.all_press)
        mViewBinding.incBack.tvBackRight.text = getString(R.string.all_back)
    }

    override fun initData() {
        super.initData()
        prepareIntent()
    }

    private fun prepareIntent() {
        // With no extras this is null and becomes true below; with extras lacking the key,
        // getBoolean returns its default of true.
        val needRestartApp = intent.extras?.getBoolean(NEED_RESTART_APP, true)
        if (intent.extras?.getString(LOGIN_TYPE) == TYPE_EMAIL) {
            val fragment = LoginEmailFragment()
            val bundle = Bundle()
            bundle.putBoolean(NEED_RESTART_APP, needRestartApp ?: true)
            fragment.arguments = bundle
            // The tag matches the login type so that onBackPressed can tell the email fragment
            // apart.
            supportFragmentManager.beginTransaction().replace(R.id.frame_login, fragment, TYPE_EMAIL).commit()
        } else {
            val fragment = LoginPairFragment()
            val bundle = Bundle()
            bundle.putBoolean(NEED_RESTART_APP, needRestartApp ?: true)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().replace(R.id.frame_login, fragment, TYPE_PAIR).commit()
        }
    }

    override fun onBackPressed() {
        // Example: fragments [pair, email] resumes the pair fragment, then runs the default back
        // handling. A single fragment, or a last fragment not tagged email, finishes the activity.
        if (supportFragmentManager.fragments.size >= 2 &&
            supportFragmentManager.fragments.last().tag == TYPE_EMAIL) {
            supportFragmentManager.fragments[supportFragmentManager.fragments.size - 2].onResume()
            super.onBackPressed()
        } else {
            finish()
        }
    }

    companion object {
        const val TYPE_PAIR = "pair"
        const val TYPE_EMAIL = "email"

        const val NEED_RESTART_APP = "need_restart_app"
        /**
         * Extra key whose value is compared against TYPE_EMAIL; values other than TYPE_EMAIL fall
         * through to the pair fragment.
         */
        const val LOGIN_TYPE = "type"
    }
}
