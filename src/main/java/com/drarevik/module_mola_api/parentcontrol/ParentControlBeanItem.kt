/*
 * Describes one age rating from the getAgeRating list; Parcelable lets an item be passed between
 * Android components.
 */
package com.drarevik.module_mola_api.parentcontrol

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParentControlBeanItem(
    val __v: Int,
    val _id: String,
    val country_id: String,
    val created_at: String,
    val created_by: String,
    val description: String,
    val id: String,
    val last_updated_by: String,
    val min_age: String,
    val name: String,
    val project_id: String,
    val ratings_id: String,
    val short_name: String,
    val status: Int,
    val updated_at: String,
    var isSelected: Boolean = false
) : Parcelable
