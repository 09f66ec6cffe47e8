/*
 * Groups a PIN string with an OTP string in one object.
 */
package com.drarevik.module_mola_api.parentcontrol

class ChangePinRequest(
    val PIN: String,
    val OTP: String
)
