/*
 * Shows a web page in a full-activity WebView, taking the URL from the launching intent.
 * startThisActivity stores the URL in the extras under "ARG_URL". When the activity's data is set
 * up, initData reads it back through getBundle, and setWebView then configures and loads it.
 * CommonBrowser keeps followed links inside the same view.
 */
package com.solvatra.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.drarevik.module_base.base.BaseActivity
import com.drarevik.module_base.base.BaseViewModel
import com.solvatra.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding, BaseViewModel>() {
    companion object {

        const val SPEED_TEST_URL = "https://speedcheck.example/isptest/"

        fun startThisActivity(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle()
            // The key must match the one getBundle reads, or the page never loads.
            bundle.putString("ARG_URL", url)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        getBundle()
    }

    private fun getBundle() {
        val bundle = intent.extras
        bundle?.let {
            // If there are no extras, no "ARG_URL" entry or an empty string, the WebView is left
            // blank.
            it.getString("ARG_URL")?.let { arg_url ->
                if (arg_url.isNotEmpty()) {
                    setWebView(arg_url)
                }
            }
        }
    }

    //Load the web address and set the webview. Load images automatically
    private fun setWebView(speedTestUrl: String) {
        mViewBinding.webView.apply {
            webViewClient = CommonBrowser()
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            setBackgroundColor(Color.TRANSPARENT)
            settings.apply {
                loadsImagesAutomatically = true
                javaScriptEnabled = true
            }
        }
        // Loaded after the client and settings are applied, so they already hold for this first
        // page.
        mViewBinding.webView.loadUrl(speedTestUrl)
    }


    /**
     * Keeps every link navigation inside this WebView.
     */
    private class CommonBrowser : WebViewClient()

    {
        /**
         * Loading the URL here and returning true cancels the default handling, so navigation does
         * not leave this view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }




}
