/*
 * Runs the launch sequence: it resolves the partner variant, asks for phone-state permission for
 * some variants, plays a bundled logo video and has SplashViewModel fetch start-up data.
 * Navigation waits on two separate events, the video finishing and the language-translation
 * LiveData getting a value; mIsVideoComplete and that LiveData's current value are the shared
 * state, and whichever event comes second calls onInitDataSuccess. That method opens
 * UpdaterActivity for a forced or optional update, or MainActivity otherwise, and then finishes.
 * Errors show a retry/exit panel, and a denied permission shows a blocker dialog that leads to app
 * settings.
 */
package com.solvatra.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.utils.DeviceUtil
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.sysinfo.UpdateState
import com.drarevik.module_mola_api.util.DeviceUtils
import com.solvatra.R
import com.solvatra.databinding.ActivitySplashBinding
import com.solvatra.dialog.MolaDialogFragment
import com.solvatra.viewModel.SplashViewModel
import java.util.concurrent.Executors

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Set only by the video completion listener; onInitDataSuccess returns early until it is true,
     * so data arriving mid-video never cuts the logo short.
     */
    private var mIsVideoComplete = false
    /**
     * Links the READ_PHONE_STATE request to its result callback.
     */
    val REQUEST_CODE_PERMISSION = 5000

    override fun initView() {
        super.initView()
        // 谷歌广告标识
        getAdvertisingId()
        // The label is the formatted version string followed by _public, and the versionName comes
        // from the application's own package info.
        mViewBinding.tvVersion.visibility = View.VISIBLE
        mViewBinding.tvVersion.text = getString(
            R.string.setting_version_description,
            BaseAppInit.mApplication.packageManager.getPackageInfo(
                BaseAppInit.mApplication.packageName, 0
            ).versionName
        ) + "_public"
    }

    override fun initData() {
        // The variant must be resolved before it is read below and in getInitData.
        PartnerHelper.initVariant()
        // Only the public and First Media variants (and the adl/mps builds) need READ_PHONE_STATE
        if (PartnerHelper.variant != Variant.PUBLIC &&
            PartnerHelper.variant != Variant.FIRST_MEDIA &&
            "public" != "adl" &&
            "public" != "mps"){
            getInitData()
        } else {
            // If the permission is already granted, start at once; otherwise keep the splash image
            // up while the system dialog shows, and carry on in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                getInitData()
            } else {
                mViewBinding.imgViewSplash.visibility = View.VISIBLE
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_CODE_PERMISSION)
            }
        }
    }

    private fun getInitData() {
        // Hides the permission-wait image before the video plays.
        mViewBinding.imgViewSplash.visibility = View.GONE
        // First Media导出sn号
        if (PartnerHelper.variant == Variant.FIRST_MEDIA) {
            // Receives the launching intent, which is the same intent later forwarded to
            // MainActivity.
            DeviceUtils.setFirstMediaSerialNumber(intent)
        }
        // logo视频
        showLogoVideo()
        // Starts the network fetch while the video plays; its results reach this activity through
        // the observer in initObserve or through onError.
        mViewModel.checkPartnerVariant()
    }
    /**
     * logo视频
     */
    private fun showLogoVideo() {
        super.initData()
        val uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.splash_video)
        mViewBinding.ivLogo.setVideoURI(uri)
        // If the translation data came first, the observer saw mIsVideoComplete false and did
        // nothing, so this listener must finish the navigation itself.
        mViewBinding.ivLogo.setOnCompletionListener {
            mIsVideoComplete = true
            if (mViewModel.mLanguageTranslationLiveData.value != null) {
                onInitDataSuccess()
            }
        }
        mViewBinding.ivLogo.start()
    }

    override fun initObserve() {
        super.initObserve()
        // Counterpart of the completion listener: it moves on only if the video has already ended,
        // otherwise the completion listener picks it up; it also hides the error panel after a
        // successful retry.
        mViewModel.mLanguageTranslationLiveData.observe(this) {
            // request init data success
            mViewBinding.layoutNetworkError.root.visibility = View.GONE
            if(mIsVideoComplete) onInitDataSuccess()
        }
    }

    private fun onInitDataSuccess() {
        if(!mIsVideoComplete) return
        // The update result is read, not observed; if it is null, the update state is null and the
        // flow goes to MainActivity.
        val data = mViewModel.mCheckUpdateLiveData.value
        val updateState = data?.update
        // Example: an update equal to FORCE's value opens UpdaterActivity with that value, which
        // then hides the Later button there.
        if (updateState == UpdateState.FORCE.value || updateState == UpdateState.OPTIONAL.value) {
            val mIntent = Intent(this, UpdaterActivity::class.java)
            mIntent.putExtra(UpdaterActivity.UPDATE_STATE, data?.update)
            startActivity(mIntent)
        } else {
            // Reuses the launching intent, so its extras and data travel on to MainActivity.
            val mIntent = intent.setClass(this, MainActivity::class.java)
            startActivity(mIntent)
        }
        // Removes the splash from the back stack in both branches.
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An empty result, which the system can deliver when the request is interrupted, is
            // treated like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getInitData()
            } else {
                showBlockerPermission()
            }
        }
    }

    /**
     * Logs the error and shows the network error UI.
     *
     * @param errorCode
     * @param errorMsg
     */
    override fun onError(errorCode: Int, errorMsg: String) {
        LogUtils.e(javaClass.simpleName,errorMsg)
        showNetworkErrorUi()
    }

    private fun showNetworkErrorUi() {
        mViewBinding.layoutNetworkError.root.visibility = View.VISIBLE
        mViewBinding.layoutNetworkError.mbvRefresh.requestFocus()
        // Retry re-runs checkPartnerVariant with a loading indicator; success is reported by the
        // translation observer, which hides this panel.
        mViewBinding.layoutNetworkError.mbvRefresh.setOnClickListener {
            setLoadingVisibility(true)
            mViewModel.checkPartnerVariant()
        }
        // exited app
        mViewBinding.layoutNetworkError.mbvExit.setOnClickListener {
            // Exit finishes only this activity.
            finish()
        }
    }

    private fun showBlockerPermission() {
        // Shown after a denial; its primary button opens this app's details page in system
        // settings, where the permission can be switched on.
        val dialog = MolaDialogFragment.newInstance().apply {
            isCheckPermission(true)
            setImage(R.drawable.ic_permission_blocker)
            setTitle(R.string.all_grant_access)
            setBackToPreviousPage(true)
            setDescription(R.string.blocker_permission_description)
            setPrimaryButton(R.string.base_open_settings, {
                // Directly go to the App Info page to open permissions
                val intent = Intent().apply {
                    action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                this@SplashActivity.startActivity(intent)
            })
        }
        dialog.showDialog(this.supportFragmentManager)
    }

    private fun getAdvertisingId() {
        // A new single-thread executor for each call runs the blocking advertising-id lookup off
        // the main thread; calling shutdown right after execute lets the queued task finish and
        // then lets the thread end.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseAppInit.mApplication)
                // Nothing is stored when the id is null.
                adInfo.id?.let { DeviceUtil.setAdvertisingId(it) }
            } catch (e: Exception) {
                // the advertising id is optional; failures are ignored
            }
        }
        executor.shutdown()
    }
}
