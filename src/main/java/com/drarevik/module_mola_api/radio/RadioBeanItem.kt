/*
 * One radio entry with an id, display text, image, stream URL and integer status, all non-null.
 */
package com.drarevik.module_mola_api.radio

data class RadioBeanItem(
    val _id: String,
    val description: String,
    val image: String,
    val status: Int,
    val stream_url: String,
    val title: String
)
