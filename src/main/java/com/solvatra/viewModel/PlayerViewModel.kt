/*
 * A player screen's view model fetches a content item's detail, playback URL and, for a logged-in
 * profile, its favourite record together, then publishes each through LiveData. Once the detail
 * arrives, episodes start a series lookup, while movies and live replays start a recommendation
 * lookup. Both follow-ups end in findNextVideo, which reads mDetailData together with
 * mSeriesLiveData or mRecommendVideosLiveData. So it finds a next item only if the detail is
 * already set when the follow-up completes. Continue-watch posting is separate and is filtered on
 * login, type, watch time and live state.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.ext.BaseViewModelExt.requestZip
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_mola_api.RecommendVideosBean
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentRepository
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.favourite.FavouriteBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.playback.response.PlaybackUrlBean
import com.drarevik.module_mola_api.profile.ProfileRepository

class PlayerViewModel : BaseViewModel() {
    private val mFavouriteRepository: FavouriteRepository by lazy { FavouriteRepository() }
    private val mContentRepository: ContentRepository by lazy { ContentRepository() }
    private val mPlaybackUrlRepository: PlaybackUrlRepository by lazy { PlaybackUrlRepository() }

    val mFavouriteData = MutableLiveData<Boolean>()
    val mDetailData = MutableLiveData<ContentBean>()
    val mPlaybackData = MutableLiveData<PlaybackUrlBean>()
    val mSeriesLiveData = MutableLiveData<ContentBean>()
    val mNextContentBeanLiveData = MutableLiveData<ContentBean>()
    val mRecommendVideosLiveData = MutableLiveData<RecommendVideosBean>()
    var isLastSeasonLastEpisode = false

    fun requestPlaybackDetail(contentType: String, contentId: String, isFree: Boolean = false) {
        // Results come back by position: it[0] is the detail, it[1] the playback URL, and it[2]
        // the favourite record. When logged out, it[2] is Unit, which keeps the first two indexes
        // fixed.
        requestZip({
            mContentRepository.getContentDetail(contentType, contentId)
        }, {
            mPlaybackUrlRepository.requestPlaybackUrl(contentType, contentId, isFree)
        }, {
            if (ProfileRepository.isLogin()) {
                mFavouriteRepository.getFavouriteById(contentId)
            } else Unit
        }, success = {

            //详情比较重要 先设置
            val contentBean = it[0] as ContentBean
            //连续剧请求季集信息
            if (ContentType.episodes == contentType) {
                // A null or empty playlist id skips the series lookup, so no next episode is
                // computed and isLastSeasonLastEpisode keeps its earlier value.
                contentBean.series_playlist_id?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        requestSeriesDetail(it1)
                    }
                }
            }
            //相关视频推荐
            if (ContentType.movies == contentType || ContentType.LIVE_REPLAY == contentType) {
                // Content types other than episodes, movies and live replays start no follow-up,
                // so mNextContentBeanLiveData is not updated for them.
                requestVodSuggest(contentType, contentId)
            }
            mDetailData.value = contentBean
            mPlaybackData.value = it[1] as PlaybackUrlBean
            //去掉loading
            mShowLoadingLiveData.value = false

            //处理其他查询
            if (it[2] is Unit) {
                // A logged-out profile leaves here after loading is hidden, so mFavouriteData is
                // never touched.
                return@requestZip
            }
            val favouriteBean = it[2] as FavouriteBean
            if (DataExt.exceptNull(favouriteBean.results?.isNotEmpty())) {
                mFavouriteData.value = favouriteBean.results?.isNotEmpty()
            }
        })
    }


    private fun requestSeriesDetail(playlistId: String) {
        request({
            mContentRepository.getContentDetail(ContentType.series, playlistId)
        }, {
            // True only when every season has an order (also for an empty list). If any order is
            // null, or seasons is null, the server order is kept.
            val allSeasonsOrdered = it.seasons?.all { season -> season.order != null }
            if (allSeasonsOrdered == true) {
                // sortedBy is stable and ascending, so orders 3, 1, 2 become 1, 2, 3. The null
                // check above rules out null keys here.
                val sortedSeasons = it.seasons?.sortedBy { season -> season.order }
                it.seasons = sortedSeasons
            }

            // The series is published before findNextVideo runs, because the episode branch reads
            // it back from mSeriesLiveData.
            mSeriesLiveData.value = it

            //获取期待播放的视频
            mNextContentBeanLiveData.value = findNextVideo(ContentType.episodes)
        })
    }


    private fun requestVodSuggest(contentType: String, contentId: String) {
        request({
            mContentRepository.getRecommendVideos(contentId)
        }, {
            // As in the series path, the data is stored first because findNextVideo reads the
            // first recommendation from this LiveData.
            mRecommendVideosLiveData.value = it
            //获取期待播放的视频
            mNextContentBeanLiveData.value = findNextVideo(contentType)
        })
    }

    //找到下一季下一集
    private fun findNextVideo(contentType: String): ContentBean? {
        if (ContentType.episodes == contentType) {
            // The flag is reset on every call. It is set to true only when the scan ends without
            // returning.
            isLastSeasonLastEpisode = false
            val detailBean = mDetailData.value
            val seriesBean = mSeriesLiveData.value

            //节目数据请求失败跳过
            if (detailBean != null && seriesBean != null) {
                val nextContentId = detailBean.contentId
                // Episodes are flattened season by season, in the order sorted above. The last
                // episode of one season is therefore followed by the first episode of the next
                // season.
                val allVideos = mutableListOf<ContentBean>()

                // 将所有剧集按顺序放入一个列表中
                seriesBean.seasons?.let { seasons ->
                    for (season in seasons) {
                        season.episodes?.let { episodes ->
                            allVideos.addAll(episodes)
                        }
                    }
                }

                // 遍历找到当前视频的索引
                for (index in allVideos.indices) {
                    // With the list [A, B(trailer), C] and A playing, index 0 matches. B is a
                    // trailer, so C at index 2 is returned. If a trailer is last in the list,
                    // nothing is returned from this match.
                    if (nextContentId == allVideos[index].contentId) {
                        // 检查是否是最后一季的最后一集
                        if (index + 1 < allVideos.size) {  // 确保不越界
                            val nextVideo = allVideos[index + 1]
                            //是广告过滤下
                            if (nextVideo.content_type == ContentType.trailers) {
                                if (index + 2 < allVideos.size) {
                                    return allVideos[index + 2]
                                }
                            } else {
                                return nextVideo
                            }
                        }
                    }
                }
            }
            // no next episode found
            isLastSeasonLastEpisode = true

        } else {
            // For non-episode content, the next item is the first recommendation. It is turned
            // into a ContentBean holding only its id, cover, type, title and description.
            if (mRecommendVideosLiveData.value != null && mRecommendVideosLiveData.value!!.size > 0) {
                val recommendVideoBeanItem = mRecommendVideosLiveData.value!![0]
                val attributes = recommendVideoBeanItem.attributes
                val contentType =
                    if (attributes?.contentType.isNullOrEmpty()) recommendVideoBeanItem.type else attributes?.contentType
                val contentId = recommendVideoBeanItem.id
                val urlLandscape = attributes?.images?.cover?.landscape
                val contentBean = ContentBean(
                    contentId = contentId,
                    cover_landscape = urlLandscape,
                )
                contentBean.content_type = contentType
                contentBean.title = attributes?.title

                contentBean.description = attributes?.description
                return contentBean
            }
        }
        // Null means there is no next item: the scan found none, or the recommendations are empty
        // or not yet loaded.
        return null
    }


    fun postPlayerContinueWatch(
        contentId: String?,
        contentType: String?,
        watchTime: Long,
        status: String? = null,
        isExit: Boolean = false,
    ) {
        // A null or empty id or type is dropped before anything is read.
        if (contentId.isNullOrEmpty() || contentType.isNullOrEmpty()) return

        val isLiveNow = mDetailData.value?.isLiveNow()
        val subscriptionState = mDetailData.value?.permission
        // This posts only when the user is logged in, the type is not a trailer, watchTime is
        // positive and the content is not live. A missing detail makes isLiveNow null, which still
        // passes. A watchTime of 1500 is sent as "1500".
        if (ProfileRepository.isLogin() && contentType != ContentType.trailers && watchTime > 0 && isLiveNow != true) {
            mPlaybackUrlRepository.postContinueWatch(
                contentId,
                contentType,
                watchTime.toString(),
                status,
                isExit
            )
        }
    }
}
