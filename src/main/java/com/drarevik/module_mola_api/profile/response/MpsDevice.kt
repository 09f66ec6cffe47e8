/*
 * Carries four nullable provider and model strings and implements Parcelable by hand, with
 * matching write and read order.
 */
package com.drarevik.module_mola_api.profile.response

import android.os.Parcel
import android.os.Parcelable

data class MpsDevice(
    val provider_id: String?,
    val provider_model: String?,
    val vnt_model: String?,
    val polytron_model: String?

) : Parcelable {

    /**
     * This order defines the parcel layout, so createFromParcel must read the same four strings in
     * the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provider_id)
        parcel.writeString(provider_model)
        parcel.writeString(vnt_model)
        parcel.writeString(polytron_model)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MpsDevice> {
        override fun createFromParcel(parcel: Parcel): MpsDevice {
            return MpsDevice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MpsDevice?> {
            return arrayOfNulls(size)
        }
    }
}
