package com.drarevik.module_mola_api.subscription

/**
 * The subscription list route: data.attributes.response holds the groups.
 */
data class ProductDetailBean(
    val `data`: Data?
)
