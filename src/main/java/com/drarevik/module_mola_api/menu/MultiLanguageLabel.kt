/*
 * Holds optional label translations per language code; any may be null.
 */
package com.drarevik.module_mola_api.menu

data class MultiLanguageLabel(
    val en:String?,
    val id:String?,
    val zh:String?,
    val ms:String?,
    val it:String?
)
