/*
 * Wraps an optional CountryX, so reading its iso_code takes two null checks.
 */
package com.drarevik.module_mola_api.bean.response

data class Country(
    val country: CountryX?
)
