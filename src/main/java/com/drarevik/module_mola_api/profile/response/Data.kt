/*
 * Parcelable wrapper that pairs an optional Attributes with a nullable integer id and a type
 * string.
 */
package com.drarevik.module_mola_api.profile.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    val attributes: Attributes?,
    val id: Int?,
    val type: String?
) : Parcelable
