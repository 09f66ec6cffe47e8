/*
 * Holds a single nullable iso_code string; equality compares only that field.
 */
package com.drarevik.module_mola_api.bean.response

data class CountryX(
    val iso_code: String?
)
