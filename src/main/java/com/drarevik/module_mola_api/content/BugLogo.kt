/*
 * Holds a logo's image URL and name and makes them Parcelable. It writes both strings in order and
 * reads them back in that same order through the Parcel constructor, which CREATOR calls.
 */
package com.drarevik.module_mola_api.content

import android.os.Parcel
import android.os.Parcelable

data class BugLogo(
    val image_url: String?,
    val name: String? //如果你不加3D效果
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_url)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BugLogo> {
        override fun createFromParcel(parcel: Parcel): BugLogo {
            return BugLogo(parcel)
        }

        override fun newArray(size: Int): Array<BugLogo?> {
            return arrayOfNulls(size)
        }
    }


}
