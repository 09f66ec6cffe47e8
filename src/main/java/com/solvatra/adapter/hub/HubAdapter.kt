/*
 * Feeds a hub screen list with four kinds of rows: a title header with three sort buttons, genre
 * rows that each hold a nested flex grid, portrait content cards, and a back-to-top footer. The
 * row kind comes from the runtime type and position of each entry in one untyped list given
 * through setData, and onBindViewHolder casts each entry back to the type its holder expects.
 * Clicks, sort choices and header focus are passed to contentDetailListener; while it is null they
 * are dropped. Left-arrow presses on the default sort button and on the footer button move focus
 * to the host activity's sidebar.
 */
package com.solvatra.adapter.hub

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.ext.GlideExt
import com.drarevik.module_mola_api.hub.HubResponseBean
import com.drarevik.module_mola_api.hub.HubSubBeanItem
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.adapter.detail.viewHolder.SeriesDescriptionViewHolder
import com.solvatra.adapter.home.HubLayoutItemSub
import com.solvatra.databinding.ItemFooterViewBinding
import com.solvatra.databinding.ItemHubHeaderViewBinding
import com.solvatra.databinding.ItemPortrait23ViewBinding
import com.solvatra.databinding.RvLayoutItemHubBinding
import com.solvatra.fragment.hub.HubFragment
import com.solvatra.listener.ContentDetailListener
import com.solvatra.util.AnimUtil

/**
 * hubFragment is used only to reach the host activity for sidebar focus; when it is null, left
 * presses are not consumed.
 */
