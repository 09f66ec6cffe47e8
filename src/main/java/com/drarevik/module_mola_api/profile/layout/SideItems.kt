/*
 * Describes one side bar entry: icon, label and description text, plus nested action, platform and
 * visibility objects.
 */
package com.drarevik.module_mola_api.profile.layout

data class SideItems(
    val icon:String,
    val label:String,
    val description:String,
    val menuAction:ActionItems,
    val platform:PlatformItems,
    val visibility:VisibilityItems

)
