/*
 * Carries the ref_id of content to add to favourites.
 */
package com.drarevik.module_mola_api.favourite

class FavouriteRequest(val ref_id: String)
