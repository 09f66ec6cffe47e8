/*
 * A recommended-video list that is just an ArrayList of RecommendVideoBeanItem.
 */
package com.drarevik.module_mola_api

class RecommendVideosBean : ArrayList<RecommendVideoBeanItem>()
