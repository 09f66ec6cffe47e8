/*
 * Holds one boolean flag each for ios and android, nested in SideItems.
 */
package com.drarevik.module_mola_api.profile.layout

data class PlatformItems(
    val ios:Boolean,
    val android:Boolean
)
