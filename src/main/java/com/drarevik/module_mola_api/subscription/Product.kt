package com.drarevik.module_mola_api.subscription

/**
 * A product of a subscription group, by its id.
 */
data class Product(
    val id: Int?
)