class HubAdapter(private val hubFragment: HubFragment?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var contentDetailListener: ContentDetailListener? = null

    /**
     * Starts empty, so getItemCount is 0 until setData is called; the list is only ever replaced
     * whole, never edited here.
     */
    private var mResultList: List<Any> = ArrayList()

    companion object {
        const val VT_HEADER = 0
        const val VT_GENRE = 1
        const val VT_CONTENT = 2
        const val VT_FOOTER = 3
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a HubResponseBean at position 0 is the header, and at position 1 or 2 it is a
        // genre row; the footer is an entry equal to the Int VT_FOOTER, matched by equality
        // because this when has a subject.
        return when (mResultList[position]) {
            is HubResponseBean -> {
                if (position == 0) {
                    VT_HEADER
                }else {
                    VT_GENRE
                }
            }
            is LayoutPlaylistItem -> {
                VT_CONTENT
            }
            VT_FOOTER -> {
                VT_FOOTER
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Ids equal positions, so a row's id changes whenever entries shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mResultList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VT_HEADER -> HeaderViewHolder(parent)
            VT_GENRE -> GenreViewHolder(parent)
            VT_CONTENT -> HubItemViewHolder(parent)
            VT_FOOTER -> FooterViewHolder(parent)
            else -> {
                HubItemViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mResultList[position]

        // Each cast relies on getItemViewType having chosen the holder from this same entry, so
        // the list's entry types and positions must follow the rules there.
        when (holder) {
            is HeaderViewHolder -> holder.bind(data as HubResponseBean)
            is GenreViewHolder -> holder.bind(data as HubResponseBean, position)
            is HubItemViewHolder -> holder.bind(data as LayoutPlaylistItem)
            is FooterViewHolder -> holder.bind(data as Int)
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row, with no item diffing.
     */
    fun setData(data: List<Any>){
        mResultList = data
        notifyDataSetChanged()
    }

    /**
     * Only an ACTION_DOWN of DPAD_LEFT inside a MainActivity is consumed; every other key or
     * action returns false so normal focus handling goes on.
     */
    private fun setSideBarFocus(event: KeyEvent, keyCode: Int): Boolean {
        return when(event.action){
            KeyEvent.ACTION_DOWN -> {
                when(keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        val activity = hubFragment?.activity
                        if(activity is MainActivity){
                            activity.getSideBarFocusView().requestFocus()
                            return true
                        }
                    }
                }
                false
            }
            else -> { false }
        }
    }

    inner class HeaderViewHolder(val parent: ViewGroup): BaseViewHolder<ItemHubHeaderViewBinding, HubResponseBean>(
        ItemHubHeaderViewBinding::inflate, parent
    ){
        /**
         * The currently chosen sort button for this holder; it starts at the default button and
         * stays across rebinds of the same holder.
         */
        private var selectedSortMbv = with(viewBinding){
            tvSortDefault
        }

        override fun bind(data: HubResponseBean) {
            with(viewBinding){
                tvHeaderTitle.text = data.name
                // A focused button shows the focused state; on losing focus it falls back to
                // selected if it is the chosen sort, otherwise to default.
                val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                    val mbv = view as MolaButtonView
                    if(hasFocus) {
                        mbv.setState(MolaButtonView.STATE.FOCUSED.VALUE)
                        contentDetailListener?.onFocusView(view)
                    }
                    else{
                        if(selectedSortMbv == mbv) mbv.setState(MolaButtonView.STATE.SELECTED.VALUE)
                        else mbv.setState(MolaButtonView.STATE.DEFAULT.VALUE)
                    }
                }

                tvSortDefault.onFocusChangeListener = focusChangeListener
                tvSortAtoz.onFocusChangeListener = focusChangeListener
                tvSortZtoa.onFocusChangeListener = focusChangeListener

                val clickListener = View.OnClickListener{ view ->
                    val clickedView = view as MolaButtonView
                    // Clicking the button that is already chosen sends no new sort event.
                    if(selectedSortMbv == clickedView) return@OnClickListener
                    // The old button is reset before the swap so only one button holds the
                    // selected state; the clicked one keeps its focused look until focus leaves
                    // and the focus listener marks it selected.
                    selectedSortMbv.setState(MolaButtonView.STATE.DEFAULT.VALUE)
                    selectedSortMbv = clickedView

                    val sortType = when{
                        clickedView == viewBinding.tvSortDefault -> SeriesDescriptionViewHolder.SeasonSortType.Default
                        clickedView == viewBinding.tvSortAtoz -> SeriesDescriptionViewHolder.SeasonSortType.AToZ
                        clickedView == viewBinding.tvSortZtoa -> SeriesDescriptionViewHolder.SeasonSortType.ZToA
                        else -> SeriesDescriptionViewHolder.SeasonSortType.Default
                    }
                    contentDetailListener?.onSortItmClick(sortType)
                }
                tvSortDefault.setOnClickListener(clickListener)
                tvSortAtoz.setOnClickListener(clickListener)
                tvSortZtoa.setOnClickListener(clickListener)
                // Only the default sort button gets the sidebar key handling.
                tvSortDefault.setOnKeyListener { view, keyCode, keyEvent -> setSideBarFocus(keyEvent, keyCode) }
            }
        }
    }

    inner class GenreViewHolder(val parent: ViewGroup): BaseViewHolder<RvLayoutItemHubBinding, HubResponseBean>(
        RvLayoutItemHubBinding::inflate, parent
    ){
        override fun bind(data: HubResponseBean, rowPosition: Int) {
            viewBinding.rvHub.run {
                // The layout manager is built only on the first bind of this holder; the inner
                // adapter is rebuilt on every bind, so each row shows its own data.
                if(layoutManager == null){
                    layoutManager = FlexboxLayoutManager(context)
                    (layoutManager as FlexboxLayoutManager).also { flexboxLayoutManager ->
                        flexboxLayoutManager.flexDirection = FlexDirection.ROW
                        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
                    }
                }

                val mContext = context
                // Position 1 takes the top items and flags the inner adapter as top type; any
                // other position takes the bottom items.
                val mIsTopType = rowPosition == 1
                // Items are ordered by ascending display_order; sortedBy puts null orders and null
                // items first, so orders 3, null, 1 become null, 1, 3.
                val items = if(rowPosition == 1){
                    (data.hub?.top?.items ?: emptyList()).sortedBy { it?.display_order }
                }else{
                    (data.hub?.bottom?.items ?: emptyList()).sortedBy { it?.display_order }
                }
                // The inner adapter reports a tapped genre through this lambda, which forwards it
                // to the listener.
                val mOnItemClick: (item: HubSubBeanItem) -> Unit = { item ->
                    contentDetailListener?.onGenreClick(item)
                }

                adapter = HubLayoutItemSub(mContext, mIsTopType, items, mOnItemClick)
            }
        }
    }

    inner class HubItemViewHolder(val parent: ViewGroup): BaseViewHolder<ItemPortrait23ViewBinding, LayoutPlaylistItem>(
        ItemPortrait23ViewBinding::inflate, parent
    ){
        override fun bind(data: LayoutPlaylistItem) {
            viewBinding.run {
                with(GlideExt) {
                    ivItemPortrait23Cover.loadByGlide(data.cover_portrait)
                }

                root.setOnClickListener {
                    // A missing id or type is sent as an empty string instead of skipping the
                    // click.
                    contentDetailListener?.onItemContentClick(data.contentId ?: "", data.contentType ?: "")
                }

                root.setOnFocusChangeListener { view, hasFocus ->
                    if(hasFocus){
                        // The change is posted to the card's queue, so the scale animation and
                        // stroke update run after the focus callback returns.
                        mcvItemPortrait23Cover.post{
                            AnimUtil.imageScaleUp(ivItemPortrait23Cover)

                            // Focus adds a coloured border and losing focus clears it to
                            // transparent, so only the focused card is outlined.
                            mcvItemPortrait23Cover.strokeColor = view.context.resources.getColor(R.color.colorPlBorderDefault)
                        }
                    }
                    else{
                        mcvItemPortrait23Cover.post{
                            AnimUtil.imageScaleDown(ivItemPortrait23Cover)

                            mcvItemPortrait23Cover.strokeColor = Color.TRANSPARENT
                        }
                    }
                }
            }
        }
    }

    inner class FooterViewHolder(val parent: ViewGroup): BaseViewHolder<ItemFooterViewBinding, Int>(
        ItemFooterViewBinding::inflate, parent
    ){
        /**
         * The Int value itself is not read; binding only wires the back-to-top click and the
         * sidebar key handling.
         */
        override fun bind(data: Int) {
            viewBinding.run {
                mbvBackToTop.setOnClickListener{
                    contentDetailListener?.onBackToTop()
                }
                mbvBackToTop.setOnKeyListener { view, keyCode, keyEvent -> setSideBarFocus(keyEvent, keyCode) }
            }
        }
    }
}
