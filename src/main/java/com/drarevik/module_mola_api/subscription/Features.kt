package com.drarevik.module_mola_api.subscription

/**
 * Like the other records of a subscription group, both fields are non-null.
 */
data class Features(
    val name: String,
    val status: Boolean
)
