/*
 * Holds a menu entry's action as a type and action string.
 */
package com.drarevik.module_mola_api.menu

data class ActionItems (
    val type:String,
    val action:String
)
