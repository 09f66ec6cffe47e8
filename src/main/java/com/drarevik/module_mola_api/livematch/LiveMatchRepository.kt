/*
 * Calls apiService for live matches and standings. Match lists come back with null videos stripped
 * and matches without videos dropped; standings come back unchanged.
 */
package com.drarevik.module_mola_api.livematch

import com.drarevik.module_mola_api.MolaHttpClient

class LiveMatchRepository {

    suspend fun requestLiveMatches(
        leagueId: String? = null,
        startTime: String,
        endTime: String,
        leagueOnly: Boolean? = null
    ): LiveMatchListBean {
        val response = MolaHttpClient.apiService.getLiveMatches(leagueId, startTime, endTime,leagueOnly)
        // Drop null videos and keep only matches that still have at least one video
        response.data= response.data?.filter { bean ->
            if(bean.attributes!=null){
                // Mutates each bean in place, so the returned response carries the cleaned video
                // lists.
                bean.attributes!!.videos=bean.attributes!!.videos?.filterNotNull()
            }
            // Null attributes or null videos count as no videos, so a match whose videos were
            // [null] is removed.
            bean.attributes?.videos?.isNotEmpty()?:false
        }
        return response
    }

   suspend fun requestMatchStandData(title: String):LiveMatchStandBean{
        return  MolaHttpClient.apiService.getStandings(title)
    }

}
