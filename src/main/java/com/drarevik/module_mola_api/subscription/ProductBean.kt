/*
 * Carries one subscription product record between Android components by flattening it into a
 * Parcel and rebuilding it from that Parcel. writeToParcel emits the fields in declaration order
 * and puts an int presence flag before each nullable number, boolean, nested object and typed
 * list. The private constructor reads the same sequence back in the same order. CREATOR, exposed
 * as a static field through the companion object, is what the Parcelable framework calls to run
 * that constructor. The stream carries no field names, so the write order and the read order must
 * always change together.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable, so a record can be built with values absent. title, isSelected,
 * isActive, expiryTimeMillis and descriptions are var, so callers can change them after
 * construction, and the current values are what gets written on the next parcel.
 */
data class ProductBean(
    val _id: String?,
    val alias: String?,
    val charging_base: Int?,
    val country_id: String?,
    val created_at: String?,
    val currency: String?,
    val currency_usd: String?,
    val description: Description?,
    val display_order: Int?,
    val enabled: Int?,
    val expire_at: String?,
    val grade: Int?,
    val id: Int?,
    val is_active: Int?,
    val locale_descriptions: List<LocaleDescription>?,
    val max_qty: Int?,
    val permission: Int?,
    val platforms: List<Platform>?,
    val price: Float?,
    val price_unit: String?,
    val price_unit_usd: String?,
    val product_id: String?,
    val project_id: Int?,
    val quality: Int?,
    val quantity: Int?,
    val recommended: Int?,
    val session_limit: Int?,
    val status: Int?,
    val subscription_group: String?,
    val subscription_type: String?,
    var title: String?,
    val uom: String?,
    val updated_at: String?,
    val visibility: Int?,
    val short_description: String?,
    val subscription_group_id: Int?,
    var isSelected: Boolean?,
    val payment_methods: List<PaymentMethod>?, // 支持的支付渠道
    var isActive: Boolean?, // 用户使用中的订阅
    var expiryTimeMillis: String?, // 当前订阅到期时间
    var descriptions: List<String>?
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag, matching writeToParcel
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<LocaleDescription>(size).apply {
                // The count is read first and then exactly that many LocaleDescription entries are
                // decoded. The nested type's read must consume exactly what its writeToParcel
                // wrote, or every later field shifts.
                repeat(size) { add(LocaleDescription.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Platform>(size).apply {
                // Uses the same count-then-items layout as locale_descriptions, here for Platform
                // entries.
                repeat(size) { add(Platform.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<PaymentMethod>(size).apply {
                // Decodes the PaymentMethod list written by the count-then-items block in
                // writeToParcel. A count of 0 yields an empty list, which is different from the
                // null signalled by a 0 flag.
                repeat(size) { add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList()
    )

    /**
     * Writes the fields in the exact sequence the private constructor reads them. Strings go
     * through writeString, which can store null directly, so they carry no separate flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(alias)
        // The flag comes first, then the value only when present. charging_base = 5 writes 1 then
        // 5, while null writes a single 0 and the reader skips the value read.
        parcel.writeInt(if (charging_base == null) 0 else 1)
        charging_base?.let { parcel.writeInt(it) }
        parcel.writeString(country_id)
        parcel.writeString(created_at)
        parcel.writeString(currency)
        parcel.writeString(currency_usd)
        // The nested Description writes itself inline into the same parcel, so the reader hands
        // the parcel to Description.CREATOR right after this flag.
        parcel.writeInt(if (description == null) 0 else 1)
        description?.writeToParcel(parcel, flags)
        parcel.writeInt(if (display_order == null) 0 else 1)
        display_order?.let { parcel.writeInt(it) }
        parcel.writeInt(if (enabled == null) 0 else 1)
        enabled?.let { parcel.writeInt(it) }
        parcel.writeString(expire_at)
        parcel.writeInt(if (grade == null) 0 else 1)
        grade?.let { parcel.writeInt(it) }
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeInt(it) }
        parcel.writeInt(if (is_active == null) 0 else 1)
        is_active?.let { parcel.writeInt(it) }
        // For a list of two locale descriptions this emits 1, then 2, then both items in order. An
        // empty list emits 1 then 0.
        parcel.writeInt(if (locale_descriptions == null) 0 else 1)
        locale_descriptions?.let {
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (max_qty == null) 0 else 1)
        max_qty?.let { parcel.writeInt(it) }
        parcel.writeInt(if (permission == null) 0 else 1)
        permission?.let { parcel.writeInt(it) }
        parcel.writeInt(if (platforms == null) 0 else 1)
        platforms?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (price == null) 0 else 1)
        price?.let { parcel.writeFloat(it) }
        parcel.writeString(price_unit)
        parcel.writeString(price_unit_usd)
        parcel.writeString(product_id)
        parcel.writeInt(if (project_id == null) 0 else 1)
        project_id?.let { parcel.writeInt(it) }
        parcel.writeInt(if (quality == null) 0 else 1)
        quality?.let { parcel.writeInt(it) }
        parcel.writeInt(if (quantity == null) 0 else 1)
        quantity?.let { parcel.writeInt(it) }
        parcel.writeInt(if (recommended == null) 0 else 1)
        recommended?.let { parcel.writeInt(it) }
        parcel.writeInt(if (session_limit == null) 0 else 1)
        session_limit?.let { parcel.writeInt(it) }
        parcel.writeInt(if (status == null) 0 else 1)
        status?.let { parcel.writeInt(it) }
        parcel.writeString(subscription_group)
        parcel.writeString(subscription_type)
        parcel.writeString(title)
        parcel.writeString(uom)
        parcel.writeString(updated_at)
        parcel.writeInt(if (visibility == null) 0 else 1)
        visibility?.let { parcel.writeInt(it) }
        parcel.writeString(short_description)
        parcel.writeInt(if (subscription_group_id == null) 0 else 1)
        subscription_group_id?.let { parcel.writeInt(it) }
        // Booleans are stored as ints after the flag: true writes 1 then 1, false writes 1 then 0,
        // and null writes only 0. The reader maps the second int back with != 0.
        parcel.writeInt(if (isSelected == null) 0 else 1)
        isSelected?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (payment_methods == null) 0 else 1)
        payment_methods?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isActive == null) 0 else 1)
        isActive?.let { parcel.writeInt(if (it) 1 else 0) }
        // expiryTimeMillis is held as a string, so it goes through writeString with no presence
        // flag.
        parcel.writeString(expiryTimeMillis)
        // writeStringList records a null list itself, and createStringArrayList in the constructor
        // reads that back as null, so descriptions needs no separate flag. It is the last item
        // written and the last one read.
        parcel.writeStringList(descriptions)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances for the framework by delegating to the private parcel constructor, which
     * it can reach because it is a nested class.
     */
    class Creator : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(parcel: Parcel): ProductBean {
            return ProductBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for callers that unparcel arrays of
         * products.
         */
        override fun newArray(size: Int): Array<ProductBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBean> = Creator()
    }
}
