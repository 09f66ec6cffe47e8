/*
 * Holds four boolean flags, named after login states, nested in each SideItems entry.
 */
package com.drarevik.module_mola_api.profile.layout

data class VisibilityItems(
    val mps_link:Boolean,
    val login:Boolean,
    val oauth_login:Boolean,
    val not_login:Boolean

)
