/*
 * Shows the detail page for a series or a single season, driven by the "content_type" and
 * "content_id" fragment arguments. initData reads the type, builds the list and asks the view
 * model for the detail. The observer in initObserve then either fills the adapter or shows an
 * empty state with a back button. The adapter reports focus, scroll, long-description, item-click
 * and sort events through a ContentDetailListener, and a sort rebuilds the season list from
 * mSeasonList. A long-description panel swaps places with the list, and mLastFocusedView follows
 * focus as it moves.
 */
package com.solvatra.fragment.detail

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_base.ext.LogUtilsExt.classSimpleName
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.analyze.AnalyzeRepository
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_ui.button.MolaButtonView
import com.drarevik.module_ui.loading.LoadingView
import com.drarevik.module_ui.loading.ViewState
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.SeriesDetailAdapter
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder
import com.solvatra.databinding.FragmentContentSeriesBinding
import com.solvatra.listener.ContentDetailListener
import com.solvatra.navigation.navigateToDetail
import com.solvatra.viewModel.SeriesDetailViewModel
import com.solvatra.widget.recycleView.CenterLinearLayoutManager

class SeriesDetailFragment : BaseDetailFragment<FragmentContentSeriesBinding, SeriesDetailViewModel>() {

  /**
   * Set in initRecycleView; every other member that uses it assumes that has already run.
   */
  private lateinit var mSeriesDetailAdapter: SeriesDetailAdapter
  private var mContentType: String? = null //该类型用于判断是seasons还是series



  override fun initData() {
    super.initData()
    // Read before initRecycleView, because the layout manager choice depends on it.
    mContentType = arguments?.getString("content_type")
    initRecycleView()
    requestContentDetail()
  }

  override fun initEvent() {
    super.initEvent()
    // Undoes showLongDescription: the list returns, the panel hides, and focus goes back to the
    // description text of the item at position 0 when that position has a bound holder.
    mViewBinding.mbvBackDesc.setOnClickListener {
      mViewBinding.rvVideoDetail.visibility = View.VISIBLE
      mViewBinding.wrapperLongDescription.visibility = View.GONE
      val viewHolder =
        mViewBinding.rvVideoDetail.findViewHolderForLayoutPosition(0) as SeriesDescriptionViewHolder?
      viewHolder?.viewBinding?.tvDetailDescription?.requestFocus()
      mViewBinding.mhsvLongDesc.isFocusable = true
    }

    // The button's visual state mirrors focus, and gaining focus also records it as
    // mLastFocusedView.
    mViewBinding.mbvBackDesc.setOnFocusChangeListener { v, hasFocus ->
      if (hasFocus) {
        mViewBinding.mbvBackDesc.setState(MolaButtonView.STATE.FOCUSED.VALUE)
        mLastFocusedView = v
      } else {
        mViewBinding.mbvBackDesc.setState(MolaButtonView.STATE.DEFAULT.VALUE)
      }
    }
    // Only a DPAD_LEFT press on ACTION_DOWN inside MainActivity is consumed, sending focus to the
    // side bar; every other key returns false so default handling continues.
    mViewBinding.mbvBackDesc.setOnKeyListener { _, keyCode, event ->
      var consume = false
      if (event.action == KeyEvent.ACTION_DOWN) {
        when (keyCode) {
          KeyEvent.KEYCODE_DPAD_LEFT -> {
            if (activity is MainActivity) {
              (activity as MainActivity).getSideBarFocusView().requestFocus()
              consume = true
            }
          }
        }
      }
      return@setOnKeyListener consume
    }
  }

