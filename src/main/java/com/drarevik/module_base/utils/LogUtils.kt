package com.drarevik.module_base.utils

import android.util.Log
import com.drarevik.module_base.config.DebugConfig

/**日志打印统一类
 */
@Suppress("JavaClassName")
class LogUtils {
    /**
     * The short overloads below use fixed tags: "DEBUG", "INFO", "warning" and "error".
     */
    companion object{
        /**Debug级别的日志，统一标签
         *
         * @param msg 日志信息
         * @param showPro 是否是生产环境也要显示，默认发布环境不展示
         */
        fun d(msg:String?,showPro:Boolean=false) = d("DEBUG",msg,showPro)

        /**Debug级别的日志
         *
         * @param tag 日志标签
         * @param msg 日志信息
         * @param showPro 是否是生产环境也要显示，默认发布环境不展示
         */
        fun d(tag:String?,msg:String?,showPro:Boolean=false){println(Log.DEBUG,tag,msg,showPro)}

        /**Info级别的日志，统一标签
         *
         * @param msg 日志信息
         * @param showPro 是否是生产环境也要显示，默认发布环境不展示
         */
        fun i(msg:String?,showPro:Boolean=false) = i("INFO",msg,showPro)
        fun i(tag:String,msg:String?,showPro:Boolean=false){println(Log.INFO,tag,msg,showPro)}

        /**warn级别的日志，统一标签
         *
         * @param msg 日志信息
         * @param showPro 是否是生产环境也要显示，默认发布环境不展示
         */
        fun w(msg:String?,showPro:Boolean=false)= w("warning",msg,showPro)
        fun w(tag:String,msg:String?,showPro:Boolean=false){println(Log.WARN,tag,msg,showPro)}

        /**Error级别的日志，统一标签
         *
         * @param msg 日志信息
         * @param showPro 是否是生产环境也要显示，默认发布环境不展示
         */
        fun e(msg:String?,showPro:Boolean=false)= e("error",msg,showPro)
        fun e(tag:String,msg:String?,showPro:Boolean=false){println(Log.ERROR,tag,msg,showPro)}

        private fun println(priority:Int,tag:String?,msg:String?,showPro: Boolean){
            // The tag is derived from the priority only when tag is null. A priority outside the
            // listed ones leaves the tag null.
            val mTag = tag
                ?: when(priority){
                Log.VERBOSE -> "verbose"
                Log.DEBUG -> "debug"
                Log.INFO ->"info"
                Log.WARN-> "warning"
                Log.ERROR -> "error"
                Log.ASSERT -> "assert"
                else ->null
            }
            // Output appears only in debug builds unless showPro is true. A null or empty msg is
            // replaced so that a line is always printed.
            if (DebugConfig.isDebug()||showPro){ Log.println(priority,mTag,msg.takeIf { !it.isNullOrEmpty() } ?:"no error message") }
        }
    }
}
