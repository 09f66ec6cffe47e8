/*
 * Serializable track entry pairing an optional integer pair and an order index with text and
 * language, which change only together through setText.
 */
package com.drarevik.biz_player.bean

import android.util.Pair
import java.io.Serializable

class ItemTrack : Serializable {

    var pair: Pair<Int, Int>? = null
    var text: String? = null
        private set
    var trackLanguage: String? = null
        private set
    var orderIndex = 0

    fun setText(text: String?, trackLanguage: String?) {
        this.text = text
        this.trackLanguage = trackLanguage
    }

}
