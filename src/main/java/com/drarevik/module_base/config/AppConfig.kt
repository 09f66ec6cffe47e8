/*
 * Holds mutable app-wide settings: platform id and the user-login switch.
 */
package com.drarevik.module_base.config

object AppConfig {
    var PLATFORM_ID = 35
    var FEATURE_USER_LOGIN = true //用户登录功能开关
}
