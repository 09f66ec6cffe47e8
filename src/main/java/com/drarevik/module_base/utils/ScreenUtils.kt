/*
 * Converts a dp value to pixels using the display density of the given context.
 */
package com.drarevik.module_base.utils

import android.content.Context

/**屏幕尺寸转换工具类
 */
object ScreenUtils {

    /**
     * dp 转 px
     */
    fun dip2px(context: Context, dpValue: Float): Float {
        return dpValue * context.resources.displayMetrics.density + 0.5f
    }
}
