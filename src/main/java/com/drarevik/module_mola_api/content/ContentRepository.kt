/*
 * Fetches one content item from the API service, keeps the first result and stamps a content type
 * on it and, recursively, on its nested seasons, episodes and trailers. Episodes can optionally
 * get their parent series title through a second request. Recommended videos are passed straight
 * through from the service.
 */
package com.drarevik.module_mola_api.content

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.httpclient.ApiException
import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.R
import com.drarevik.module_mola_api.RecommendVideosBean
import com.drarevik.module_mola_api.content.ext.ContentBeanExt

class ContentRepository {

    /**
     * 获取当前内容
     * @param contentType 内容类型
     * @param contentId 内容的id
     * @param isNeedSeriesTitle 为剧集时是否需要额外获取所属剧的标题
     */
    @Throws
    suspend fun getContentDetail(contentType: String, contentId: String, isNeedSeriesTitle: Boolean = false): ContentBean {
        val httpType = ContentBeanExt.getHttpRequestContentType(contentType)
        val baseResult = MolaHttpClient.apiService.getContentDetail(httpType, contentId)
        // A null or empty result list raises NO_DATA_ERROR with the type and id in the message, so
        // callers must catch ApiException; when several results come back, only the first one is
        // used.
        val result = if (baseResult.results.isNullOrEmpty()) {
            throw ApiException.buildException(
                ApiException.ErrorCode.NO_DATA_ERROR,
                BaseAppInit.mApplication.getString(R.string.error_content_not_found, contentType, contentId)
            )
        } else {
            baseResult.results[0]
        }
        result.contentType = contentType
        setType(result)
        // The extra series request runs only for episodes with the flag set and a non-null
        // series_playlist_id; an empty series response leaves seriesTitle unset and does not
        // throw.
        if (contentType == ContentType.episodes && isNeedSeriesTitle) {
            result.series_playlist_id?.let {
                val type = ContentBeanExt.getHttpRequestContentType(ContentType.series)
                val seriesResult = MolaHttpClient.apiService.getContentDetail(type, it)
                if (!seriesResult.results.isNullOrEmpty()) {
                    result.seriesTitle = seriesResult.results[0].getMultiLanguageTitle()
                }
            }
        }
        return result
    }

    /**
     * Null child lists are skipped. A series with 2 seasons of 10 episodes each gets 2 beans
     * tagged as seasons and 20 tagged as episodes, unless an episode is marked trailers.
     */
    private fun setType(contentBean: ContentBean) {
        contentBean.seasons?.forEach {
            it.contentType = ContentType.seasons
            setType(it)
        }
        contentBean.episodes?.forEach {
            // 这里由于预览的 content_type 会被设置为 trailers ，所有需要特殊处理
            if (it.content_type == ContentType.trailers) {
                it.contentType = ContentType.trailers
            } else {
                it.contentType = ContentType.episodes
            }
            setType(it)
        }
        contentBean.trailers?.forEach {
            it.contentType = ContentType.trailers
            setType(it)
        }
    }

    /**
     * Unlike getContentDetail, this does not check for empty results.
     */
    suspend fun getRecommendVideos(contentId: String): RecommendVideosBean {
        return MolaHttpClient.apiService.getRecommendVideos(contentId)
    }

}
