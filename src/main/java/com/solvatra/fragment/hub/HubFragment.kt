/*
 * Shows one hub or collection screen on a TV-style interface. initData reads the hub id, title and
 * type from the arguments, picks a grid or linear RecyclerView layout, asks HomeViewModel for
 * either collection or layout data, and fills the top quick menu. initObserve turns the view
 * model's LiveData into adapter rows: a playlist wrap is flattened by convertData into header, top
 * hub, content items, bottom hub and footer rows, while the multi-collection feed is submitted as
 * is. The grid layout manager steers DOWN focus between those rows, and the listener routes clicks
 * to navigation and re-sorts the playlist rows in place.
 */
package com.solvatra.fragment.hub

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drarevik.module_base.base.BaseVbFragment
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.favourite.FavouriteItemBean
import com.drarevik.module_mola_api.favourite.FavouriteRepository
import com.drarevik.module_mola_api.hub.HubSubBeanItem
import com.drarevik.module_mola_api.layout.LayoutBannerBeanItem
import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.playback.response.ContinueWatchResult
import com.drarevik.module_mola_api.reminder.ReminderItemBean
import com.drarevik.module_mola_api.reminder.ReminderRepository
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder.SeasonSortType
import com.solvatra.adapter.home.HomeLayoutAdapter
import com.solvatra.adapter.home.viewHolder.HomeHubLayoutViewHolder
import com.solvatra.adapter.hub.HubHeaderTitleViewHolder
import com.solvatra.databinding.FragmentHubBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.navigation.navigateToDetail
import com.solvatra.navigation.navigateToHomePage
import com.solvatra.navigation.navigateToHubDetail
import com.solvatra.util.DataUtils
import com.solvatra.viewModel.HomeViewModel
import com.solvatra.widget.menu.QuickMenuView
import com.solvatra.widget.recycleView.CenterGridLayoutManager
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

