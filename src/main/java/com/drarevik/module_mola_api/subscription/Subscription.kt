/*
 * Holds one subscription's id, title, integer full price and saving text, none of them nullable.
 */
package com.drarevik.module_mola_api.subscription

data class Subscription(
    val fullPrice: Int,
    val id: Int,
    val savingText: String,
    val title: String
)
