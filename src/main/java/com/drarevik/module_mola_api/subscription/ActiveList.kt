/*
 * Describes one active subscription purchase with nullable string fields plus optional locale and
 * payment details, and implements Parcelable so it can be passed through Intents or Bundles. The
 * Parcel constructor and writeToParcel must keep the same field order. Each nested object is
 * preceded by an int flag: 0 means null and 1 means present.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class ActiveList(
    val currency: String?,
    val expiryTimeMillis: String?,
    val packageName: String?,
    val price: String?,
    val purchaseToken: String?,
    val startTimeMillis: String?,
    val status: String?,
    val subscriptionId: String?,
    val subscriptionType: String?,
    val transaction_id: String?,
    val userId: String?,
    val locale_description: LocaleDescriptions?,
    val payment_method: PaymentMethod?,
    val uom:String?,
    val productId:String?,
    val quantity:String?,
    val price_unit:String?

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a field on
     * only one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LocaleDescriptions.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PaymentMethod.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(expiryTimeMillis)
        parcel.writeString(packageName)
        parcel.writeString(price)
        parcel.writeString(purchaseToken)
        parcel.writeString(startTimeMillis)
        parcel.writeString(status)
        parcel.writeString(subscriptionId)
        parcel.writeString(subscriptionType)
        parcel.writeString(transaction_id)
        parcel.writeString(userId)
        // The flag lets the reader skip a missing nested object. Without it, the reader would take
        // the following strings as LocaleDescriptions data.
        if (locale_description==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            locale_description?.writeToParcel(parcel, flags)
        }
        if (payment_method==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            payment_method?.writeToParcel(parcel, flags)
        }
        // These four strings come after both nested objects, matching the last four reads in the
        // constructor.
        parcel.writeString(uom)
        parcel.writeString(productId)
        parcel.writeString(quantity)
        parcel.writeString(price_unit)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when recreating instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ActiveList> {
        override fun createFromParcel(parcel: Parcel): ActiveList {
            return ActiveList(parcel)
        }

        /**
         * The framework uses this to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ActiveList?> {
            return arrayOfNulls(size)
        }
    }
}
