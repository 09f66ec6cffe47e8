/*
 * Binds one home-row tile from either a LayoutPlaylistItem or a ContentBean. bind first runs
 * initData to copy that item's fields into the holder's properties, then casts the same object to
 * LayoutUIBean, whose flags choose the portrait or landscape image size and which of the title,
 * match date, league line, reminder block and watch-free badge are shown. The click and focus
 * listeners are set again on every bind and read the copied fields. Focus gain enlarges the image,
 * draws a border and reports the row position to the listener, and focus loss undoes the visual
 * change.
 */
package com.solvatra.adapter.home

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.GlideExt.loadByGlide
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.content.ContentBean
import com.drarevik.module_mola_api.content.ContentType
import com.drarevik.module_mola_api.layout.LayoutPlaylistItem
import com.drarevik.module_mola_api.layout.LayoutUIBean
import com.solvatra.R
import com.solvatra.databinding.ItemNormalHomeLayoutItemSubBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.util.AnimUtil.imageScaleDown
import com.solvatra.util.AnimUtil.imageScaleUp

class HomeCommonContentViewHolder(
    val viewBinding: ItemNormalHomeLayoutItemSubBinding,
    val content_type: String? = null,
    val homeLayoutListener: HomeLayoutListener? = null,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * These fields are filled by initData and read later by bind and the click listener. A field
     * that initData does not assign keeps whatever the previous bind left in it, because the
     * holder is reused.
     */
    var cover_landscape: String? = null
    var cover_portrait: String? = null
    var title: String? = null
    var leaguesName: String? = null
    var match_start: String? = null
    var isReminder: Boolean? = null
    var contentId: String? = null
    var contentType: String? = null

    fun bind(
        data: Any,
        position: Int? = null,
        rowPosition: Int? = null,
        layoutPlaylistStyleType: Int? = null,
    ) {
        // This call must run before anything below, since every view update reads the holder
        // fields it sets rather than the data object.
        initData(data, layoutPlaylistStyleType)

        // The data must also implement LayoutUIBean. Any other object makes this cast throw a
        // ClassCastException.
        val layoutData = data as LayoutUIBean
        val imageViewParams = viewBinding.ivImage.layoutParams
        if (layoutData.isPortrait()) {
            imageViewParams.width =
                viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._223px)
            imageViewParams.height =
                viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._334px)
            viewBinding.ivImage.loadByGlide(cover_portrait)
        } else {
            imageViewParams.width =
                viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._320px)
            imageViewParams.height =
                viewBinding.root.context.resources.getDimensionPixelSize(R.dimen._180px)
            viewBinding.ivImage.loadByGlide(cover_landscape)
        }
        // Assigning the params back triggers a new layout pass. Editing width and height on the
        // existing object alone would not resize the view.
        viewBinding.ivImage.layoutParams = imageViewParams

        if (layoutData.showTitle()) {
            viewBinding.incItemDetail.tvItemTitle.text = title
            viewBinding.incItemDetail.tvItemTitle.visibility = VISIBLE
        } else {
            viewBinding.incItemDetail.tvItemTitle.visibility = GONE
        }

        if (layoutData.showMatchType()) {
            // The date line appears only when the flag is on and a start time exists. A null
            // match_start hides it even when the flag allows it.
            match_start?.let {
                viewBinding.incItemDetail.tvItemDateMatch.text =
                    TimeUtils.convertUTCTimeStringToOtherTimeString(it)
                viewBinding.incItemDetail.tvItemDateMatch.visibility = VISIBLE
            } ?: run {
                viewBinding.incItemDetail.tvItemDateMatch.visibility = GONE
            }
        } else {
            viewBinding.incItemDetail.tvItemDateMatch.visibility = GONE
        }

        if (layoutData.showAllDetail()) {
            leaguesName?.let {
                // The adapter-level content_type or the item's own contentType can select the
                // suffix, and live is checked first. For example, league "A" with content_type
                // "live" shows "A - " followed by the live-match string. A league with neither
                // status shows only its name.
                if ("live" == content_type
                    || ContentType.LIVE_PROGRAMS == contentType
                ) {
                    viewBinding.incItemDetail.tvItemDesc.text =
                        "$it - ${viewBinding.root.context.getString(R.string.match_live_match)}"
                } else if ("replay" == content_type
                    || ContentType.LIVE_REPLAY == contentType
                ) {
                    viewBinding.incItemDetail.tvItemDesc.text =
                        "$it - ${viewBinding.root.context.getString(R.string.match_replay)}"
                } else {
                    viewBinding.incItemDetail.tvItemDesc.text = "$it"
                }
                viewBinding.incItemDetail.tvItemDesc.visibility = VISIBLE
            } ?: run {
                viewBinding.incItemDetail.tvItemDesc.visibility = GONE
            }
        } else {
            viewBinding.incItemDetail.tvItemDesc.visibility = GONE
        }

        // The reminder toggle is only offered for live content
        if (layoutData.showAllDetail()) {
            if ("live" == content_type || ContentType.LIVE_PROGRAMS == contentType) {
                viewBinding.incItemDetail.wrapperReminder.visibility = VISIBLE
                // A null isReminder counts as inactive, the same as false.
                if (isReminder == true) {
                    viewBinding.incItemDetail.imgIconRemind.setImageResource(R.drawable.ic_remind_active)
                    viewBinding.incItemDetail.tvRemindStatus.setText(R.string.all_active_reminder)
                    viewBinding.incItemDetail.tvRemindStatus.setTextColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.colorObjectTextFields
                        )
                    )
                } else {
                    viewBinding.incItemDetail.imgIconRemind.setImageResource(R.drawable.ic_remind_inactive)
                    viewBinding.incItemDetail.tvRemindStatus.setText(R.string.all_reminder)
                    viewBinding.incItemDetail.tvRemindStatus.setTextColor(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.colorTextWhite70
                        )
                    )
                }
            } else {
                viewBinding.incItemDetail.wrapperReminder.visibility = GONE
            }
        } else {
            viewBinding.incItemDetail.wrapperReminder.visibility = GONE
        }

        // This badge depends only on the LayoutUIBean flag and is independent of the showAllDetail
        // checks above.
        viewBinding.tvWatchFree.visibility =
            if (layoutData.isFreeForWatch()) VISIBLE else GONE

        // A view holds one click listener, so this replaces the one set by an earlier bind. It
        // reports the id and type taken from the current item.
        viewBinding.root.setOnClickListener {
            homeLayoutListener?.onContentItemClick(
                contentId.exceptNull(),
                contentType.exceptNull()
            )
        }

        viewBinding.root.setOnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                // The image scaling and border colour change are posted to run after the current
                // focus callback returns, not immediately.
                viewBinding.mcvImage.post {
                    viewBinding.ivImage.imageScaleUp()
                    viewBinding.mcvImage.strokeColor =
                        view.context.resources.getColor(R.color.colorPlBorderDefault)
                }
                // Only focus gain is reported to the listener. Losing focus changes the visuals
                // only.
                homeLayoutListener?.onFocusView(view, rowPosition)
            } else {
                viewBinding.mcvImage.post {
                    viewBinding.ivImage.imageScaleDown()
                    viewBinding.mcvImage.strokeColor = Color.TRANSPARENT
                }
            }
        }
    }

    /**
     * An object of any other type assigns nothing here, so the holder keeps the values from its
     * previous item.
     */
    private fun initData(data: Any, layoutPlaylistStyleType: Int?) {
        if (data is LayoutPlaylistItem) {
            cover_landscape = data.cover_landscape
            cover_portrait = data.cover_portrait
            title = data.title
            match_start = data.match_start
            isReminder = data.isReminder
            contentId = data.contentId
            contentType = data.contentType
            leaguesName = data.leagues?.name
            // This writes the row's style type back into the shared item object, so the change is
            // visible to anyone else who holds that object.
            data.playlistStyleType = layoutPlaylistStyleType
        } else if (data is ContentBean) {
            cover_landscape = data.cover_landscape
            cover_portrait = data.cover_portrait
            title = data.title
            match_start = data.match_start
            contentId = data.contentId
            contentType = data.contentType
            leaguesName = data.leagues?.name
            data.playlistStyleType = layoutPlaylistStyleType
        }

    }
}
