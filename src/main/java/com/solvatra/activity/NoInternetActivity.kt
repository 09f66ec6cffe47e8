/*
 * Full-screen offline screen that reports a connection-error event to Sentry when it is created.
 * The refresh button shows a loading state for two seconds and then closes the screen only if the
 * network is back. Both the exit button and back end every activity of the task through
 * finishAffinity.
 */
package com.solvatra.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.utils.NetworkUtil
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.analyze.sentry.SentryEventName
import com.solvatra.databinding.ActivityNoInternetBinding

class NoInternetActivity : BaseActivity<ActivityNoInternetBinding, BaseViewModel>() {

    companion object {
        fun startThisActivity(context: Context) {
            val intent = Intent(context, NoInternetActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        AnalyzeRepository.getInstance().sendSentryEvent(SentryEventName.CONNECTION_ERROR, additionalInfo1 = "Connection is interupted")
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.mbvRefresh.setOnClickListener{
            setLoadingVisibility(true)
            // The check runs on the main looper 2000 ms after the click. If the device is still
            // offline, loading is hidden and the screen stays.
            Handler(Looper.getMainLooper()).postDelayed({
                setLoadingVisibility(false)
                if (NetworkUtil.isNetworkAvailable(this)) {
                    finish()
                }
            }, 2000)
        }
        mViewBinding.mbvExit.setOnClickListener{
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        finishAffinity()
    }

}
