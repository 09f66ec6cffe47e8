/*
 * Carries one hub record whose properties all default to null, so any field left unset stays null;
 * hub nests the top and bottom sections.
 */
package com.drarevik.module_mola_api.hub

data class HubResponseBean(
    var _id: String? = null,
    var created_at: String? = null,
    var created_by: String? = null,
    var hub: HubBean? = null,
    var id: String? = null,
    var layout_id: String? = null,
    var name: String? = null,
    var page_url: String? = null,
    var platforms: List<String>? = null,
    var project_id: String? = null,
    var status: Int? = null,
    var updated_at: String? = null
)
