/*
 * Parcelable wrapper around an optional list of MpsDevice entries, with the parcel code generated
 * by Parcelize.
 */
package com.drarevik.module_mola_api.profile.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Response(
    val data: List<MpsDevice>?
) : Parcelable
