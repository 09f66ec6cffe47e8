/*
 * Describes one side bar entry and picks its displayed title from the current profile language,
 * falling back to the plain label.
 */
package com.drarevik.module_mola_api.menu

import com.drarevik.module_mola_api.profile.ProfileRepository

data class SideItems(
    val icon:String,
    val label:String,
    val description:String,
    val menuAction:ActionItems,
    val platform:PlatformItems,
    val visibility:VisibilityItems,
    val multiLanguageLabel:MultiLanguageLabel?
){
    val multiLanguageTitle: String @JvmName("multiLanguageTitle") get() = getMultiLanguageTitle()

    fun getMultiLanguageTitle():String{
        if (multiLanguageLabel == null) return label
        var result:String? = null
        // An unknown language id uses English, so "fr" yields the en value.
        result =  when (ProfileRepository.getLanguage().languageId) {
            "en" -> multiLanguageLabel.en
            "id" -> multiLanguageLabel.id
            "zh" -> multiLanguageLabel.zh
            "ms" -> multiLanguageLabel.ms
            "it" -> multiLanguageLabel.it
            else -> multiLanguageLabel.en
        }
        // A missing translation also falls back to label, so the title is never null.
        if (result == null) return label

        return result
    }
}