class HubFragment : BaseVbFragment<FragmentHubBinding, HomeViewModel>(){
    private lateinit var mHomeLayoutAdapter: HomeLayoutAdapter
    private var mGridLayoutManager :CenterGridLayoutManager?=null
    /**
     * Default column count of the grid. It drops to 5 when the playlist is not portrait, and rows
     * other than content items take the full width.
     */
    var  SPAN_GRID_SEARCH = 7
    /**
     * Playlist items as delivered by the last layout emission. Sorting always starts from this
     * list, because a sort writes a new list into the view model's wrapper and leaves this
     * reference alone.
     */
    private var mGridContentList: List<LayoutPlaylistItem>? = null
    /**
     * Stays "collection" unless a hub_type argument is present. It decides both which request is
     * made and which layout manager is used.
     */
    private var mHubType = "collection"
    private val mHomeLayoutListener = object : HomeLayoutListener {
        override fun onHubItemClick(hubSubBeanItem: HubSubBeanItem) {
            navigateToHubDetail(this@HubFragment, hubSubBeanItem.collection_id, hubSubBeanItem.name, hubSubBeanItem.type)
        }
        override fun onContentItemClick(contentId: String, contentType: String) {
            navigateToDetail(this@HubFragment, contentId, contentType)
        }
        override fun onViewMoreItemClick(collectionId:String,collectionTitle:String,layoutType:Int) {
            // A layoutType of 8 opens the id as a seasons detail page. Any other value opens it as
            // a collection hub detail.
            if(8==layoutType){
                navigateToDetail(this@HubFragment, collectionId, ContentType.seasons)
            }else{
                navigateToHubDetail(this@HubFragment, collectionId, collectionTitle,"collection")
            }
        }
        override fun onFocusView(view: View,rowPosition: Int?) {
            setMLastFocusedView(view)
        }
        override fun onBannerItemClick(layoutBannerBeanItem: LayoutBannerBeanItem) {
            navigateToDetail(this@HubFragment,layoutBannerBeanItem.contentId,layoutBannerBeanItem.contentType)
        }
        override fun onBackToTop() {
            // Scrolls first and posts the focus request, so focus is asked for after the
            // RecyclerView has laid out position 0.
            mViewBinding.rvHome.scrollToPosition(0)
            mViewBinding.rvHome.post {
                mViewBinding.rvHome.requestFocus()
            }
        }
        override fun onContinueWatchClick(continueWatchResult: ContinueWatchResult) {
            navigateToDetail(this@HubFragment, continueWatchResult.id, continueWatchResult.type,
                continueWatchResult.time_position.exceptNull())
        }
        override fun onFavouriteClick(favouriteItemBean: FavouriteItemBean) {
            navigateToDetail(this@HubFragment, favouriteItemBean.id, favouriteItemBean.type)
        }
        override fun onReminderItemClick(bean: ReminderItemBean) {
            super.onReminderItemClick(bean)
        }
       override fun onSortItmClick(sortType: SeasonSortType) {
           super.onSortItmClick(sortType)
           // Copies the saved items so sorting never reorders mGridContentList. A null list gives
           // an empty copy, and that empty list is what gets written back.
           val originData = arrayListOf<LayoutPlaylistItem>().apply {
               mGridContentList?.let { addAll(it) }
           }
           when(sortType){
               SeasonSortType.AToZ->{
                   // Lists of 0 or 1 item are left as they are. Sort types other than AToZ and
                   // ZToA keep the saved order.
                   if (originData.size > 1) {
                       originData.sortBy { it.title }
                   }
               }
               SeasonSortType.ZToA->{
                   if (originData.size > 1) {
                       originData.sortByDescending { it.title }
                   }
               }
               else->{}
           }
           // Sets the sorted items on the current wrapper object without emitting it, so the
           // layout observer does not run again. The rebuilt rows keep the same kinds at the same
           // positions, so the span lookup set earlier still fits. Nothing happens when the
           // LiveData has no value.
           mViewModel.mLayoutDataWrapLiveData.value?.apply {
               layoutPlaylistBean?.items=originData
               mHomeLayoutAdapter.submitList(convertData(this))
           }
       }
    }
    override fun initData() {
        super.initData()
        val hubId = arguments?.getString("hub_id")
        val hubTitle = arguments?.getString("hub_title")
        arguments?.getString("hub_type")?.let {mHubType=it }
        LogUtils.d(this@HubFragment::class.simpleName,"hubId:"+hubId+" -- hubTitle:"+hubTitle+" -- hubType:"+mHubType)
        // "layout", series and seasons types use the linear list; any other type uses the
        // focus-steering grid.
        initRecycleView("layout"==mHubType||ContentType.series==mHubType||ContentType.seasons==mHubType)
        if ("collection" == mHubType) {
            mViewModel.requestCollectionAndHub(hubId)
        } else {
            mViewModel.requestLayoutAndHub(hubId)
        }
        initTopMenu()
        AnalyzeRepository.getInstance().trackListContents(hubId.exceptNull(), hubTitle.exceptNull())
    }

    private fun initTopMenu() {
        // The menu is filled only if the menu root LiveData already holds items when this runs.
        // Clicking an entry navigates to the home page with that entry's position.
        DataUtils.mMenuRootLiveData.value?.apply {
            items?.let { bean ->
                mViewBinding.qmvMenu.updateList(bean.map { it.multiLanguageTitle })
                mViewBinding.qmvMenu.setSelected(0,false)
                mViewBinding.qmvMenu.setNextFocusLeft((activity as MainActivity).sideBarFocusView)
                mViewBinding.qmvMenu.mListener = (object : QuickMenuView.Listener {
                    override fun onItemClicked(data: String, reload: Boolean, position: Int) {
                        navigateToHomePage(this@HubFragment,position)
                    }
                })
                mViewBinding.qmvMenu.mFocusListener = (object : QuickMenuView.FocusListener {
                    override fun onItemFocused(view: View) {
                        setMLastFocusedView(view)
                    }
                })
            }
        }
    }

