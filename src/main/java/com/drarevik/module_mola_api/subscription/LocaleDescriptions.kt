/*
 * Holds a title and a short description that can be written to a Parcel and rebuilt from it, so it
 * can be passed between components in a Bundle.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class LocaleDescriptions(
    val title: String?,
    val miniDescription: String?
) : Parcelable {

    /**
     * Writes title then miniDescription. createFromParcel reads in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(miniDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * As a companion named CREATOR, it appears as the static field the Parcelable mechanism looks
     * up to recreate instances.
     */
    companion object CREATOR : Parcelable.Creator<LocaleDescriptions> {
        override fun createFromParcel(parcel: Parcel): LocaleDescriptions {
            return LocaleDescriptions(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LocaleDescriptions?> {
            return arrayOfNulls(size)
        }
    }
}
