/*
 * Lets a name and a three-state status (null, true, false) travel through an Android Parcel. The
 * name is written first, then the status as one int when null or two ints when set, and reading
 * consumes them in that order.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class FeatureX(
    val name: String?,
    val status: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // presence flag, then the value itself when present
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureX> {
        override fun createFromParcel(parcel: Parcel): FeatureX {
            // Reads the name first, then the flag. A flag of 0 gives null. Otherwise the next int
            // decides the status, so 1,0 gives false and 1,1 gives true.
            return FeatureX(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FeatureX?> {
            return arrayOfNulls(size)
        }
    }
}
