/*
 * Groups nullable display texts and point lists under an optional code. Every field may be null.
 */
package com.drarevik.module_mola_api.subscription

data class GroupLocaleDescription(
    val checkoutButtonTxt: String?,
    val title: String?,
    val code: String?,
    val frontPoints: List<String>?,
    val mainButtonTxt: String?,
    val mainPoints: List<String>?
)
