/*
 * Appends and sets TextView text from string resources.
 */
package com.solvatra.extension

import android.text.Html
import android.widget.TextView
import com.drarevik.module_base.base.BaseAppInit

/**
 * 使用资源文件设置TextView文字拼接
 */
fun TextView.setAppendText(separator: String = " ", id : Int) {
    // The separator always comes first, so an empty view given "Hi" shows " Hi".
    append(separator + context.resources.getString(id))
}

/**
 * 使用资源文件设置TextView富文本，id为NULL时不设置文字
 */
fun TextView.setHtml(htmlResId: Int?) {
    htmlResId?.let {
        // The string comes from the application context, not the view's own context.
        text = Html.fromHtml(
            BaseAppInit.mApplication.getString(it)
        )
    }
}
