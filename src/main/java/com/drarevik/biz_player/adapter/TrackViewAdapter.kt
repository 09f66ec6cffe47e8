/*
 * Turns the tracks one ExoPlayer renderer offers into a RecyclerView list and marks the selected
 * row with a tick. setChoose2 rebuilds the list from the DefaultTrackSelector's mapped track info:
 * it adds an auto entry (renderer 0) or an off entry (renderer 2), then one entry per handled
 * format. It sorts the entries by orderIndex and picks the selected row by its text, preferring
 * the text last stored in MMKV for that renderer. Both rebuilds and row clicks go through
 * callbackSelect, which writes MMKV keys and notifies TrackViewCallback. mItemTracks and
 * mSelectPosition are shared by building and binding, so the list stays empty until a setChoose
 * call.
 */
package com.drarevik.biz_player.adapter

import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.drarevik.biz_player.R
import com.drarevik.biz_player.bean.ItemTrack
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.ext.StringExt.isInteger
import com.drarevik.module_base.utils.MmkvUtil
import java.util.Locale
import kotlin.math.max

class TrackViewAdapter(
    private val trackSelector: DefaultTrackSelector,
    private val rendererIndex: Int,
    protected var mTrackViewCallback: TrackViewCallback?
) : RecyclerView.Adapter<TrackViewAdapter.TrackViewHolder>() {

    // Height of the currently playing video, appended to the "auto" entry when positive
    private var mCurrentHeight = 0
    /**
     * Stores the playing height before rebuilding so updateUI can label the auto row; with 720 it
     * shows the auto string followed by "(720p)".
     */
    fun setChoose(currentHeight: Int) {
        mCurrentHeight = currentHeight
        setChoose()
    }

    /**
     * Entries in display order after sorting, so list indices equal adapter positions.
     */
    protected var mItemTracks: ArrayList<ItemTrack>? = null
    private var mTrackGroups: TrackGroupArray? = null

    /**
     * -1 means no selection; updateUI then highlights row 0 and callbackSelect reports index 0.
     */
    protected var mSelectPosition = -1
    fun setChoose() {
        setChoose2(null, null)
    }

    /**
     * stringStringHashMap turns language codes into display names; of indexMap only whether it is
     * null is read, and non-null enables the orderIndex override for default or untagged tracks.
     */
    fun setChoose2(stringStringHashMap: HashMap<String, String>?, indexMap: HashMap<String, Int>?) {
        mSelectPosition = -1
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo

        if (mappedTrackInfo != null) {
            mTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex) // current track group array by renderer
            // Text last stored by storeTrackSelect for this renderer, compared with each entry's
            // text below.
            val selected = getTrackSelect(rendererIndex)
            mItemTracks = ArrayList()
            // The auto entry gets orderIndex 99999 so it sorts after ordinary entries, while off
            // gets -2 and sorts near the top. Their INDEX_UNSET pair tells the callback that no
            // specific track is meant.
            if (rendererIndex == 0) {
                val itemTrack = ItemTrack()
                itemTrack.pair = Pair.create(C.INDEX_UNSET, C.INDEX_UNSET)
                itemTrack.setText(BaseAppInit.getString(R.string.auto), "auto")
                itemTrack.orderIndex = 99999
                mItemTracks!!.add(itemTrack)
            } else if (rendererIndex == 2) {
                val itemTrack = ItemTrack()
                itemTrack.pair = Pair.create(C.INDEX_UNSET, C.INDEX_UNSET)
                itemTrack.setText(BaseAppInit.getString(R.string.off), "off")
                itemTrack.orderIndex = -2
                mItemTracks!!.add(itemTrack)
            }
            val size = mTrackGroups!!.length
            for (i in 0 until size) {
                val trackGroup = mTrackGroups!![i]
                val length = trackGroup.length
                for (j in 0 until length) {
                    val itemTrack: ItemTrack
                    // Only formats the renderer reports as handled become entries.
                    if (mappedTrackInfo.getTrackSupport(rendererIndex, i, j) == C.FORMAT_HANDLED) {
                        itemTrack = ItemTrack()
                        itemTrack.pair = Pair.create(i, j)
                        val text: String?
                        val trackLanguage: String?
                        if (rendererIndex == 0) {
                            // Video rows are labelled by height, e.g. 720 becomes "720p", with
                            // "720" kept as trackLanguage.
                            text = trackGroup.getFormat(j).height.toString() + "p"
                            trackLanguage = trackGroup.getFormat(j).height.toString()
                        } else {
                            trackLanguage = trackGroup.getFormat(j).language
                            // Audio and text tracks with no language tag are skipped entirely.
                            if (TextUtils.isEmpty(trackLanguage)) {
                                continue
                            }
                            text = if (stringStringHashMap != null) {
                                getLanguageFromMap(stringStringHashMap, trackLanguage)
                            } else {
                                trackLanguage
                            }
                        }
                        itemTrack.setText(text, trackLanguage)
                        // Moves default or untagged tracks forward in the ascending sort: a
                        // "1080p" label gets -1080 and any other label gets -1.
                        if (indexMap != null && ((trackGroup.getFormat(j).selectionFlags and C.SELECTION_FLAG_DEFAULT) != 0 || TextUtils.isEmpty(
                                trackGroup.getFormat(j).language
                            ))
                        ) {
                            if (text != null && text.endsWith("p")) {
                                if (text.substring(0, text.length - 1)
                                        .isInteger()
                                ) itemTrack.orderIndex =
                                    -text.substring(0, text.length - 1).toInt() else itemTrack.orderIndex =
                                    -1
                            } else itemTrack.orderIndex = -1
                        }
                        // When a track's text equals the previous entry's, it replaces that entry,
                        // so two adjacent 720p streams leave only the later one. Non-adjacent
                        // duplicates are kept.
                        if (mItemTracks!!.size > 0 && mItemTracks!![mItemTracks!!.size - 1].text == itemTrack.text) {
                            mItemTracks!!.removeAt((mItemTracks!!.size - 1))
                        }
                        mItemTracks!!.add(itemTrack)
                        // && binds tighter than ||: the first default-flagged track is taken only
                        // while nothing is chosen, but a match with the stored text always
                        // overrides it.
                        if (mSelectPosition == -1 && (trackGroup.getFormat(j).selectionFlags and C.SELECTION_FLAG_DEFAULT) != 0 || text == selected) {
                            mSelectPosition = mItemTracks!!.size - 1
                        }
                    }
                }
            }
            // Remembers the selected text before sorting, because sorting moves positions. With no
            // selection it falls back to the auto or off label.
            var selectStr: String? = null
            if (mSelectPosition >= 0) {
                selectStr = mItemTracks!![mSelectPosition].text
            } else {
                selectStr =
                    BaseAppInit.getString(if (rendererIndex == 0) R.string.auto else R.string.off)
            }
            mItemTracks!!.sortWith { track: ItemTrack, t1: ItemTrack -> track.orderIndex - t1.orderIndex }
            // Maps the remembered text back to a position; the first matching entry wins.
            for (w in mItemTracks!!.indices) {
                if (mItemTracks!![w].text == selectStr) {
                    mSelectPosition = w
                    break
                }
            }
            // Reports the current selection without persisting it as a user choice.
            callbackSelect(false)
        }
        // Also runs when no mapped info exists yet, redrawing with whatever list was held before.
        notifyDataSetChanged()
    }

    private fun getLanguageFromMap(
        stringStringHashMap: HashMap<String, String>,
        sourceLanguage: String?
    ): String {
        var sl = sourceLanguage!!
        // Keeps only the text before the first full-width or ASCII comma, so "en,fr" becomes "en".
        sl = sl.split("，".toRegex()).toTypedArray()[0]
        sl = sl.split(",".toRegex()).toTypedArray()[0]
        // Audio keys get a prefix, so "en" looks up "AUDIO_EN". If the map has no non-empty value,
        // the comma-cut code is returned as given.
        val key = if (rendererIndex == 1) {
            ("AUDIO_$sl").uppercase(Locale.getDefault()).trim { it <= ' ' }
        } else {
            sl.uppercase(Locale.getDefault()).trim { it <= ' ' }
        }
        val rstSl = stringStringHashMap[key]
        if (!TextUtils.isEmpty(rstSl)) {
            sl = rstSl!!
        }
        return sl
    }

    inner class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTextView: TextView

        var mTickImg: ImageView

        init {
            mTextView = itemView.findViewById(R.id.tv_track_item)
            mTickImg = itemView.findViewById(R.id.iv_track_tick)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TrackViewHolder {
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
        return TrackViewHolder(itemView)
    }

    override fun onBindViewHolder(trackViewHolder: TrackViewHolder, i: Int) {
        val itemTrack = mItemTracks!![i]
        trackViewHolder.mTextView.text = itemTrack.text
        updateUI(trackViewHolder, i)
        if (mTrackViewCallback != null) {
            // The listener captures this bound position; a click selects it, persists it through
            // callbackSelect(true) and rebinds every row.
            trackViewHolder.mTextView.setOnClickListener {
                mSelectPosition = i
                callbackSelect(true)
                notifyDataSetChanged()
            }
        }
    }

    private fun callbackSelect(needStore: Boolean) {
        if (mItemTracks!!.size > 0) {
            // Clamping to 0 reports the first entry when nothing is selected, matching the row
            // updateUI highlights.
            val track = mItemTracks!![max(0, mSelectPosition)]
            val trackText = track.text
            val trackLanguage = track.trackLanguage
            // The cast key is written on every rebuild and click with non-empty text, but the
            // TRACK_SELECT key only on clicks.
            if (!TextUtils.isEmpty(trackText)) {
                setCastTrack(rendererIndex, trackText)
                if (needStore) {
                    storeTrackSelect(rendererIndex, trackText)
                }
            }

            // Select track callback
            mTrackViewCallback!!.onTrackClick(
                mTrackGroups,
                trackText,
                rendererIndex,
                track.pair!!.first,
                track.pair!!.second
            )
            mTrackViewCallback!!.onTrackSelect(
                rendererIndex,
                mItemTracks!!.size,
                max(0, mSelectPosition)
            )
        }
    }

    protected val layout: Int
        get() = R.layout.player_item_track_view

    private fun updateUI(trackViewHolder: TrackViewHolder, i: Int) {
        // Highlights the selected row, or row 0 when nothing is selected.
        if (mSelectPosition == -1 && i == 0 || i == mSelectPosition) {
            trackViewHolder.mTextView.setTextColor(
                trackViewHolder.mTextView.resources.getColor(
                    com.google.android.exoplayer2.ui.R.color.exo_white
                )
            )
            trackViewHolder.mTickImg.visibility = View.VISIBLE
            // The suffix is added only to the auto row. onBindViewHolder resets the text on each
            // bind, so the suffix does not pile up.
            if (mCurrentHeight > 0 && BaseAppInit.getString(R.string.auto) == trackViewHolder.mTextView.text) {
                trackViewHolder.mTextView.text =
                    trackViewHolder.mTextView.text.toString() + "(" + mCurrentHeight + "p)"
            }
        } else {
            trackViewHolder.mTextView.setTextColor(
                trackViewHolder.mTextView.resources.getColor(R.color.colorGray2)
            )
            trackViewHolder.mTickImg.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return if (mItemTracks == null) {
            0
        } else mItemTracks!!.size
    }

    private fun setCastTrack(rendererIndex: Int, name: String?) {
        // Key is CAST_TRACK plus the renderer index, e.g. "cast_track1".
        MmkvUtil.encode(
            CAST_TRACK + rendererIndex,
            name
        )
    }

    private fun storeTrackSelect(rendererIndex: Int, name: String?) {
        MmkvUtil.encode(TRACK_SELECT + rendererIndex, name)
    }

    private fun getTrackSelect(rendererIndex: Int): String {
        // Reads the key "track select" plus the renderer index, e.g. "track select0".
        return MmkvUtil.decodeString(TRACK_SELECT + rendererIndex).exceptNull()
    }

    /**
     * onTrackClick gets group and track indices from the entry's pair, INDEX_UNSET for auto and
     * off. onTrackSelect gets the entry count and the clamped position.
     */
    interface TrackViewCallback {
        fun onTrackClick(
            trackGroupArray: TrackGroupArray?,
            select: String?,
            rendererIndex: Int,
            groupIndex: Int,
            trackIndex: Int
        )

        fun onTrackSelect(rendererIndex: Int, totalTracks: Int, trackIndex: Int)
    }
}
