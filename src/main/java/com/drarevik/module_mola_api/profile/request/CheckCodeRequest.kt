/*
 * Wraps a single nullable activation code string as a request object.
 */
package com.drarevik.module_mola_api.profile.request

data class CheckCodeRequest(
    val activationCode:String?
)
