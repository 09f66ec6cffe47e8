/*
 * Groups nullable descriptive strings, a nested Response and an integer status into one value that
 * can be passed through a Parcel.
 */
package com.drarevik.module_mola_api.profile.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code.
 */
@Parcelize
data class Attributes(
    val countryId: String?,
    val description: String?,
    val method: String?,
    val name: String?,
    val projectID: String?,
    val response: Response?,
    val route: String?,
    val status: Int?
) : Parcelable
