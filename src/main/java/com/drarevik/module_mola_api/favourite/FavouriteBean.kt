/*
 * Carries a favourites payload: a list of favourite items and a total, plus nullable record
 * fields, with user_id required.
 */
package com.drarevik.module_mola_api.favourite

data class FavouriteBean(
    var results: List<FavouriteItemBean>?,
    val total: Int?,
    val __v:Int?,
    var _id:String?,
    val created_at:String?,
    val ref_id:String?,
    val type:String?,
    val updated_at:String?,
    val user_id: String
)
