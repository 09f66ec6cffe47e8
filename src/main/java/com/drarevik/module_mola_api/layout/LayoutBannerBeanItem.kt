/*
 * Describes one banner entry; Gson maps each field to the JSON key of the same name, except
 * contentType, which reads "type".
 */
package com.drarevik.module_mola_api.layout

import com.google.gson.annotations.SerializedName

/**
 * Every property is a val; order and the time strings are stored as given, unsorted and unchecked.
 */
data class LayoutBannerBeanItem(
    val countries: List<String>?,
    val created_at: String?,
    val created_by: String?,
    val end_time: String?,
    /*拓展内容*/
    val extension: String?,
    /*contentId	string	内容id*/
    val contentId: String?,
    /*type	内容类型*/
    @SerializedName("type")
    val contentType: String?,
    /*image_url	string	图片URL*/
    val image_url: String?,
    val last_updated_by: String?,
    val link: String?,
    val name: String?,
    val order: Int?,
    val platforms: List<String>?,
    val project_id: String?,
    val start_time: String?,
    val status: Int?,
    val updated_at: String?
)
