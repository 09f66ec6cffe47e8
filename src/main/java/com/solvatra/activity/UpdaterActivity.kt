/*
 * Shows an app-update prompt whose Later option depends on the update_state extra sent by
 * SplashActivity. One container holds two panels, main content and read-more content, toggled by
 * showMainUpdateUI and showReadMeUI. initData shows the main panel, and Read More switches to the
 * read-more panel with its press-to-return hint. Update opens the store listing and finishes;
 * Later, when shown, goes to MainActivity and finishes.
 */
package com.solvatra.activity

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_mola_api.sysinfo.UpdateState
import com.solvatra.R
import com.solvatra.databinding.ActivityUpdaterBinding

class UpdaterActivity : BaseActivity<ActivityUpdaterBinding, BaseViewModel>() {
    /**
     * Raw state string from the intent, compared against UpdateState values.
     */
    var mUpdateState: String? = null

    companion object {
        const val UPDATE_STATE = "update_state"
    }

    override fun initEvent() {
        super.initEvent()
        // Focus styling for the Read More text: bold font and the 100 white colour when focused,
        // regular font and the 70 white colour otherwise.
        mViewBinding.tvReadMore.setOnFocusChangeListener { _, hasFocus ->
            val typeface: Typeface?
            if (hasFocus) {
                mViewBinding.tvReadMore.setTextColor(mViewBinding.tvReadMore.resources.getColor(R.color.colorTextWhite100))
                typeface = ResourcesCompat.getFont(
                    mViewBinding.root.context,
                    R.font.publicsans_bold
                )
            } else {
                mViewBinding.tvReadMore.setTextColor(mViewBinding.tvReadMore.resources.getColor(R.color.colorTextWhite70))
                typeface = ResourcesCompat.getFont(
                    mViewBinding.root.context,
                    R.font.publicsans_regular
                )
            }
            mViewBinding.tvReadMore.setTypeface(typeface)
        }
        mViewBinding.tvReadMore.setOnClickListener {
            // Hiding main collapses only its inner panel; showReadMeUI then shows the read-more
            // panel and the press-to-return hint.
            showMainUpdateUI(false)
            showReadMeUI(true)
        }
        mViewBinding.mbvUpdate.setOnClickListener {
            startUpdate()
        }
        // Reachable only for optional updates, because initData hides this button otherwise.
        mViewBinding.mbvLater.setOnClickListener {
            val mIntent = Intent(this, MainActivity::class.java)
            startActivity(mIntent)
            finish()
        }
    }

    override fun initData() {
        super.initData()
        mUpdateState = intent.getStringExtra(UPDATE_STATE)
        // Any state other than OPTIONAL, including FORCE or a missing extra, hides Later and
        // leaves no button here that leads on to MainActivity.
        if (mUpdateState == UpdateState.OPTIONAL.value) {
            mViewBinding.mbvLater.visibility = View.VISIBLE
        } else {
            mViewBinding.mbvLater.visibility = View.GONE
        }
        showMainUpdateUI(true)
        showReadMeUI(false)
        // Gives Update the first focus, so D-pad navigation starts there.
        mViewBinding.mbvUpdate.requestFocus()
    }

    private fun showMainUpdateUI(isShow: Boolean) {
        if (isShow) {
            mViewBinding.constraintContentUpdater.visibility = View.VISIBLE
            mViewBinding.constraintContentMainUpdater.visibility = View.VISIBLE
            // The main view hides the press-to-return hint, which only the read-more view shows.
            mViewBinding.constraintPressToReturn.visibility = View.GONE
        } else {
            mViewBinding.constraintContentMainUpdater.visibility = View.GONE
        }
    }

    private fun showReadMeUI(isShow: Boolean) {
        if (isShow) {
            mViewBinding.constraintContentUpdater.visibility = View.VISIBLE
            mViewBinding.constraintContentReadMoreUpdater.visibility = View.VISIBLE
            mViewBinding.constraintPressToReturn.visibility = View.VISIBLE
        } else {
            // Hides only the read-more panel and leaves the outer container and the hint as they
            // are.
            mViewBinding.constraintContentReadMoreUpdater.visibility = View.GONE
        }
    }

    private fun startUpdate() {
        // Tries the store app's scheme first; when no app handles it, startActivity throws
        // ActivityNotFoundException, and the catch retries with the store's web page for the same
        // package. Both paths finish this activity.
        try {
            val mIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            startActivity(mIntent)
            finish()
        } catch (e: Exception) {
            val mIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            startActivity(mIntent)
            finish()
        }
    }
}
