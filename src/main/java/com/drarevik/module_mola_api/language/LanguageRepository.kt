/*
 * Fetches a language resource from the API and stores its translations. getLanguageTranslation
 * picks a language id, falling back to the profile's, maps it to a resource file name and returns
 * the raw response. saveLanguageTranslation flattens a nested map into
 * LanguageSourceModel.sLanguageTranslationMap on the caller's thread, then a new thread clears the
 * translation table and writes every entry of that shared map through saveInDb.
 */
package com.drarevik.module_mola_api.language

import com.drarevik.module_base.languagesource.LanguageSourceModel
import com.drarevik.module_db.DbUtil
import com.drarevik.module_db.Translation
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.profile.ProfileRepository

class LanguageRepository {

    suspend fun getLanguageTranslation(languageId: String? = null): Any {
        val realLanguageId = if (languageId.isNullOrEmpty()) {
            ProfileRepository.language.languageId
        } else {
            languageId
        }

        // Unknown ids fall back to "en", while "zh" reads file "sg" and "ms" reads "my".
        val realFileName = when (realLanguageId) {
            "en" -> "en"
            "it" -> "it"
            "zh" -> "sg"
            "ms" -> "my"
            "id" -> "id"
            else -> "en"
        }

        return MolaHttpClient.apiService.getLanguageResource(realFileName)
    }

    fun saveLanguageTranslation(data: Any) {
        // A non-map response is ignored, leaving the map and the database unchanged.
        if (data !is Map<*, *>) {
            return
        }

        for (entry in data) {
            this.convertData(entry.key, entry.value)
        }

        object : Thread() {
            override fun run() {
                DbUtil.deleteAllTranslations()
                // Nothing here clears the shared map, so entries from earlier calls that were not
                // overwritten are written as well.
                for (entry in LanguageSourceModel.sLanguageTranslationMap.entries) {
                    val key = entry.key as String
                    val value = entry.value as String
                    this@LanguageRepository.saveInDb(key, value)
                }
            }
        }.start()
    }

    /**
     * Nested keys are joined with underscores, so {"home": {"title": "Hi"}} gives key
     * "home_title"; only String leaves are kept and any other value type is dropped.
     */
    private fun convertData(previousKey: Any?, previousValue: Any?) {
        when (previousValue) {
            is String -> {
                var realKey = previousKey.toString()
                // Only the first matching prefix is stripped, so "undefined_ok" becomes "ok".
                realKey = if (realKey.startsWith("undefined_")) {
                    realKey.replaceFirst("undefined_", "")
                } else if (realKey.startsWith("androidtv_")) {
                    realKey.replaceFirst("androidtv_", "")
                } else if (realKey.startsWith("_")) {
                    realKey.replaceFirst("_", "")
                } else {
                    realKey
                }
                LanguageSourceModel.sLanguageTranslationMap[realKey] = previousValue
            }

            is Map<*, *> -> {
                for (entry in previousValue) {
                    val key = entry.key
                    val subValue = entry.value
                    this.convertData("${previousKey}_$key", subValue)
                }
            }
        }
    }

    private fun saveInDb(key: String, value: String) {
        val translation = Translation()
        translation.key = key
        translation.value = value
        val translationKey = translation.key

        // Rows with an empty key are never stored.
        if (translationKey.isNullOrEmpty()) {
            return
        }
        val translationList = DbUtil.queryTranslationsByKey(translation.key)
        if (translationList.isNullOrEmpty()) {
            DbUtil.insertTranslation(translation)
        } else if (translationList.size > 1) {

            for (translation in translationList) {
                DbUtil.deleteTranslation(translation)
            }
            DbUtil.insertTranslation(translation)
        } else {
            translation.id = translationList[0].id
            if (translationList[0].value != translation.value) {

                DbUtil.updateTranslation(translation)
            }
        }
    }

}
