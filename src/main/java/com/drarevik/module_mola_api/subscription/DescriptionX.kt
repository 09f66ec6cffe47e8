/*
 * Lets a nullable list of FeatureX entries and a nullable short text travel through an Android
 * Parcel. Writing and reading must use the same field order: presence flag, size, each FeatureX,
 * then the text.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class DescriptionX(
    val features: List<FeatureX>?,
    val miniDescription: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0 and reads back as an empty
        // list, not null.
        if (features == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(features.size)
            features.forEach {featureX ->
                featureX.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(miniDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DescriptionX> {
        override fun createFromParcel(parcel: Parcel): DescriptionX {
            val features = if (parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                // Every FeatureX reads from the current parcel position, so size decides how many
                // FeatureX records are taken in turn.
                List(size){
                    FeatureX.createFromParcel(parcel)
                }
            }
            return DescriptionX(features, parcel.readString())

        }

        override fun newArray(size: Int): Array<DescriptionX?> {
            return arrayOfNulls(size)
        }
    }
}
