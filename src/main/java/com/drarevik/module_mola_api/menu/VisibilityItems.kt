/*
 * Holds four boolean visibility flags for a side bar entry.
 */
package com.drarevik.module_mola_api.menu

data class VisibilityItems(
    val mps_link:Boolean,
    val login:Boolean,
    val oauth_login:Boolean,
    val not_login:Boolean
)
