/*
 * Nullable configuration flags and limits from the app parameters; ConfigRepository reads the
 * legal-age and rating-slate fields and substitutes defaults when they are null.
 */
package com.drarevik.module_mola_api.config

/**
 * Every field is nullable, so absent keys arrive as null.
 */
data class AttributesX(
    val contentSlate: Int?,
    val countryId: String?,
    val dob_on_register: Int?,
    val enable_apple_button: Int?,
    val enable_fb_button: Int?,
    val enable_google_button: Int?,
    val enable_mps_link: Int?,
    val enable_sso: Int?,
    val language_default: String?,
    val min_legal_age: Int?,
    val min_rating_age: Int?,
    val parentalControl: Int?,
    val rating_duration_on_video: Int?,//default:5
    val rating_slate_count_down: Int?,//default:5
    val skip_rating_slate_enable: Boolean?, //default:false
    val skip_rating_slate_on_second: Int?, //default:0
)
