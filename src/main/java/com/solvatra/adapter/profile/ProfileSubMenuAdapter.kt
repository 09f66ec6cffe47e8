/*
 * Shows profile details as a list of label/value rows in a RecyclerView. One of the set methods
 * fills the list, and each row becomes an ItemProfileContentBinding item. Every set method clears
 * the shared list, rebuilds it, then calls notifyDataSetChanged. Calling a second set method
 * replaces the rows from the first one instead of adding to them.
 */
package com.solvatra.adapter.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean
import com.solvatra.R
import com.solvatra.databinding.ItemProfileContentBinding
import com.solvatra.util.LocationMapUtil

class ProfileSubMenuAdapter : RecyclerView.Adapter<ProfileSubMenuHolder>() {
    /**
     * Rows in display order. Each set method rebuilds this list, and getItemCount and
     * onBindViewHolder read it, so a row's position is its index here.
     */
    private val profileInfos = ArrayList<ProfileKeyValue>()

    /**
     * Builds seven rows: user id, name, email, phone, birth date, gender, location. A null profile
     * still gives seven rows. The first five values are then null, and gender and location fall
     * back to the defaults below.
     */
    fun setDatas(profile: ProfileApiResponseBean?) {
        profileInfos.clear()
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_user_id), profile?.user_id))
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_username), profile?.displayName))
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_email), profile?.email))
        profileInfos.add(
            ProfileKeyValue(
                BaseAppInit.getString(R.string.all_phone_number),
                profile?.mobileNumber
            )
        )
        profileInfos.add(
            ProfileKeyValue(
                BaseAppInit.getString(R.string.profile_birth_date_label),
                profile?.birthday
            )
        )
        // Only the exact value "f" shows the female label. Any other value shows male, including
        // "F", an empty string or a null profile.
        profileInfos.add(
            ProfileKeyValue(
                BaseAppInit.getString(R.string.all_gender),
                if (profile?.gender == "f") BaseAppInit.getString(R.string.all_female) else BaseAppInit.getString(R.string.all_male)
            )
        )
        // A missing registerLocation is replaced with "/" before the lookup, so
        // locationShortToLong always gets a non-null string.
        profileInfos.add(
            ProfileKeyValue(
                BaseAppInit.getString(R.string.all_location),
                LocationMapUtil.locationShortToLong(profile?.registerLocation ?: "/")
            )
        )
        notifyDataSetChanged()
    }

    /**
     * This setter and the similar ones below each build two rows: an account-specific id, then the
     * user id. Only the first row's label differs between them.
     */
    fun setNormalData(deviceId: String, userId: String) {
        profileInfos.clear()
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_device_id), deviceId))
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_user_id), userId))
        notifyDataSetChanged()
    }

    fun setVntData(deviceNumber: String, userId: String) {
        profileInfos.clear()
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_vnt_id), deviceNumber))
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_user_id), userId))
        notifyDataSetChanged()
    }

    fun setTrvData(deviceNumber: String, userId: String) {
        profileInfos.clear()
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_transvision_id), deviceNumber))
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_user_id), userId))
        notifyDataSetChanged()
    }

    fun setFirstMediaData(customerId: String, userId: String) {
        profileInfos.clear()
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_first_media_id), customerId))
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_user_id), userId))
        notifyDataSetChanged()
    }

    fun setUseeData(indiHomeNumber: String, userId: String) {
        profileInfos.clear()
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_indihome_id), indiHomeNumber))
        profileInfos.add(ProfileKeyValue(BaseAppInit.getString(R.string.all_user_id), userId))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSubMenuHolder {
        return ProfileSubMenuHolder(
            ItemProfileContentBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        )
    }

    override fun getItemCount(): Int {
        return profileInfos.size
    }

    /**
     * The key goes into the label view and the value into the content view. A null value from
     * setDatas is shown as empty text.
     */
    override fun onBindViewHolder(holder: ProfileSubMenuHolder, position: Int) {
        val key = profileInfos[position].key
        val value = profileInfos[position].value
        holder.binding.tvUserIdLabel.text = key
        holder.binding.tvUserId.text = value
    }
}
