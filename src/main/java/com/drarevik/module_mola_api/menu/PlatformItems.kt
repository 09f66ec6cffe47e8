/*
 * Holds one boolean flag for iOS and one for Android.
 */
package com.drarevik.module_mola_api.menu

data class PlatformItems(
    val ios:Boolean,
    val android:Boolean
)
