/*
 * Carries a locale code and a title that can be written to a Parcel and rebuilt from it, so it can
 * travel in an Intent or Bundle.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class LocaleDescription(
    val code: String?,
    val title: String?
) : Parcelable {

    /**
     * Writes code then title. createFromParcel reads in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs
     * to read instances back.
     */
    companion object CREATOR : Parcelable.Creator<LocaleDescription> {
        override fun createFromParcel(parcel: Parcel): LocaleDescription {
            return LocaleDescription(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LocaleDescription?> {
            return arrayOfNulls(size)
        }
    }
}
