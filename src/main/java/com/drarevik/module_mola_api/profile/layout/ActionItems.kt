/*
 * Holds the type and action strings of a side bar entry's menu action.
 */
package com.drarevik.module_mola_api.profile.layout

data class ActionItems(
    val type:String,
    val action:String
)
