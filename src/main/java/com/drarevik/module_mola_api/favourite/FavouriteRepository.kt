/*
 * Wraps the favourites endpoints of MolaHttpClient.apiService and keeps a shared favourite state
 * in step. After an add or delete call returns, the content id and its new flag are pushed through
 * AppViewModel, whose favouriteLiveData the companion exposes to observers. If the network call
 * throws, no notification is sent.
 */
package com.drarevik.module_mola_api.favourite

import androidx.lifecycle.LiveData
import com.drarevik.module_mola_api.AppViewModel
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.analyze.AnalyzeRepository

class FavouriteRepository {

    companion object {

        val favouriteLiveData: LiveData<Pair<String, Boolean>> @JvmName("favouriteLiveData") get() = getFavouriteLiveData()

        fun getFavouriteLiveData(): LiveData<Pair<String, Boolean>> {
            return AppViewModel.getAppViewModelInstance().favouriteLiveData
        }

        fun notifyFavourite(pair: Pair<String, Boolean>) {
            AppViewModel.setFavourite(pair)
        }
    }

    suspend fun addFavourite(favouriteRequest: FavouriteRequest?): FavouriteBean {
        val result = MolaHttpClient.apiService.addFavourite(favouriteRequest)
        notifyFavourite(
            Pair(
                favouriteRequest!!.ref_id,
                true
            )
        )
        AnalyzeRepository.instance.trackAddToFavorite(favouriteRequest.ref_id)
        return result
    }

    /**
     * favouriteId names the stored favourite for the server, while contentId is the key observers
     * receive, matching the ref_id sent on add.
     */
    suspend fun deleteFavourite(favouriteId: String?, contentId: String): FavouriteBean {
        val result = MolaHttpClient.apiService.deleteFavourite(favouriteId)
        notifyFavourite(Pair(contentId, false))
        return result
    }

    suspend fun getFavouriteList(): FavouriteBean {
        val it = MolaHttpClient.apiService.getFavouriteList()
        // Orders by updatedAt, newest first; a null results list stays null.
        it.results = it.results?.sortedByDescending { it.updatedAt }
        return it
    }

    suspend fun getFavouriteById(
        id: String?
    ): FavouriteBean {
        return MolaHttpClient.apiService.getFavouriteListById(id)
    }
}
