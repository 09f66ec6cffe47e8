/*
 * Holds a status code, a mutable message defaulting to empty, and a required ID token.
 */
package com.drarevik.module_mola_api.profile.response

data class OtpVerifyResponse(
    val code: Int,
    var message: String = "",
    val idToken: String
)
