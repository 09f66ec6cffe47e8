/*
 * Bundles display name, mobile number, receive flag and tokens; only idToken may be null.
 */
package com.drarevik.module_mola_api.profile.request

data class EditAccountRequest(
    val displayName:String,
    val idToken:String?,
    val isReceive:Boolean,
    val mobileNumber:String,
    val accessToken:String
)
