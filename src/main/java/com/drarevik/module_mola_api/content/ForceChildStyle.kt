/*
 * Carries a name and a description, both nullable and changeable after creation.
 */
package com.drarevik.module_mola_api.content

data class ForceChildStyle(
    var description: String?,
    var name: String?,
    )
