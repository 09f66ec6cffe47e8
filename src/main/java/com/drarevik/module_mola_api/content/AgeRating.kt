/*
 * Carries one age-rating record, with nullable text fields plus nullable min_age and status
 * numbers, and makes it Parcelable. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * The CREATOR companion sends unparcelling to that constructor.
 */
package com.drarevik.module_mola_api.content

import android.os.Parcel
import android.os.Parcelable

data class AgeRating(
    val _id: String?, //646f5eb1cd7bad1df8d36d84
    val country_id: String?, //5e6828cf02ab550ab49c2cdf
    val created_at: String?, //2022-10-15T05:14:18.76Z
    val created_by: String?,
    val description: String?, //G - All Ages. TV-Y - All Children TV-Y7 - Directed to Older Children TV-G - General Audience TV-PG - Parental Guidance Suggested TV-14 - Parents Strongly Cautioned TV-MA - Mature Audience Only
    val image_url: String?,
    val id: String?, //646f5eb1cd7bad1df8d36d84
    val is_adult: String?, //false
    val last_updated_by: String?,
    val min_age: Int?, //2
    val name: String?, //TV-Y
    val project_id: String?, //61ee85cd2358a6115c99eb04
    val ratings_id: String?, //646f5eb1cd7bad1df8d36d84
    val short_name: String?, //TVC
    val status: Int?, //1
    val updated_at: String? //2022-10-15T05:14:18.76Z
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. Each nullable Int is preceded by
     * a flag int: 0 means null, and any other flag means the next int is the value.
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
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(country_id)
        parcel.writeString(created_at)
        parcel.writeString(created_by)
        parcel.writeString(description)
        parcel.writeString(image_url)
        parcel.writeString(id)
        parcel.writeString(is_adult)
        parcel.writeString(last_updated_by)
        // A nullable Int is not written on its own, so a presence flag goes first: min_age 2
        // writes 1 then 2, while null writes only 0.
        min_age?.let {
            parcel.writeInt(1)
            parcel.writeInt(min_age)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(project_id)
        parcel.writeString(ratings_id)
        parcel.writeString(short_name)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(updated_at)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgeRating> {
        override fun createFromParcel(parcel: Parcel): AgeRating {
            return AgeRating(parcel)
        }

        /**
         * Allocates an all-null array of the requested size for unparcelling arrays of AgeRating.
         */
        override fun newArray(size: Int): Array<AgeRating?> {
            return arrayOfNulls(size)
        }
    }


}
