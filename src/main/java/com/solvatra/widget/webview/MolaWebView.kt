/*
 * WebView subclass that reapplies the app language through MultiLanguages.updateAppLanguage each
 * time an instance is constructed.
 */
package com.solvatra.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.hjq.language.MultiLanguages

class MolaWebView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : WebView(context, attrs) {
        init {
            MultiLanguages.updateAppLanguage(context)
        }
    }
