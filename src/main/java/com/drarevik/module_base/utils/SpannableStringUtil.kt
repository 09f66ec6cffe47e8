/*
 * Builds styled text for a TextView in which chosen phrases are colored and can be tapped. Callers
 * collect phrase, color resource and optional callback entries in a HighLineBuilder, then pass it
 * with the full text to buildSpannableString, which sets the spans and installs link handling on
 * the view.
 */
package com.drarevik.module_base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import java.util.Locale

@Suppress("JavaClassName")
object SpannableStringUtil {

    //给带颜色的字体加点击事件，回调可以为null
    fun buildSpannableString(textView: TextView, text: String, stringUtilBuilder: HighLineBuilder) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        // Both the text and each phrase are lowercased so matching ignores case: for text "Read
        // Terms" and phrase "terms", indexOf gives 5 and the spans cover 5 to 10.
        val mText = text.lowercase(Locale.getDefault())
        stringUtilBuilder.spannableStringBeanList.forEach { spannableStringBean ->
            val endedString = spannableStringBean.text.lowercase(Locale.getDefault())
            val startIndex = mText.indexOf(endedString)
            // Only the first match of each phrase gets spans; a phrase that is not found is
            // skipped without error.
            if (startIndex == -1) return@forEach
            val endIndex: Int = startIndex + endedString.length
            val color: Int = textView.resources.getColor(spannableStringBean.colorRes)
            val foregroundColorSpan = ForegroundColorSpan(color)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    spannableStringBean.spannableStringClickCallback?.onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Underline is turned off, so the ForegroundColorSpan alone marks the phrase.
                    ds.isUnderlineText = false

                }
            }
            spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.highlightColor = android.graphics.Color.TRANSPARENT
        // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent highlight
        // keeps a pressed phrase from getting a background tint.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStringBuilder
    }

    class HighLineBuilder() {
        val spannableStringBeanList: MutableList<SpannableStringBean> = mutableListOf()

        //添加高亮文字
        fun add(text: String, @ColorRes colorRes: Int, clickCallback: HighLineClickCallback? = null): HighLineBuilder {
            spannableStringBeanList.add(SpannableStringBean(text, colorRes).apply {
                this.spannableStringClickCallback = clickCallback
            })
            // Returns itself so add calls can be chained; entries keep the order they were added
            // in.
            return this
        }

    }

    class SpannableStringBean(
        val text: String,
        @ColorRes
        val colorRes: Int
    ) {
        //点击回调
        var spannableStringClickCallback: HighLineClickCallback? = null
    }

    interface HighLineClickCallback {
        fun onClick()
    }
}
