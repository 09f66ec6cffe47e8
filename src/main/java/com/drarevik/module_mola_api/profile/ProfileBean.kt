/*
 * Holds a user's profile fields, access and refresh tokens and an error message, and makes them
 * Parcelable by hand. The write method and the reader must use the same field order, so any added,
 * removed or reordered property must change in both places. The nullable Boolean is written as one
 * or two ints so that null, false and true can be told apart.
 */
package com.drarevik.module_mola_api.profile

import android.os.Parcel
import android.os.Parcelable

data class ProfileBean(
    //profile
    var email: String? = null,
    var mobileNumber: String? = null,
    var displayName: String? = null,
    var registerLocation: String? = null,
    var userId: String? = null,
    val status: String? = null,
    var accessToken: String? = null,
    var isReceive: Boolean? = null,
    //token
    var refreshToken: String? = null,
    //error
    var error: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(mobileNumber)
        parcel.writeString(displayName)
        parcel.writeString(registerLocation)
        parcel.writeString(userId)
        parcel.writeString(status)
        parcel.writeString(accessToken)
        // presence flag first, then the value
        val isReceive = isReceive
        // For example, null writes only 0, false writes 1 then 0, and true writes 1 then 1.
        if (isReceive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReceive) 1 else 0)
        }
        parcel.writeString(refreshToken)
        parcel.writeString(error)
    }

    companion object CREATOR : Parcelable.Creator<ProfileBean> {
        override fun createFromParcel(parcel: Parcel): ProfileBean {
            // Kotlin evaluates these arguments left to right, so each read matches the order of
            // the writes.
            return ProfileBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ProfileBean?> {
            return arrayOfNulls(size)
        }
    }
}
