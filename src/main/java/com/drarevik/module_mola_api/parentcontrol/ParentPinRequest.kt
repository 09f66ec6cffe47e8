/*
 * Wraps the PIN string that the repository passes to both setPin and verifyPin.
 */
package com.drarevik.module_mola_api.parentcontrol

data class ParentPinRequest(
    var pin: String
)
