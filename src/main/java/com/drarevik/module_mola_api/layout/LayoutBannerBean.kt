/*
 * Holds one banner position record; every field is nullable, and items, the only var, carries its
 * LayoutBannerBeanItem entries.
 */
package com.drarevik.module_mola_api.layout

data class LayoutBannerBean(
    val _id: String?,
    val created_at: String?,
    val id: String?,
    var items: List<LayoutBannerBeanItem>?,
    val name: String?,
    val position_id: String?,
    val project_id: String?,
    val status: Int?,
    val updated_at: String?
)
