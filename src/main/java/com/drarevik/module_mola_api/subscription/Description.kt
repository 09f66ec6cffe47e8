/*
 * Lets a nullable list of Feature entries and a nullable short text travel through an Android
 * Parcel. Writing and reading must use the same field order: presence flag, size, each Feature,
 * then the text.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class Description(
    val features: List<Feature>?,
    val miniDescription: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0 and reads back as an empty
        // list, not null.
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(features.size)
            features.forEach {feature ->
                feature.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(miniDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            val features = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Every Feature reads from the current parcel position, so size decides how many
                // Feature records are taken in turn.
                List(size){
                    Feature.createFromParcel(parcel)
                }
            }
            return Description(features, parcel.readString())

        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
