/*
 * Pairs an optional integer code with an optional Message. Either one may be null.
 */
package com.drarevik.module_mola_api.subscription

data class ErrorMsgBean(
    val code : Int?,
    val message : Message?
)
