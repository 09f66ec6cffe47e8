/*
 * Hosts a PlayerFragment full screen. initData hands the fragment the bundle stored under
 * CONTENT_BUNDLE as its arguments. Any key press brings up the fragment's controller when it is
 * hidden, and the screen is kept on from onCreate until onDestroy.
 */
package com.solvatra.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.R
import com.solvatra.databinding.ActivityPlayerBinding
import com.solvatra.fragment.player.PlayerFragment

/**
 * @description:播放器Activity
 */
class PlayerActivity  : BaseActivity<ActivityPlayerBinding, BaseViewModel>() {

    var controller: StyledPlayerControlView?=null
    /**
     * Created in initData and added to the container under the tag player.
     */
    lateinit var playerFragment: PlayerFragment

    override fun initData() {
        super.initData()
        playerFragment=PlayerFragment()
        playerFragment.arguments=intent.getBundleExtra(CONTENT_BUNDLE)
        supportFragmentManager.beginTransaction().replace(R.id.wrapper_fragment, playerFragment, "player").commit()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The controller is read from the fragment again on every key; when it is null nothing is
        // shown. The key is still passed to the default handling, so showing the controls does not
        // consume it.
        controller=playerFragment.controller
        if(controller==null || !controller!!.isShown){
            controller?.show()
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        /**
         * Intent extra key for the bundle that is forwarded as the PlayerFragment arguments.
         */
        const val CONTENT_BUNDLE="content_bundle"
    }
}
