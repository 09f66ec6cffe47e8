/*
 * One section item; all fields, even display_order and position, are nullable Strings.
 */
package com.drarevik.module_mola_api.hub

data class HubSubBeanItem(
    var collection_id: String?,
    var display_order: String?,
    var image_url: String?,
    var name: String?,
    var position: String?,
    var type: String?
)
