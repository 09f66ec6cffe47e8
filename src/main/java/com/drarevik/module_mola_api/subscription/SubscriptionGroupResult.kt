/*
 * Holds one group as parsed, with every field nullable, and picks its localized title and main
 * points. Both getters look for the entry whose code equals the current language id, then fall
 * back to the first entry, then to title or null.
 */
package com.drarevik.module_mola_api.subscription

import com.drarevik.module_mola_api.profile.ProfileRepository

data class SubscriptionGroupResult(
    val _id: String?,
    val checkoutUrl: String?,
    val countryId: String?,
    val hint: String?,
    val id: Int?,
    val isBestDeal: Boolean?,
    val locale_descriptions: List<GroupLocaleDescription>?,
    val order: Int?,
    val platform: String?,
    val products: List<Product>?,
    val title: String?,
    val visibility: Boolean?
) {

    /**
     * Example: entries A and B, with B current but its title empty. The loop stops at B, then
     * returns A's title if it is set, else title.
     */
    fun getMultiLanguageTitle(): String? {
        if (locale_descriptions == null) {
            return title
        }
        // Only the first description matching the current language is considered; otherwise fall back to the first one
        for (description in locale_descriptions){
            if (description.code == ProfileRepository.language.getLanguageId()){
                if (!description.title.isNullOrEmpty()){
                    return description.title
                }
                // Later entries with the same code are never checked.
                break
            }
        }
        if (locale_descriptions.isNotEmpty() && !locale_descriptions[0].title.isNullOrEmpty()) {
            return locale_descriptions[0].title
        }
        return title
    }


    fun getMultiLanguageDescription(): List<String>? {
        if (locale_descriptions == null) {
            return null
        }
        for (description in locale_descriptions) {
            if (description.code == ProfileRepository.language.getLanguageId()) {
                if (!description.mainPoints.isNullOrEmpty()) {
                    return description.mainPoints
                }
                break
            }
        }
        if (locale_descriptions.isNotEmpty() && !locale_descriptions[0].mainPoints.isNullOrEmpty()) {
            return locale_descriptions[0].mainPoints
        }
        // This getter has no plain field to fall back on, so no usable entry yields null.
        return null
    }

}
