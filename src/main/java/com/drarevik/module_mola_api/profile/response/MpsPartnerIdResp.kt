/*
 * Lets an optional Data value travel through an Android Parcel. Writing puts an int flag first, 0
 * for null or 1 followed by Data's own fields. The reading constructor checks that flag before
 * rebuilding Data, so both sides must keep this order.
 */
package com.drarevik.module_mola_api.profile.response

import android.os.Parcel
import android.os.Parcelable

data class MpsPartnerIdResp(
    val `data`: Data?
) : Parcelable {
    // A leading int flag marks whether data is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Data>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val value = `data`
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data's fields go straight after the flag of 1, where the reading constructor expects
            // them.
            value.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android's Parcelable machinery find it as the static
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<MpsPartnerIdResp> {
        override fun createFromParcel(parcel: Parcel): MpsPartnerIdResp {
            return MpsPartnerIdResp(parcel)
        }

        override fun newArray(size: Int): Array<MpsPartnerIdResp?> {
            return arrayOfNulls(size)
        }
    }
}
