/*
 * Describes one language entry and implements Parcelable by hand, where writeToParcel and
 * CREATOR.createFromParcel move the same four nullable strings in one shared order.
 */
package com.drarevik.module_mola_api.profile.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LanguageBeanItem(
    val _id: String?,
    @SerializedName("android_language_id")
    val androidLanguageId: String?,
    val description: String?,
    @SerializedName("language_id")
    val languageId: String?,
) : Parcelable {

    /**
     * JvmName puts this accessor on the JVM as languageIdOf, because the property already emits
     * getLanguageId there and the two would clash.
     */
    @JvmName("languageIdOf") fun getLanguageId(): String? = languageId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(androidLanguageId)
        parcel.writeString(description)
        parcel.writeString(languageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageBeanItem> {
        override fun createFromParcel(parcel: Parcel): LanguageBeanItem {
            // Reads in write order (_id, androidLanguageId, description, languageId), and any
            // mismatch would silently swap values.
            return LanguageBeanItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LanguageBeanItem?> {
            return arrayOfNulls(size)
        }
    }
}
