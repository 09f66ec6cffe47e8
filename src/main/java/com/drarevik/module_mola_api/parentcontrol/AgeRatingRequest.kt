/*
 * Carries the chosen minimum age, as a string, for updateAgeRating.
 */
package com.drarevik.module_mola_api.parentcontrol

data class AgeRatingRequest(val min_age: String)
