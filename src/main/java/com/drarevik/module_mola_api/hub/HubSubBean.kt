package com.drarevik.module_mola_api.hub

//全部item
data class HubSubBean(
    var items: List<HubSubBeanItem>?,
    var title: String?
)