    /**
     * This can run more than once: from initData, again on a non-portrait playlist, and again when
     * multi-collection is reported. Each call builds a new adapter and replaces the layout
     * manager.
     */
    private fun initRecycleView(isMultiCollection:Boolean){
        if(!isMultiCollection){
            // Overrides DOWN focus search using indexes of the attached child views, not adapter
            // positions. With header, top hub and items laid out from child 0, DOWN from the
            // header goes to child 1 (the top hub). DOWN from a top hub goes to child 2, the first
            // item. DOWN from a bottom hub goes to the last attached child.
            mGridLayoutManager=object :CenterGridLayoutManager(requireContext(),SPAN_GRID_SEARCH){
                override fun onInterceptFocusSearch(
                    focused: View,
                    direction: Int
                ): View? {
                    if (direction == View.FOCUS_DOWN) {
                        val viewHolder =
                            mViewBinding.rvHome.findContainingViewHolder(focused)
                        if (viewHolder is HubHeaderTitleViewHolder) {
                            if (mViewBinding.rvHome.childCount > 1) {
                                return mViewBinding.rvHome.getChildAt(1)
                            }
                        } else if (viewHolder is HomeHubLayoutViewHolder) {
                            if (viewHolder.isBottomHub==true) {
                                return mViewBinding.rvHome.getChildAt(
                                    mViewBinding.rvHome.childCount.minus(1)
                                )
                            }else if (mViewBinding.rvHome.childCount >2) {
                                return mViewBinding.rvHome.getChildAt(2)
                            }
                        }
                    }
                    // Every other direction, and every case where the wanted child does not exist,
                    // falls back to the default search.
                    return super.onInterceptFocusSearch(focused, direction)
                }
            }
        }
        mHomeLayoutAdapter= HomeLayoutAdapter(requireActivity(), mHomeLayoutListener).apply {
            setHasStableIds(true)
        }
        mViewBinding.rvHome.apply {
            itemAnimator=null
            layoutManager=if(!isMultiCollection){
                mGridLayoutManager
            }else{
                CenterLinearLayoutManager(context)
            }
            adapter=mHomeLayoutAdapter
            // Keeps up to 15 off-screen row views cached, on top of the default recycling.
            setItemViewCacheSize(15)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mLayoutDataWrapLiveData.observe(this){
            // Emissions without a playlist are ignored here; the multi-collection feed comes
            // through mHomeAllCollectionLiveData instead.
            if(it?.layoutPlaylistBean==null)return@observe
            // Only an explicit false switches to 5 columns; null keeps the current span. The grid
            // and adapter are rebuilt on every such emission.
            if(it.layoutPlaylistBean?.isPortrait()==false){
                SPAN_GRID_SEARCH=5
                initRecycleView(false)
            }
            LogUtils.d(this@HubFragment::class.simpleName, "backgroud image:" + it.layoutPlaylistBean?.cover_landscape)
            mViewBinding.ivContentBackground.loadByGlide(it.layoutPlaylistBean?.cover_landscape)
            mGridContentList=it.layoutPlaylistBean?.items
            val convertData=convertData(it)
            // Content items take one column and every other row fills the line. In the 5-column
            // case, a playlist of 12 items gives a full-width header, item rows of 5, 5 and 2,
            // then a full-width footer. The lookup reads this emission's converted list; with the
            // linear manager the grid field may be null and nothing is set.
            mGridLayoutManager?.spanSizeLookup=object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    if(convertData[position].layoutPlaylistItem!=null){
                        return 1
                    }
                    return SPAN_GRID_SEARCH
                }
            }
            mHomeLayoutAdapter.submitList(convertData)
            mViewBinding.rvHome.requestFocus()
        }
        mViewModel.mIsMultiCollectionLiveData.observe(this){
            if(it==true){
                initRecycleView(true)
            }
        }
        mViewModel.mHomeAllCollectionLiveData.observe(this) {
            // A child count of 0 means nothing was on screen before this list, so only the first
            // delivery scrolls to the top and takes focus after layout.
            val lastSize: Int = mViewBinding.rvHome.childCount
            mHomeLayoutAdapter.submitList(it)
            setLoadingVisibility(false)
            if (lastSize == 0) {
                binding?.rvHome?.post {
                    binding?.rvHome?.scrollToPosition(0)
                    binding?.rvHome?.requestFocus()
                }
            }
            mViewBinding.rlContentBackground.visibility = View.VISIBLE
            // Without a cover from the view model, the first row with a non-empty cover is used. A
            // row's contentBean cover, when the contentBean exists, replaces its playlist cover
            // even if it is empty. return@observe ends the loop and this observer run.
            if (mViewModel.mCoverLandscapeLiveData.value.isNullOrEmpty()) {
                for(item in it){
                    var coverLandscape = item.layoutPlaylistBean?.cover_landscape
                    if (item.contentBean != null) {
                        coverLandscape = item.contentBean?.cover_landscape
                    }
                    if (!coverLandscape.isNullOrEmpty()) {
                        mViewBinding.ivContentBackground.loadByGlide(coverLandscape)
                        return@observe
                    }
                }
            }else{
                mViewBinding.ivContentBackground.loadByGlide(mViewModel.mCoverLandscapeLiveData.value)
            }
        }
        // The pair's first value is matched against contentId and its second becomes isReminder.
        // Only the first matching item is updated and redrawn by tag; no match does nothing.
        ReminderRepository.reminderLiveData.observe(this){
            if (mViewModel.mLayoutDataWrapLiveData.value != null) {
                mViewModel.mLayoutDataWrapLiveData.value?.layoutPlaylistBean?.items?.let { items ->
                    val reminderItem = items.firstOrNull { item ->
                        item.contentId == it.first
                    } ?: return@observe
                    reminderItem.isReminder = it.second
                    mHomeLayoutAdapter.notifyItemChangedByTag(LayoutItemDataWrap(
                        layoutType = LayoutItemDataWrap.TYPE_CONTENT_ITEM, tag = reminderItem.contentId, layoutPlaylistItem = reminderItem))
                }
            } else {
                // Without layout data, the reminder list is requested, and its result arrives
                // through mReminderResultLiveData below.
                mViewModel.requestReminderMeList()
            }
        }
        mViewModel.mReminderResultLiveData.observe(this) {
            mHomeLayoutAdapter.notifyItemChangedByTag(it)
        }
        // Changes to continue-watch or favourite data only trigger a new request; the view model
        // handles the response.
        PlaybackUrlRepository.continueWatchLiveData.observe(this) {
            mViewModel.requestContinueWatchList()
        }
        FavouriteRepository.favouriteLiveData.observe(this){
            mViewModel.requestFavouriteList()
        }
    }

    /**
     * Builds rows in a fixed order: header, top hub, content items, bottom hub, then footer. Each
     * hub row is added only if that hub has items, and the footer is always added, so an empty
     * wrap yields one row. A playlist with 3 items and both hubs filled gives 1+1+3+1+1 = 7 rows,
     * with items at positions 2 to 4.
     */
    private fun convertData(it: LayoutItemDataWrap): List<LayoutItemDataWrap> {
        val list = ArrayList<LayoutItemDataWrap>()
        val hubResponseBean = it.hubResponseBean
        val playlistBean = it.layoutPlaylistBean
        //title
        playlistBean?.let {bean->
            list.add(
                LayoutItemDataWrap(
                    layoutType = LayoutItemDataWrap.TYPE_HEADER_TITLE,
                    tag = bean.id.exceptNull(),
                    headTitle = bean.title.exceptNull()
                )
            )
        }

        //top
        if (hubResponseBean?.hub?.top?.items?.isNotEmpty() == true) {
            list.add(
                LayoutItemDataWrap(
                    layoutType = LayoutItemDataWrap.TYPE_HUB,
                    tag = hubResponseBean.hub?.top!!.title.exceptNull(),
                    hubSubBean = hubResponseBean.hub?.top
                )
            )
        }
        //playlist items
        playlistBean?.items?.forEach { playlist ->
            list.add(
                LayoutItemDataWrap(
                    layoutType = LayoutItemDataWrap.TYPE_CONTENT_ITEM,
                    tag = playlist.contentId.exceptNull(),
                    playlistStyleType = playlistBean.playlistStyleType,
                    layoutPlaylistItem = playlist
                )
            )
        }

        //bottom
        if (hubResponseBean?.hub?.bottom?.items?.isNotEmpty() == true) {
            list.add(
                LayoutItemDataWrap(
                    layoutType = LayoutItemDataWrap.TYPE_HUB_BOTTOM,
                    tag = hubResponseBean.hub?.bottom!!.title.exceptNull(),
                    hubSubBean = hubResponseBean.hub?.bottom
                )
            )
        }
        // Always last, with the fixed tag "bottom_footer", so the bottom-hub focus jump has a row
        // below it.
        list.add(
            LayoutItemDataWrap(layoutType = LayoutItemDataWrap.TYPE_FOOTER, tag = "bottom_footer")
        )
        return list
    }

    /**
     * The same keys initData reads as string literals.
     */
    companion object {
        const val HUB_ID = "hub_id"
        const val HUB_TITLE = "hub_title"
        const val HUB_TYPE = "hub_type"
    }
}

/**
 * Lets the listener objects, whose own this is not the fragment, record the last focused view on
 * the fragment.
 */
private fun HubFragment.setMLastFocusedView(view: View?) { mLastFocusedView = view }
