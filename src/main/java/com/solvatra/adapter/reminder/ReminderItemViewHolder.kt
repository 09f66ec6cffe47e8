/*
 * Binds one reminder entry to a landscape card, filling the cover, the title, an optional match
 * date, an optional league line and an always-active reminder badge. setListener stores the
 * listener in a field that the click and focus lambdas read only when an event fires, so a
 * listener set after bind still receives events. Gaining focus scales the cover up, draws a border
 * and reports the view with its rowPosition. Losing focus reverses the visual change and reports
 * nothing.
 */
package com.solvatra.adapter.reminder

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.ext.GlideExt
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.reminder.ReminderItemBean
import com.solvatra.R
import com.solvatra.databinding.ItemLandscapeViewBinding
import com.solvatra.listener.HomeLayoutListener
import com.solvatra.util.AnimUtil

class ReminderItemViewHolder(val viewBinding: ItemLandscapeViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Read lazily inside the lambdas set in bind, so it can be replaced or cleared at any time
     * without rebinding.
     */
    private var homeLayoutListener: HomeLayoutListener? = null

    fun setListener(homeLayoutListener: HomeLayoutListener?) {
        this.homeLayoutListener = homeLayoutListener
    }

    fun bind(
        data: ReminderItemBean,
        position: Int,
        rowPosition: Int? = null
    ) {
        GlideExt.loadByGlide(viewBinding.ivItemLandscapeCover, data.cover_landscape)
        viewBinding.incItemDetail.tvItemTitle.text = data.title

        viewBinding.incItemDetail.tvItemTitle.visibility = View.VISIBLE
        // Hidden first because holders are recycled: without this reset, an item with no
        // match_start would keep the previous item's date visible.
        viewBinding.incItemDetail.tvItemDateMatch.visibility = View.GONE
        data.match_start?.let {
            viewBinding.incItemDetail.tvItemDateMatch.text =
                TimeUtils.convertUTCTimeStringToOtherTimeString(it)
            viewBinding.incItemDetail.tvItemDateMatch.visibility = View.VISIBLE
        }

        // Same reset as the date line, so a previous item's league text never remains on an item
        // whose leagues is null.
        viewBinding.incItemDetail.tvItemDesc.visibility = View.GONE
        if (data.leagues != null) {
            // The league name and the localized upcoming label are joined with a spaced hyphen.
            viewBinding.incItemDetail.tvItemDesc.text =
                data.leagues!!.name + " - " + viewBinding.root.context.getString(
                    R.string.match_upcoming
                )
            viewBinding.incItemDetail.tvItemDesc.visibility = View.VISIBLE
        }

        // The badge is set to the active state for every item, whatever the bean holds.
        viewBinding.incItemDetail.wrapperReminder.visibility = View.VISIBLE
        viewBinding.incItemDetail.imgIconRemind.setImageResource(R.drawable.ic_remind_active)
        viewBinding.incItemDetail.tvRemindStatus.setText(R.string.all_active_reminder)
        viewBinding.incItemDetail.tvRemindStatus.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.colorObjectTextFields
            )
        )
        viewBinding.root.setOnClickListener {
            homeLayoutListener?.onReminderItemClick(data)
        }

        viewBinding.root.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // post defers the scale animation and the stroke change to a later run of the
                // view's message queue instead of applying them during focus dispatch.
                viewBinding.mcvItemLandscapeCover.post {
                    AnimUtil.imageScaleUp(viewBinding.ivItemLandscapeCover)
                    viewBinding.mcvItemLandscapeCover.strokeColor =
                        view.context.resources.getColor(R.color.colorPlBorderDefault)
                }

                homeLayoutListener?.onFocusView(view, rowPosition)
            } else {
                viewBinding.mcvItemLandscapeCover.post {
                    AnimUtil.imageScaleDown(viewBinding.ivItemLandscapeCover)
                    viewBinding.mcvItemLandscapeCover.strokeColor =
                        Color.TRANSPARENT
                }
            }
        }
    }
}
