/*
 * Models a layout collection from the API; simpleItems turns its items into SimpleLayoutWrap
 * values holding id, resolved type and playlist style.
 */
package com.drarevik.module_mola_api.layout

import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.language.LocaleDescription

data class LayoutCollectionBean(
    val __v: Int?,
    val _id: String?,
    val content_type: String?,
    val count: Int?,
    val cover_background_color: String?,
    val created_at: String?,
    val id: String?,
    val items: List<LayoutCollectionItem>?,
    val last_updated_by: String?,
    val locale_descriptions: List<LocaleDescription>?,
    val menu_id: Int?,
    val platforms_id: List<String>?,
    val project_id: String?,
    val status: Int?,
    val title: String?,
    val updated_at: String?,
    val view_more_playlist_id: String?,
    val visibility: Int?
){

    /**
     * Rebuilt on each read, so callers get a fresh list; null items gives an empty one.
     */
    val simpleItems:MutableList<SimpleLayoutWrap> get() {

        val list = mutableListOf<SimpleLayoutWrap>()

        items?.forEach {
            val simpleLayoutWrap = SimpleLayoutWrap(
                it.id,
                if (it.type.isNullOrEmpty()){
                    DataExt.exceptNull(it.content_type)
                }else{
                    it.type
                },
                it.playlistStyleType
            )
            list.add(simpleLayoutWrap)
        }

        return list
    }
}
