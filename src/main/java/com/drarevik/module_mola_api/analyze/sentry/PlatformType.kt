/*
 * Names two Android platform types as strings matching their constant names.
 */
package com.drarevik.module_mola_api.analyze.sentry

object PlatformType {
    val ANDROID_MOBILE = "ANDROID_MOBILE"
    val ANDROID_TV = "ANDROID_TV"
}
