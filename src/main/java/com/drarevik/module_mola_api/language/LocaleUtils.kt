/*
 * Maps a language id to a Locale, defaulting to English for unknown ids.
 */
package com.drarevik.module_mola_api.language

import java.util.Locale

object LocaleUtils {
    /*
    id -> in
     */
    fun getLocale(languageId: String): Locale {
        // Only Italian, Malay and Indonesian carry a country, and "zh" gives plain Chinese.
        return when (languageId) {
            "en" -> Locale.ENGLISH
            "it" -> Locale.ITALY
            "zh" -> Locale.CHINESE
            "ms" -> Locale("ms", "MY")
            "id" -> Locale("in", "ID")
            else -> Locale.ENGLISH
        }
    }
}
