/*
 * Holds an email, a password and an OTP string together as one immutable value.
 */
package com.drarevik.module_mola_api.profile.request

data class OtpVerifyRequest(
    val email: String,
    val password: String,
    val OTP: String,
)
