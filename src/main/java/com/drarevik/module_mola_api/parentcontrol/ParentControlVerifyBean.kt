/*
 * Holds the single verified flag that verifyPin returns for a submitted PIN.
 */
package com.drarevik.module_mola_api.parentcontrol

data class ParentControlVerifyBean(
    val verified: Boolean
)
