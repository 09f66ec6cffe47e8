/*
 * Holds one search reply: the query text, its result list and total count.
 */
package com.drarevik.module_mola_api.search

data class SearchBean(
    var searchString:String,
    val results:List<SearchResult>,
    val total:Int)
