/*
 * Carries a nullable list of products and an optional total, and writes both into an Android
 * Parcel by hand. writeToParcel puts a 0/1 presence flag before each nullable field, then the list
 * size and each ProductBean, then the total. CREATOR reads that same sequence back in the same
 * order, so both sides must change together.
 */
package com.drarevik.module_mola_api.subscription

import android.os.Parcel
import android.os.Parcelable

data class ProductListBean(
    val results: List<ProductBean>?,
    var total: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductListBean> {
            override fun createFromParcel(parcel: Parcel): ProductListBean {
                // A presence flag precedes the list size
                val results = if (parcel.readInt() == 0) {
                    null
                } else {
                    val resultsSize = parcel.readInt()
                    ArrayList<ProductBean>(resultsSize).also { list ->
                        repeat(resultsSize) {
                            list.add(ProductBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Reads the flag for total; for example, a written 1 then 5 gives total = 5, while
                // a lone 0 gives null.
                val total = if (parcel.readInt() == 0) null else parcel.readInt()
                return ProductListBean(results, total)
            }

            override fun newArray(size: Int): Array<ProductListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(results.let {
            if (it == null)
                0
            else
                1
        })
        if (results != null) {
            // The size goes before the elements so the reader can size its ArrayList and loop
            // exactly that many times.
            parcel.writeInt(results.size)
            results.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(total.let {
            if (it == null)
                0
            else
                1
        })
        if (total != null) {
            parcel.writeInt(total!!)
        }
    }

    override fun describeContents() = 0
}