  private fun initRecycleView() {
    val recyclerView = mViewBinding.rvVideoDetail
    val layoutManager = if (ContentType.seasons == mContentType) {
      /**
       * 当为seasons 时使用普通纵向布局，否则使用居中纵向布局。
       */
      LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    } else {
      CenterLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
    recyclerView.layoutManager = layoutManager

    mSeriesDetailAdapter = SeriesDetailAdapter(requireContext(),mViewModel,this)
    mSeriesDetailAdapter.setHasStableIds(true)

    recyclerView.adapter = mSeriesDetailAdapter
    // With no item animator, the range change after a sort redraws rows without change animations.
    recyclerView.itemAnimator = null
    mSeriesDetailAdapter.contentDetailListener = (object : ContentDetailListener {
      override fun onFocusView(view: View) {
        mLastFocusedView = view
      }

      override fun smoothScroll(position: Int) {
        mViewBinding.rvVideoDetail.smoothScrollToPosition(position)
      }

      override fun showLongDescription(desc: String) {
        mViewBinding.rvVideoDetail.visibility = View.GONE
        mViewBinding.wrapperLongDescription.visibility = View.VISIBLE
        mViewBinding.tvLongDescription.text = desc
        mViewBinding.mbvBackDesc.requestFocus()
      }

      override fun onItemContentClick(contentId: String, contentType: String) {
        if (ContentType.episodes == contentType) {
          val multiLanguageTitle = mViewModel.mDetailLiveData.value?.multiLanguageTitle
          this@SeriesDetailFragment.navigateToDetail(
            contentId, contentType,
            seriesTitle = multiLanguageTitle
          )
        } else {
          this@SeriesDetailFragment.navigateToDetail(contentId, contentType)
        }

      }

      // Sorts a copy of mSeasonList and pushes it into the current detail bean. The size check
      // needs the adapter to hold more items than there are seasons, e.g. 3 seasons need at least
      // 4 items. For the seasons type the list holds one bean, so only its episodes are reordered.
      // For a series the seasons themselves are reordered by title, e.g. S2, S1, S3 becomes S1,
      // S2, S3 for AToZ and S3, S2, S1 for ZToA.
      override fun onSortItmClick(sortType: SeriesDescriptionViewHolder.SeasonSortType) {
        mSeasonList?.let { list ->
          if (mSeriesDetailAdapter.itemCount > list.size) {
            // The copy holds the same bean objects, so the episode reassignment below also shows
            // through mSeasonList.
            val tempSeasonList = ArrayList<ContentBean>(list)
            when (sortType) {
              SeriesDescriptionViewHolder.SeasonSortType.AToZ -> {
                if (ContentType.seasons == mContentType) {
                  if (tempSeasonList.isNotEmpty()) {
                    val seasonsBean = tempSeasonList[0]
                    val episodes = seasonsBean.episodes?.sortedBy { it.title }
                    seasonsBean.episodes = episodes
                  }
                } else {
                  if (tempSeasonList.size > 1) tempSeasonList.sortBy { it.title }
                }
              }

              SeriesDescriptionViewHolder.SeasonSortType.ZToA -> {
                if (ContentType.seasons == mContentType) {
                  if (tempSeasonList.isNotEmpty()) {
                    val seasonsBean = tempSeasonList[0]
                    val episodes = seasonsBean.episodes?.sortedByDescending { it.title }
                    seasonsBean.episodes = episodes
                  }
                } else {
                  if (tempSeasonList.size > 1) tempSeasonList.sortByDescending { it.title }
                }
              }

              else -> {
                if (ContentType.seasons == mContentType) {
                  if (tempSeasonList.isNotEmpty()) {
                    val seasonsBean = tempSeasonList[0]
                    val episodes = seasonsBean.episodes?.sortedBy { it.title }
                    seasonsBean.episodes = episodes
                  }
                } else {
                  if (tempSeasonList.size > 1) tempSeasonList.sortBy { it.title }
                }
              }
            }

            // Only positions from 1 on are refreshed, e.g. 3 seasons refresh positions 1 to 3,
            // leaving the item at position 0 as it is.
            mViewModel.mDetailLiveData.value?.let { contentBean ->
              contentBean.seasons = tempSeasonList
              mSeriesDetailAdapter.setContentData(contentBean, false)
              mSeriesDetailAdapter.notifyItemRangeChanged(1, mSeasonList!!.size)

            }
          }
        }
      }
    })


  }

  /**
   * Both arguments must be non-empty; otherwise it only logs and returns, with no request and no
   * loading indicator.
   */
  private fun requestContentDetail() {
    val contentId = arguments?.getString("content_id")
    if (mContentType.isNullOrEmpty() || contentId.isNullOrEmpty()) {
      LogUtils.d(
        classSimpleName,
        "Need ContentBean to init. contentId = {$contentId}, contentType = {$mContentType}"
      )
      return
    }
    setLoadingVisibility(true)
    LogUtils.d(
      classSimpleName,
      "contentType:$mContentType,contentId:$contentId"
    )
    // The check above guarantees both values are non-null here.
    mViewModel.requestContentDetail(mContentType!!, contentId!!)

  }

  override fun initObserve() {
    super.initObserve()

    // A null bean shows the empty state, whose button is labelled back and pops the back stack.
    // Focus is parked on that button, up from it stays on it, and left goes to the side bar inside
    // MainActivity.
    mViewModel.mDetailLiveData.observe(this) { contentBean ->
        if (contentBean == null){
          LoadingView.setState(mViewBinding.loadingView, ViewState.EMPTY)
          mViewBinding.loadingView.visibility = View.VISIBLE
          mViewBinding.loadingView.setTextButton(R.string.all_back)
          mViewBinding.loadingView.setOnRetryListener(object : LoadingView.OnRetryListener {
            override fun onRetry() {
              supportFragmentManager?.popBackStack()
            }

          })
          mViewBinding.loadingView.showButton(true)
          mLastFocusedView = mViewBinding.loadingView.buttonView
          mViewBinding.loadingView.buttonView?.let {
            mViewBinding.loadingView.setNextFocusUp(it)
          }
          if (activity is MainActivity){
            mViewBinding.loadingView.setNextFocusLeft((activity as MainActivity).getSideBarFocusView())
          }
        } else{
          mViewBinding.loadingView.visibility = View.GONE
          mDetailContentBean = contentBean

          mViewBinding.ivBgVideo.loadByGlide(
            contentBean.cover_landscape,
            arrayOf(FitCenter())
          )

          /**
           * seasons 类型没有 seasons 列表，这里把自身包装成唯一的一季
           */
          if (ContentType.seasons == mContentType) {
            // A season is wrapped as its own only season, e.g. a season with episodes E3, E1
            // becomes a one-item seasons list holding itself with E1, E3. With no episodes,
            // seasons stays as delivered.
            val seasonEpisodes = contentBean.episodes
            if (!seasonEpisodes.isNullOrEmpty()) {
              val sortEpisodes = seasonEpisodes.sortedBy { it.title }
              contentBean.content_type = ContentType.seasons
              contentBean.episodes = sortEpisodes
              val seasons = arrayListOf<ContentBean>()
              seasons.add(contentBean)
              contentBean.seasons = seasons
            }

          }

          // mSeasonList keeps the list in delivered order, because sortedBy below returns a new
          // list for the bean, so later sort events start from that order.
          mSeasonList = contentBean.seasons
          val sortSeasons = contentBean.seasons?.sortedBy { it.title }
          contentBean.seasons = sortSeasons
          mSeriesDetailAdapter.setContentData(contentBean)
          setLoadingVisibility(false)
        }

      // Tracking runs only for a non-null bean, after the page has been filled.
      if (contentBean != null){
        AnalyzeRepository.getInstance().trackDetailPage(contentBean)

      }
    }

  }


  /**
   * Seasons as delivered, or the wrapped single season, before the title sort; null until the
   * first non-null detail arrives.
   */
  private var mSeasonList: List<ContentBean>? = null

  /**
   * The favorite button lives inside the item at position 0; this returns null when no holder is
   * laid out there or the holder is another type.
   */
  override fun getFavoriteButton(): MolaButtonView? {
    val holder = mViewBinding.rvVideoDetail.findViewHolderForLayoutPosition(0)
    if (holder is SeriesDescriptionViewHolder){
      return holder.viewBinding?.mbvFavorite
    }
    return null

  }

}
