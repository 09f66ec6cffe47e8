/*
 * Drives the home screen and hub landing pages by fetching a layout, reserving an ordered slot for
 * each rail, then filling each slot as its data arrives and republishing the filled slots to
 * observers. mHomeLayoutCollectionMap is the shared state: its insertion order fixes rail order,
 * and null values mark rails still loading. requestLayoutAndBanner and requestLayoutAndHub clear
 * that map and cancel tracked jobs before starting, then hand the rail list to requestAllRail,
 * which fetches rails one by one and finishes with hub and footer. Continue-watch, favourite and
 * reminder lists are separate requests that run only for a logged-in user whose layout already
 * holds the matching slot. Two timestamps measure time until the second rail is handled, and a
 * Sentry event is sent when that exceeds 20 seconds.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.ext.BaseViewModelExt.requestZip
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.analyze.sentry.SentryEventName
import com.drarevik.module_mola_api.base.BaseLayoutResultBean
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.layout.LayoutBannerBean
import com.drarevik.module_mola_api.layout.LayoutCollectionBean
import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.drarevik.module_mola_api.layout.LayoutMenuRootBean
import com.drarevik.module_mola_api.layout.LayoutPlaylistStyle
import com.drarevik.module_mola_api.layout.LayoutRepository
import com.drarevik.module_mola_api.layout.SimpleLayoutWrap
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.reminder.ReminderRepository
import com.drarevik.module_mola_api.content.ContentRepository
import com.drarevik.module_mola_api.content.ContentType
import com.solvatra.util.DataUtils
import kotlinx.coroutines.Job

class HomeViewModel : BaseViewModel() {

    /**
     * Set when the layout request block starts and reset to 0 by requestLayoutAndBanner;
     * handleLayoutLoadingTime subtracts it from mAfterLayoutLoadingTime.
     */
    private var mBeforeLayoutLoadingTime: Long = 0L
    internal var mAfterLayoutLoadingTime: Long = 0L
    /**
     * Repositories are built on first use and then reused for the life of this view model.
     */
    private val mLayoutRepository: LayoutRepository by lazy {
        LayoutRepository()
    }
    private val mPlaybackUrlRepository: PlaybackUrlRepository by lazy {
        PlaybackUrlRepository()
    }
    private val mFavouriteRepository: FavouriteRepository by lazy {
        FavouriteRepository()
    }
    private val mReminderRepository: ReminderRepository by lazy {
        ReminderRepository()
    }
    /**
     * Receives null when the menu response has no results, so observers must handle an empty menu.
     */
    val mHomeLayoutMenuRootLiveData: MutableLiveData<LayoutMenuRootBean> = MutableLiveData()

    /**
     * Holds the jobs that cancelAllRequest cancels when a new layout load starts.
     */
    private val mJobList: MutableList<Job> = mutableListOf()
    /**
     * Assigning a new value to an existing key keeps that key's place, so a rail appears where its
     * placeholder was; keys added without a placeholder, such as the hub and footer, go to the
     * end.
     */
    internal val mHomeLayoutCollectionMap: MutableMap<String, LayoutItemDataWrap?> =
        linkedMapOf() // 保持插入順序，先放入 null 佔位，數據返回後再填入
    /**
     * Re-emitted with filterNotNull after each slot is filled, so observers see the list grow rail
     * by rail in layout order.
     */
    val mHomeAllCollectionLiveData: MutableLiveData<List<LayoutItemDataWrap>> = MutableLiveData()
    /**
     * Emits the "livethisweek" wrapper after its playlist items have had their reminder flags
     * updated in place.
     */
    val mReminderResultLiveData: MutableLiveData<LayoutItemDataWrap> = MutableLiveData()
    val mCoverLandscapeLiveData: MutableLiveData<String?> = MutableLiveData()
    val mLayoutDataWrapLiveData: MutableLiveData<LayoutItemDataWrap?> = MutableLiveData()
    val mIsMultiCollectionLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * top menu
     * */
    fun requestTopMenu() {
        // Shows loading when the request starts; on success only the first menu root is used,
        // published both to the shared DataUtils holder and to this screen, and loading is left on
        // for the layout load that follows.
        request(
            block = {
                mShowLoadingLiveData.value = true
                mLayoutRepository.requestLayoutMenuRoot()
            },
            success = {
                if (it.results.isNullOrEmpty()) {
                    // Empty or null results hide loading and post null, with nothing written to
                    // DataUtils.
                    mShowLoadingLiveData.value = false
                    mHomeLayoutMenuRootLiveData.value = null
                    return@request
                }
                val layoutMenuRootBean = it.results!![0]
                DataUtils.mMenuRootLiveData.value = layoutMenuRootBean
                mHomeLayoutMenuRootLiveData.value = layoutMenuRootBean
            },
        )
    }

    /**
     * Loads the collection for one menu entry; menuPosition is not read here.
     */
    fun requestLayoutAndBanner(layoutMenuRootItemId: String, menuPosition: Int) {
        mBeforeLayoutLoadingTime = 0L
        mAfterLayoutLoadingTime = 0L
        mHomeLayoutCollectionMap.clear() // 需要清空，否則一直會 add
        // Cancelling after clearing stops a late success from the previous menu from writing rails
        // into the new map.
        cancelAllRequest()
        mShowLoadingLiveData.value = true
        // Only one block is zipped, so the success list holds the collection result at index 0.
        val job = requestZip(
            {
                mBeforeLayoutLoadingTime = System.currentTimeMillis()
                mLayoutRepository.requestLayoutCollection(layoutMenuRootItemId)
            },
            success = {
                val layoutCollectionBeanBaseLayoutResultBean = it[0] as BaseLayoutResultBean<LayoutCollectionBean>
                layoutCollectionBeanBaseLayoutResultBean.results?.get(0)?.items?.also { items ->
                    items.forEach {
                        // Reserves an empty slot per item id so rails keep layout order however
                        // their fetches finish.
                        mHomeLayoutCollectionMap[it.id.exceptNull()] = null
                    }
                    // results?.get(0) is non-null here because this also block runs only when that
                    // element's items were non-null.
                    requestAllRail(layoutCollectionBeanBaseLayoutResultBean.results?.get(0)!!.simpleItems, layoutMenuRootItemId)
                }
            },
        )
        mJobList.add(job)
    }

    /**
     * Cancels only jobs still active, then empties the list so finished jobs are not held.
     */
    private fun cancelAllRequest() {
        if (mJobList.isNotEmpty()) {
            mJobList.forEach {
                if (it.isActive) it.cancel()
            }
            mJobList.clear()
        }
    }

    /**
     * All rail fetches run inside one request block, each suspend call in turn, so rails load in
     * list order and getHubAndFooter runs only after the last one returns.
     */
    private fun requestAllRail(simpleLayoutWrapList: List<SimpleLayoutWrap>, layoutMenuRootItemId: String) {
        val job = request(
            block = {
                simpleLayoutWrapList.forEachIndexed { index, simpleLayoutWrap ->
                    val id = simpleLayoutWrap.id.exceptNull()
                    val type = simpleLayoutWrap.type.exceptNull()
                    // The "livethisweek" rail is always drawn portrait with detail, whatever style
                    // the layout gives it.
                    val playlistStyleType = if (id == "livethisweek") LayoutPlaylistStyle.STYLE_PORTRAIT_WITH_DETAIL else simpleLayoutWrap.playlistStyleType
                    when (type) {
                        "banner" -> {
                            // A banner with no items leaves its slot null, so filterNotNull drops
                            // it from the list.
                            mLayoutRepository.requestBanner(id)?.also { bannerBean ->
                                if (bannerBean.items?.size.exceptNull() > 0) {
                                    mHomeLayoutCollectionMap[bannerBean.id.exceptNull()] = LayoutItemDataWrap(LayoutItemDataWrap.TYPE_BANNER, bannerBean.id.exceptNull(), layoutBannerBean = bannerBean)
                                    mHomeAllCollectionLiveData.value = mHomeLayoutCollectionMap.values.filterNotNull()
                                }
                            }
                        }

                        // Series rails are loaded as content detail and kept only when they have
                        // at least one episode.
                        ContentType.seasons -> { // 連續劇
                            ContentRepository().getContentDetail(type, id)?.also { contentBean ->
                                if (contentBean.episodes?.size.exceptNull() > 0) {
                                    // Style STYLE_LANDSCAPE_ORIGINALS picks the originals adapter;
                                    // any other style gives a season rail.
                                    val layoutAdapterType = if (playlistStyleType == LayoutPlaylistStyle.STYLE_LANDSCAPE_ORIGINALS) LayoutItemDataWrap.TYPE_ORIGINALS_PLAYLIST else LayoutItemDataWrap.TYPE_SEASON_RAIL
                                    mHomeLayoutCollectionMap[contentBean.contentId.exceptNull()] = LayoutItemDataWrap(layoutAdapterType, contentBean.contentId, playlistStyleType, contentBean = contentBean)
                                    mHomeAllCollectionLiveData.value = mHomeLayoutCollectionMap.values.filterNotNull()
                                }
                            }
                        }

                        else -> {
                            // System rails start their own tracked requests, so the loop moves to
                            // the next rail without waiting for them.
                            when (id) {
                                ID_CONTINUEWATCH -> requestContinueWatchList()
                                ID_FAVOURITE -> requestFavouriteList()
                                else -> {
                                    mLayoutRepository.requestLayoutPlaylist(id)?.also { layoutPlaylistBean ->
                                        if (layoutPlaylistBean.items?.size.exceptNull() > 0) {
                                            val layoutAdapterType = if (playlistStyleType == LayoutPlaylistStyle.STYLE_LANDSCAPE_ORIGINALS) LayoutItemDataWrap.TYPE_ORIGINALS_PLAYLIST else LayoutItemDataWrap.TYPE_NORMAL_PLAYLIST
                                            mHomeLayoutCollectionMap[layoutPlaylistBean.id.exceptNull()] = LayoutItemDataWrap(layoutAdapterType, layoutPlaylistBean.id.exceptNull(), playlistStyleType, layoutPlaylistBean = layoutPlaylistBean)
                                            mHomeAllCollectionLiveData.value = mHomeLayoutCollectionMap.values.filterNotNull()
                                            // Reminders are requested only after this slot is
                                            // filled, because requestReminderMeList reads the
                                            // "livethisweek" entry from the map.
                                            if (layoutPlaylistBean.id == "livethisweek" && ProfileRepository.isLogin()) { //是否有提醒當前登錄用戶
                                                requestReminderMeList()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Marks the end time once: with 5 rails it fires after index 1, with 1 rail
                    // after index 0, and with an empty list never.
                    if ((simpleLayoutWrapList.size >= 2 && index == 1) || (simpleLayoutWrapList.size < 2 && index == simpleLayoutWrapList.size - 1)) {
                        mAfterLayoutLoadingTime = System.currentTimeMillis()
                        handleLayoutLoadingTime()
                    }
                }
                // 所有 rail 請求完成後再加載 Hub 和 Footer
                getHubAndFooter(layoutMenuRootItemId)
            },
        )
        mJobList.add(job)
    }

    /**
     * 繼續觀看
     * */
    fun requestContinueWatchList() {
        // Doing nothing unless the layout reserved this slot means a call before the layout loads,
        // or for a layout without the rail, adds no rail.
        val keysList = mHomeLayoutCollectionMap.keys.filterNotNull()
        if (ProfileRepository.isLogin() && keysList.contains(ID_CONTINUEWATCH)) {
            // The result replaces the placeholder in place, keeping the rail's position.
            val job = request(
                block = { mPlaybackUrlRepository.getContinueWatchList() },
                success = {
                    mHomeLayoutCollectionMap[ID_CONTINUEWATCH] = LayoutItemDataWrap(LayoutItemDataWrap.TYPE_CONTINUE_WATCH, ID_CONTINUEWATCH, continueWatchBean = it)
                    mHomeAllCollectionLiveData.value = mHomeLayoutCollectionMap.values.filterNotNull()
                },
            )
            mJobList.add(job)
        }
    }

    /**
     * 我的最愛
     * */
    fun requestFavouriteList() {
        val keysList = mHomeLayoutCollectionMap.keys.filterNotNull()
        // Same guard as continue-watch: logged in and a favourite slot already reserved.
        if (ProfileRepository.isLogin() && keysList.contains(ID_FAVOURITE)) {
            val job = request(
                block = { mFavouriteRepository.getFavouriteList() },
                success = {
                    mHomeLayoutCollectionMap[ID_FAVOURITE] = LayoutItemDataWrap(LayoutItemDataWrap.TYPE_FAVOURITE, ID_FAVOURITE, favouriteBean = it)
                    mHomeAllCollectionLiveData.value = mHomeLayoutCollectionMap.values.filterNotNull()
                },
            )
            mJobList.add(job)
        }
    }

    /**
     * Refreshes reminder flags on the "livethisweek" playlist for the logged-in user.
     */
    fun requestReminderMeList() {
        val keysList = mHomeLayoutCollectionMap.keys.filterNotNull()
        if (ProfileRepository.isLogin() && keysList.contains("livethisweek")) {
            val job = request(
                block = { mReminderRepository.getReminderList() },
                success = {
                    // 把這個內容加上 reminder 屬性，通知 Livedata 觀察者更新
                    val layoutItemDataWrap = mHomeLayoutCollectionMap["livethisweek"]
                    val layoutPlaylistBean = layoutItemDataWrap?.layoutPlaylistBean
                    if (layoutPlaylistBean != null) {
                        // Clearing every flag first makes items whose reminders were removed show
                        // as not reminded.
                        layoutPlaylistBean.items?.forEach {
                            it.isReminder = false
                        }
                        // For each reminder, the first playlist item with a matching contentId is
                        // flagged; the inner loop stops at that match.
                        it.results?.forEach { reminderItemBean ->
                            layoutPlaylistBean.items?.let { items ->
                                for (collectionitem in items) {
                                    if (reminderItemBean.id == collectionitem.contentId) {
                                        collectionitem.isReminder = true
                                        break
                                    }
                                }
                            }
                        }
                        // The same wrapper object, already changed in place, is posted;
                        // mHomeAllCollectionLiveData is not re-emitted here.
                        mReminderResultLiveData.value = mHomeLayoutCollectionMap["livethisweek"]
                    }
                },
            )
            mJobList.add(job)
        }
    }

    /**
     * 在 Layout Collections 數據請求完成後才調用這個方法
     * */
    private suspend fun getHubAndFooter(layoutMenuRootItemId: String) {
        // Called last in requestAllRail's block, so the hub is appended after every rail fetched
        // there.
        mLayoutRepository.requestHub(layoutMenuRootItemId)?.also {
            it.hub?.bottom?.also { hubBottomBean ->
                hubBottomBean.items = hubBottomBean.items?.filterNotNull() //// 先去掉 null 的元素，可能返回數據是 null
                // Returning from this also skips only the hub slot when no non-null items remain;
                // the footer check below still runs.
                if (hubBottomBean.items.isNullOrEmpty()) return@also
                mHomeLayoutCollectionMap[it.id.exceptNull()] = LayoutItemDataWrap(LayoutItemDataWrap.TYPE_HUB, it.id.exceptNull(), hubSubBean = hubBottomBean)
            }
        }
        // 加載底部 Footer view
        if (mHomeLayoutCollectionMap.values.filterNotNull().size > 2) {
            // The footer needs more than two filled slots, counted after the hub: banner, one
            // playlist and hub make 3, so it is added; two filled slots add none.
            mHomeLayoutCollectionMap["bottom_footer"] = LayoutItemDataWrap(LayoutItemDataWrap.TYPE_FOOTER, "bottom_footer")
        }
        // Emits even when neither hub nor footer was added, giving observers the final list.
        mHomeAllCollectionLiveData.value = mHomeLayoutCollectionMap.values.filterNotNull()
    }

    /**
     * Loads a hub landing page; unlike requestLayoutAndHub it neither clears the map nor cancels
     * tracked jobs.
     */
    fun requestCollectionAndHub(hubId: String?) {
        if (hubId.isNullOrEmpty() ) {
            LogUtils.d(this.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(), "${"requestHub error, hubId={${hubId}}"}")
            return
        }
        // For hubId "sports" the banner is requested as "landing-page-sports".
        val landingPageId = "landing-page-${hubId}"
        mShowLoadingLiveData.value = true
        requestZip(
            {
                // 加載主內容呢
                mBeforeLayoutLoadingTime = System.currentTimeMillis()
                // Its result is read at index 0 as a LayoutItemDataWrap; the banner below is read
                // at index 1.
                mLayoutRepository.requestHubDetail(hubId)
            },
            {
                // banner
                mLayoutRepository.requestBanner(landingPageId)
            },
            success = {
                val layoutItemDataWrap = it[0] as LayoutItemDataWrap
                val layoutPlaylistBean = layoutItemDataWrap.layoutPlaylistBean
                val layoutBannerBean = it[1] as LayoutBannerBean

                if (layoutPlaylistBean != null) {
                    mCoverLandscapeLiveData.value = layoutPlaylistBean.cover_landscape
                    // "mola-library" always counts as multi-collection; "mixed" counts only if
                    // every item has non-empty nested items, and all on an empty item list is
                    // true, so a mixed hub with no items also counts.
                    val isMultiCollectionList = layoutPlaylistBean.content_type == "mola-library" ||
                            (
                                layoutPlaylistBean.content_type == "mixed" &&
                                    layoutPlaylistBean.items.orEmpty().all { it.items?.isNotEmpty().exceptNull() }
                                )
                    if (isMultiCollectionList) {
                        mIsMultiCollectionLiveData.value = true
                        if (layoutBannerBean.items?.size.exceptNull() > 0) {
                            // Put in before the placeholders so the banner takes the first
                            // position.
                            mHomeLayoutCollectionMap[landingPageId] = LayoutItemDataWrap(LayoutItemDataWrap.TYPE_BANNER, landingPageId, layoutBannerBean = layoutBannerBean)
                        }
                        layoutPlaylistBean.items.orEmpty().forEach {
                            // Placeholders are keyed by contentId here, not by id as in the layout
                            // loads.
                            mHomeLayoutCollectionMap[it.contentId!!] = null
                        }
                        // The hub id is passed where requestAllRail expects a menu id, so
                        // getHubAndFooter requests the hub for this hub id.
                        requestAllRail(layoutPlaylistBean.simpleItems, hubId)
                    } else {
                        // A single collection is handed to the UI whole, with no rails loaded.
                        mLayoutDataWrapLiveData.value = layoutItemDataWrap
                    }
                }
                mShowLoadingLiveData.value = false
            },
        )
    }

    /**
     * Same flow as requestLayoutAndBanner, with the landing-page banner zipped alongside the hub's
     * collection.
     */
    fun requestLayoutAndHub(hubId: String?) {
        if (hubId.isNullOrEmpty() ) {
            LogUtils.d(this.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(), "${"requestHub error, hubId={${hubId}}"}")
            return
        }
        val landingPageId = "landing-page-${hubId}"

        mHomeLayoutCollectionMap.clear() // 需要清空，否則一直會 add
        cancelAllRequest()
        mShowLoadingLiveData.value = true
        val job = requestZip(
            {
                // 某個 Hub 主內容
                mBeforeLayoutLoadingTime = System.currentTimeMillis()
                mLayoutRepository.requestLayoutCollection(hubId)
            },
            {
                // banner
                mLayoutRepository.requestBanner(landingPageId)
            },
            success = {
                val layoutCollectionBeanBaseLayoutResultBean = it[0] as BaseLayoutResultBean<LayoutCollectionBean>
                val layoutBannerBean = it[1] as LayoutBannerBean
                // add banner to first position
                if (layoutBannerBean.items?.size.exceptNull() > 0) {
                    // Inserted before any placeholder, so a non-empty banner is always the first
                    // slot.
                    mHomeLayoutCollectionMap[landingPageId] = LayoutItemDataWrap(LayoutItemDataWrap.TYPE_BANNER, landingPageId, layoutBannerBean = layoutBannerBean)
                }
                if (layoutCollectionBeanBaseLayoutResultBean.results?.isNotEmpty().exceptNull()) {
                    // Only the first result's items set the placeholders and rail list.
                    layoutCollectionBeanBaseLayoutResultBean.results?.get(0)?.items?.also { items ->
                        items.forEach {
                            mHomeLayoutCollectionMap[it.id!!] = null
                        }
                        requestAllRail(layoutCollectionBeanBaseLayoutResultBean.results?.get(0)!!.simpleItems, hubId)
                    }
                } else {
                    // Loading is hidden here only when there are no results; otherwise it stays
                    // on.
                    mShowLoadingLiveData.value = false
                }
            },
        )
        mJobList.add(job)
    }

    internal fun handleLayoutLoadingTime() {
        // Integer division truncates: 20999 ms gives 20 and no event, 21000 ms gives 21 and an
        // event.
        val loadingTime = (mAfterLayoutLoadingTime - mBeforeLayoutLoadingTime) / 1000 // MILLISECONDS -> SECONDS
        // No event is sent while the app country id is null.
        if (ConfigRepository.getAppCountryId() != null && loadingTime > 20) { // Homepage Loading Time over 20s
            AnalyzeRepository.getInstance().sendSentryEvent(SentryEventName.HOMEPAGE_LOADING_TOO_LONG, null, null, "", loadingTime.toString())
        }
    }

    /**
     * Rail ids that trigger user-specific requests instead of a playlist fetch.
     */
    companion object {
        const val ID_CONTINUEWATCH = "system-continuewatch"
        const val ID_FAVOURITE = "system-favourite"
    }
}
