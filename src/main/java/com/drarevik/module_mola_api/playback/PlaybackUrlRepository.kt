/*
 * Wraps the shared HTTP service to fetch playback URLs and to read, post and delete continue-watch
 * records. Deletions and exit-time posts announce the change through the companion. The companion
 * pushes an id, or null for a clear-all, into the app-wide view model, whose LiveData is exposed
 * here for observers. postContinueWatch does not suspend; it hands the call to that view model's
 * request helper.
 */
package com.drarevik.module_mola_api.playback

import androidx.lifecycle.LiveData
import com.drarevik.module_base.ext.BaseViewModelExt
import com.drarevik.module_mola_api.AppViewModel
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.playback.request.AllDeleteContinueWatchRequest
import com.drarevik.module_mola_api.playback.request.ContinueWatchRequest
import com.drarevik.module_mola_api.playback.request.DeleteContinueWatchRequest
import com.drarevik.module_mola_api.playback.request.PlaybackUrlRequest
import com.drarevik.module_mola_api.playback.response.ContinueWatchBean
import com.drarevik.module_mola_api.playback.response.PlaybackUrlBean
import com.drarevik.module_mola_api.profile.ProfileRepository

class PlaybackUrlRepository {

    suspend fun requestPlaybackUrl(
        contentType: String,
        contentId: String,
        isFree: Boolean = false,
        ):PlaybackUrlBean{
        val data = PlaybackUrlRequest(contentId, contentType)
        //片花不需要登录即可播放,且全局免费不需要登录即可访问
        val guest=if (!ProfileRepository.isLogin() && (contentType == ContentType.trailers || isFree) ) "guest" else ""
        return MolaHttpClient.apiService.requestPlaybackUrl(guest, data)
    }

    suspend fun requestContinueWatch(contentId:String): ContinueWatchBean {
        return MolaHttpClient.apiService.getContinueWatchById(contentId)
    }

    suspend fun getContinueWatchList() : ContinueWatchBean{
        return MolaHttpClient.apiService.getContinueWatchList()
    }

    suspend fun deleteContinueWatchList(contentId:String) {
        MolaHttpClient.apiService.deleteContinueWatch(DeleteContinueWatchRequest(contentId))
        // The notification runs after the delete call, so if that call throws, observers are not
        // told.
        notifyContinueWatch(contentId)
    }


    suspend fun deleteAllContinueWatchList(contentType:String) {
        MolaHttpClient.apiService.deleteContinueWatch(AllDeleteContinueWatchRequest(contentType))
        // Null signals that any entry of this type may be gone, not one id.
        notifyContinueWatch(null)
    }

    fun postContinueWatch(contentId:String,contentType:String, watchTime: String, status:String?=null, isExit:Boolean = false){
        with(BaseViewModelExt) {
            AppViewModel.getAppViewModelInstance().request(
                { MolaHttpClient.apiService.postContinueWatch(ContinueWatchRequest(contentId,contentType, watchTime,status))}
            ) {
                // Only exit posts notify; saves with isExit false leave observers untouched.
                if (isExit) {
                    notifyContinueWatch(contentId)
                }
            }
        }
    }

    companion object{
        fun notifyContinueWatch(id: String?) {
            AppViewModel.setContinueWatch(id)
        }
        val continueWatchLiveData: LiveData<String> get() = AppViewModel.getAppViewModelInstance().continueWatchLiveData
    }
}
