/*
 * Lets a nullable code and name pair travel through an Android Parcel as two strings.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class Language(
    val code: String?,
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The code goes first and the name second. createFromParcel reads them in this same order,
        // so swapping either side would swap the fields.
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
