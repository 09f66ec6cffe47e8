/*
 * Holds an id, a type and an optional numeric playlist style code.
 */
package com.drarevik.module_mola_api.layout

class SimpleLayoutWrap(val id: String? = null, val type: String? = null, var playlistStyleType: Int? = null)
