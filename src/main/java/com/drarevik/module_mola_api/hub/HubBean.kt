/*
 * Holds a hub's two sections, top and bottom, each possibly null.
 */
package com.drarevik.module_mola_api.hub

data class HubBean(
    var bottom: HubSubBean?,
    var top: HubSubBean?
)
