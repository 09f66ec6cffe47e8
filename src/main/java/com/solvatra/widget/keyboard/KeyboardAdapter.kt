/*
 * Supplies one key view per string in a fixed list to a grid, drawn as a plain text key or, in
 * numpad mode, as a delete icon or a dark OK button. getView inflates a new view, sizes it for
 * numpad mode, and then bindKeyboard sets its content, colours and handlers. On focus gain, every
 * key gets a blue tint and visible labels turn bold. On focus loss, each key goes back to the
 * resting look picked by the same DEL/OK tests used at bind time. A click passes the key label and
 * its position to the KeyboardListener.
 */
package com.solvatra.widget.keyboard

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solvatra.R
import com.solvatra.databinding.ItemBoxKeyboardBinding

class KeyboardAdapter(
    private val listKey: List<String>,
    private val listener: KeyboardListener,
    private val isNumpad: Boolean = false,
    private val usingKeycodeListener: Boolean = true
) : BaseAdapter() {

    /**
     * convertView is ignored, so each call inflates a new binding and sets its listeners on a new
     * view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewBinding = ItemBoxKeyboardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val res = parent?.context?.resources

        // If parent is null, res is null, and the numpad text size and fixed cell size are not
        // applied.
        res?.let {
            if (isNumpad) {
                viewBinding.tvKey.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    res.getDimension(R.dimen._36px_sp)
                )
                // Replaces the item layout's own params with a fixed numpad cell size.
                viewBinding.wrapperRoot.layoutParams = ViewGroup.LayoutParams(
                    res.getDimensionPixelSize(R.dimen._77px),
                    res.getDimensionPixelSize(R.dimen._62px)
                )
            }
        }

        bindKeyboard(position = position, binding = viewBinding)

        return viewBinding.root
    }

    /**
     * Picks one of three looks by exact label match. DEL and OK are only treated specially when
     * isNumpad is true, so in full-keyboard mode a key labelled "OK" is drawn as plain text.
     */
    private fun bindKeyboard(position: Int, binding: ItemBoxKeyboardBinding) {
        val item = listKey[position]

        if (isNumpad && KEY_DEL == item) {
            binding.apply {
                tvKey.visibility = View.GONE
                ibDelete.visibility = View.VISIBLE
                wrapperRoot.setBackgroundResource(R.drawable.bg_border_box_keyboard)
                wrapperRoot.backgroundTintList =
                    ContextCompat.getColorStateList(root.context, R.color.gray_bg)
            }
        } else if (isNumpad && KEY_OK == item) {
            binding.apply {
                tvKey.visibility = View.VISIBLE
                ibDelete.visibility = View.GONE
                wrapperRoot.setBackgroundResource(R.drawable.bg_border_box_keyboard)
                wrapperRoot.backgroundTintList =
                    ContextCompat.getColorStateList(root.context, R.color.black_light_bg)
                // Runs after getView has set the numpad text size, so the OK label ends up with
                // this smaller bold font instead.
                root.context.resources?.let { res ->
                    tvKey.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        res.getDimension(R.dimen._22px)
                    )
                    tvKey.typeface = ResourcesCompat.getFont(root.context, R.font.publicsans_bold)
                }
                tvKey.text = item
            }
        } else {
            binding.apply {
                tvKey.visibility = View.VISIBLE
                ibDelete.visibility = View.GONE
                tvKey.text = item
            }
        }

        // The focus listener captures item, so the resting look it restores on blur matches the
        // branch chosen above. Plain keys lose their background entirely and go back to the
        // regular font.
        binding.wrapperRoot.apply {
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // The DEL key hides its text, so only keys whose label is shown switch to
                    // bold.
                    if (binding.tvKey.visibility == View.VISIBLE) {
                        binding.tvKey.typeface =
                            ResourcesCompat.getFont(binding.root.context, R.font.publicsans_bold)
                    }
                    binding.wrapperRoot.setBackgroundResource(R.drawable.bg_border_box_keyboard)
                    binding.wrapperRoot.backgroundTintList =
                        ContextCompat.getColorStateList(binding.root.context, R.color.blue_focused)
                } else {
                    if (isNumpad && KEY_DEL == item) {
                        binding.wrapperRoot.setBackgroundResource(R.drawable.bg_border_box_keyboard)
                        binding.wrapperRoot.backgroundTintList =
                            ContextCompat.getColorStateList(binding.root.context, R.color.gray_bg)
                    } else if (isNumpad && KEY_OK == item) {
                        binding.wrapperRoot.setBackgroundResource(R.drawable.bg_border_box_keyboard)
                        binding.wrapperRoot.backgroundTintList =
                            ContextCompat.getColorStateList(binding.root.context, R.color.black_light_bg)
                    } else {
                        binding.tvKey.typeface =
                            ResourcesCompat.getFont(binding.root.context, R.font.publicsans_regular)
                        binding.wrapperRoot.background = null
                    }
                }
            }

            // The listener receives the label exactly as shown; for example, the numpad delete key
            // sends "DEL".
            setOnClickListener {
                listener.pressKey(item, position)
            }
        }
    }

    override fun getItem(position: Int): String = listKey[position]

    /**
     * The position is used as the id, so an id only stays tied to a key while the list keeps its
     * order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = listKey.size

    interface KeyboardListener {
        /**
         * @param [key] Label of the pressed key
         * @param [position] Position of the key in the list
         */
        fun pressKey(key: String, position: Int)
    }

    companion object {
        /**
         * Matched by exact equality against list entries in bindKeyboard and in the focus
         * listener.
         */
        const val KEY_DEL = "DEL"
        const val KEY_OK = "OK"
        const val GRID_COLUMN = 4
    }
}
