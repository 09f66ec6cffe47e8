/*
 * Feeds a settings RecyclerView with radio, button and info rows, chosen by each
 * SettingAttribute's type. Callers fill listData and register the two listeners. Binding passes
 * both listeners to radio and button holders, which send user choices back through them. Unknown
 * types fall back to the info layout and holder.
 */
package com.solvatra.adapter.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.solvatra.R

class SettingAttributeAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here calls notify methods, so a caller that changes this list must notify the
     * adapter itself.
     */
    var listData: MutableList<SettingAttribute> = mutableListOf()

    /**
     * Read-only view of the same list object, not a copy.
     */
    val data: List<SettingAttribute> get() = listData

    /**
     * Holders capture these listeners at bind time, so rows bound before a listener is set keep
     * the older value until they are rebound.
     */
    private var mParentalControlListener: ParentalControlListener? = null
    private var mSettingListener: SettingListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_ATTRIBUTE_BUTTON -> AttributeButtonViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_attribute_button, parent, false)
            )
            ITEM_ATTRIBUTE_RADIO -> AttributeRadioViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_attribute_radio, parent, false)
            )
            ITEM_ATTRIBUTE_INFO -> AttributeInfoViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_attribute_info, parent, false)
            )
            else -> AttributeInfoViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_attribute_info, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType equals the type the holder was created for. Both methods send unknown types
        // to the info holder, so each cast matches; for example, type 5 is both created and bound
        // as an info row.
        when (holder.itemViewType) {
            ITEM_ATTRIBUTE_RADIO -> {
                (holder as AttributeRadioViewHolder).bindData(
                    context,
                    listData[position],
                    listData.size,
                    mParentalControlListener,
                    mSettingListener
                )
            }
            ITEM_ATTRIBUTE_BUTTON -> {
                (holder as AttributeButtonViewHolder).bindData(
                    context,
                    listData[position],
                    listData.size,
                    mParentalControlListener,
                    mSettingListener
                )
            }
            ITEM_ATTRIBUTE_INFO -> (holder as AttributeInfoViewHolder).bindData(listData[position])
            else -> (holder as AttributeInfoViewHolder).bindData(listData[position])
        }
    }

    /**
     * The default type 0 equals ITEM_ATTRIBUTE_RADIO, so an attribute whose type is never set
     * renders as a radio row.
     */
    override fun getItemViewType(position: Int): Int = listData[position].type

    override fun getItemCount(): Int = listData.size

    /**
     * Ids are positions, so an id follows the slot and not the item when the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setParentalControlListener(listener: ParentalControlListener) {
        mParentalControlListener = listener
    }

    fun setSettingListener(listener: SettingListener) {
        mSettingListener = listener
    }

    companion object {
        const val ITEM_ATTRIBUTE_RADIO = 0x00
        const val ITEM_ATTRIBUTE_BUTTON = 0x01
        const val ITEM_ATTRIBUTE_INFO = 0x02
    }

    /**
     * isChecked is true for the active button and false for the non-active one. The selection
     * takes effect only if the implementation calls clickPerform.
     */
    interface ParentalControlListener {
        fun onRadioListener(radioButton: AppCompatRadioButton, isChecked: Boolean, clickPerform: () -> Unit)
        fun onChangePinClicked()
    }

    /**
     * Same contract as onRadioListener, used for all_settings rows.
     */
    interface SettingListener {
        fun onRadioChecked(radioButton: AppCompatRadioButton, isChecked: Boolean, clickPerform: () -> Unit)
        fun onChangeLanguageClicked()
    }
}
