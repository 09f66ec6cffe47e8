/*
 * Binds a list of Cast entries to cards that show a cover image loaded with Glide and a name.
 * mDataList holds the caller's list by reference. setData replaces it and rebinds every row, while
 * setMDataList replaces it silently and leaves notifying to the caller. Each bind installs a focus
 * listener on the card. On focus it scales the cover up, draws a border and passes the view to the
 * optional ContentDetailListener. On focus loss it scales the cover back and clears the border.
 */
package com.solvatra.adapter.detail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarevik.module_base.base.BaseViewHolder
import com.drarevik.module_base.ext.GlideExt
import com.drarevik.module_base.ext.LogUtilsExt
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.content.Cast
import com.solvatra.R
import com.solvatra.databinding.ItemCastsBinding
import com.solvatra.listener.ContentDetailListener
import com.solvatra.util.AnimUtil

class CastsItemAdapter(val contentDetailListener: ContentDetailListener? = null) :
    RecyclerView.Adapter<CastsItemAdapter.CastViewHolder>() {

    /**
     * Both the list and its entries may be null; a null list yields zero rows.
     */
    private var mDataList: MutableList<Cast?>? = null

    fun getMDataList(): MutableList<Cast?>?{
        return mDataList
    }

    /**
     * Unlike setData this does not notify, so the RecyclerView keeps showing the old rows until
     * told.
     */
    fun setMDataList(list: MutableList<Cast?>?){
        mDataList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        return CastViewHolder(parent)


    }

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        mDataList?.let {
            val data = it[position]
            // A null entry is not bound, so the holder keeps whatever it showed last.
            data?.also {
                holder.bind(data)
            }
        }
    }

    override fun getItemCount(): Int = mDataList?.size ?: 0

    fun setData(castList: MutableList<Cast?>) {
        mDataList = castList
        notifyDataSetChanged()
    }

    /**
     * The id is the position, so it follows the slot rather than the cast member.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CastViewHolder(val parent: ViewGroup) :
        BaseViewHolder<ItemCastsBinding, Cast>(ItemCastsBinding::inflate, parent) {
        override fun bind(data: Cast) {

            viewBinding.apply {
                GlideExt.loadByGlide(ivItemLandscapeCover, data.image_url)

                LogUtils.d(LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "cast name:" + data.name)
                tvName.text = data.name

                // Set anew on every bind, replacing the listener from the holder's previous item.
                root.setOnFocusChangeListener { itemView, hasFocus ->
                    if (hasFocus) {
                        // Posted to the view's queue, so the animation and border change run after
                        // the current focus dispatch finishes.
                        mcvItemLandscapeCover.post {
                            AnimUtil.imageScaleUp(ivItemLandscapeCover)
                            mcvItemLandscapeCover.strokeColor = itemView.context.resources.getColor(R.color.colorPlBorderDefault)
                        }
                        contentDetailListener?.onFocusView(itemView)
                    } else {
                        mcvItemLandscapeCover.post {
                            AnimUtil.imageScaleDown(ivItemLandscapeCover)
                            // A colour of 0 is fully transparent, which hides the border.
                            mcvItemLandscapeCover.strokeColor = 0
                        }
                    }

                }


            }


        }
    }
}
