/*
 * Binds a read-only settings row with a label and an optional description, with no button or
 * listeners. bindData looks up the views before setView fills them.
 */
package com.solvatra.adapter.setting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvatra.R

class AttributeInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvLabel: TextView? = null
    private var tvDesc: TextView? = null

    fun bindData(item: SettingAttribute) {
        initView()
        setView(item)
    }

    private fun initView() {
        tvLabel = itemView.findViewById(R.id.tv_label)
        tvDesc = itemView.findViewById(R.id.tv_desc)
    }

    private fun setView(item: SettingAttribute) {
        item.label?.let { label ->
            tvLabel?.setText(label)
        }

        item.desc?.let { desc ->
            tvDesc?.run {
                visibility = View.VISIBLE
                // An Int desc is resolved as a string resource id, and any other value is shown
                // through toString.
                if (desc is Int) {
                    setText(desc)
                } else {
                    text = desc.toString()
                }
            }
        }
    }
}
