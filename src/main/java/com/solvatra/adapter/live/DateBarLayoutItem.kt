/*
 * Wraps the date bar widget as one row in an RvLayoutItem list and forwards the widget's click,
 * focus and D-pad up/down callbacks to optional lambdas supplied by the caller. The listener is
 * attached once, when the holder is created, and binding does nothing.
 */
package com.solvatra.adapter.live

import android.view.View
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.rvadapter.RvLayoutItem
import com.drarevik.module_base.rvadapter.RvLayoutItemViewHolder
import com.solvatra.databinding.RvLayoutItemDateBarBinding
import com.solvatra.widget.date.MolaDateBarView
import java.util.Date

class DateBarLayoutItem(
    val onItemClickListener: ((Date) -> Unit)? = null,
    val onFocusedListener: ((position: Int) -> Unit)? = null,
    val onFocusUpListener:((View) -> Boolean)? = null,
    val onFocusDownListener:((View) -> Boolean)? = null
) : RvLayoutItem<RvLayoutItemDateBarBinding>() {
    override fun onBindViewHolder(viewHolder: RvLayoutItemViewHolder<RvLayoutItemDateBarBinding>, position: Int) {

    }

    override fun onCreateViewHolder(viewHolder: RvLayoutItemViewHolder<RvLayoutItemDateBarBinding>) {
        viewHolder.mBinding.mdbMatch.setListener(object : MolaDateBarView.DateBarViewListener {
            override fun onItemClick(date: Date) {
                onItemClickListener?.invoke(date)
            }
            override fun onFocused(position: Int) {
                onFocusedListener?.invoke(position)
            }

            override fun onFocusUp(view: View): Boolean {
                // The nullable lambda result goes through DataExt's exceptNull to give the
                // non-null Boolean this method returns.
                return with(DataExt) { onFocusUpListener?.invoke(view).exceptNull() }
            }

            override fun onFocusDown(view: View): Boolean {
                return with(DataExt) { onFocusDownListener?.invoke(view).exceptNull() }
            }

        })
    }


    /**
     * Returns false for any new item, so contents are never reported as equal.
     */
    override fun areContentsTheSame(newItem: RvLayoutItem<*>): Boolean {
        return false
    }

}
