/*
 * Plain data holder for a cast member record with nullable id, name, image and audit fields;
 * unlike AgeRating and BugLogo it does not implement Parcelable.
 */
package com.drarevik.module_mola_api.content

data class Cast(
    val _id: String?, //637d6e246de8dafbf938357a
    val created_at: String?, //2022-11-24T08:42:28.463Z
    val created_by: String?,
    val id: String?, //637d6e246de8dafbf938357a
    val image_url: String?, //637d6e246de8dafbf938357a
    val last_updated_by: String?,
    val name: String?, //Hank Schrader
    val project_id: String?, //61ee85cd2358a6115c99eb04
    val updated_at: String?, //2022-11-24T08:42:28.463Z
)
