/*
 * Intercepts layout inflation for a fixed set of tags and builds those views itself, so string
 * resource references in their XML attributes are replaced by translated text from
 * LanguageSourceMapper. Both Factory2 entry points lead into checkTextView, which scans the
 * attributes, turns each @id reference into its resource entry name and looks that name up. A view
 * is created only when at least one lookup gives non-empty text. Otherwise null is returned and
 * LayoutInflater falls back to its own view creation, keeping the packaged strings.
 */
package com.drarevik.module_base.languagesource

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.drarevik.module_ui.button.MolaButtonView
import com.drarevik.module_ui.loading.LoadingView

class MFactory : LayoutInflater.Factory2 {
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // The parent is ignored; only the tag name and the attributes decide the result.
        return checkTextView(name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return checkTextView(name, context, attrs)
    }

    // Creates the view with translated texts when a referenced string resource has a translation.
    private fun checkTextView(name: String, context: Context, attrs: AttributeSet): View? {
        val resources = context.resources
        // Only bare tag names match here, so a layout that writes a fully qualified class name for
        // these widgets is left to the default inflater.
        if ("TextView" == name || "Button" == name) {
            for (i in 0 until attrs.attributeCount) {
                val attributeName = attrs.getAttributeName(i)
                val attributeValue = attrs.getAttributeValue(i)
                // In a compiled layout a resource reference reads as @ followed by the decimal id,
                // e.g. @2131755123 gives id 2131755123, and that id's entry name is the
                // translation key.
                if ("text" == attributeName && attributeValue.startsWith("@")) {
                    val id = attributeValue.substring(1).toInt()
                    val textById = LanguageSourceMapper.getTextById(resources.getResourceEntryName(id))
                    if (!TextUtils.isEmpty(textById)) {
                        var view: TextView? = null
                        if ("TextView" == name) {
                            // Constructing with attrs applies every other XML attribute, including
                            // the packaged text, which the next assignment then overrides.
                            view = AppCompatTextView(context, attrs)
                        } else {
                            view = AppCompatButton(context, attrs)
                        }
                        view.text = textById
                        // Returns on the first translated text attribute; the loop goes on only
                        // while lookups come back empty.
                        return view
                    }
                }
            }
        } else if ("EditText" == name) {
            // Created lazily so that hint and text share one view, and the layout keeps its
            // default inflation when neither is translated.
            var editText: AppCompatEditText? = null
            for (i in 0 until attrs.attributeCount) {
                val attributeName = attrs.getAttributeName(i)
                val attributeValue = attrs.getAttributeValue(i)
                if("hint" == attributeName && attributeValue.startsWith("@")){
                    val id = attributeValue.substring(1).toInt()
                    val textById = LanguageSourceMapper.getTextById(resources.getResourceEntryName(id))
                    if (!TextUtils.isEmpty(textById)) {
                        if (editText == null) {
                            editText = AppCompatEditText(context, attrs)
                        }
                        editText.hint = textById
                    }
                }
                if ("text" == attributeName && attributeValue.startsWith("@")) {
                    val id = attributeValue.substring(1).toInt()
                    val textById = LanguageSourceMapper.getTextById(resources.getResourceEntryName(id))
                    if (!TextUtils.isEmpty(textById)) {
                        if (editText == null) {
                            editText = AppCompatEditText(context, attrs)
                        }
                        editText.setText(textById)
                    }
                }
            }
            return editText
        }else if("com.drarevik.module_ui.button.MolaButtonView" == name){
            // Same lazy pattern for the custom button; mola_text_button is the only attribute
            // translated.
            var resultView : MolaButtonView? = null
            for (i in 0 until attrs.attributeCount) {
                val attributeName = attrs.getAttributeName(i)
                val attributeValue = attrs.getAttributeValue(i)
                if("mola_text_button" == attributeName && attributeValue.startsWith("@")){
                    val id = attributeValue.substring(1).toInt()
                    val textById = LanguageSourceMapper.getTextById(resources.getResourceEntryName(id))
                    if (!TextUtils.isEmpty(textById)) {
                        if (resultView == null) {
                            resultView = MolaButtonView(context, attrs)
                        }
                        resultView.setText(textById.toString())
                    }
                }

            }
            return resultView
        }else if("com.drarevik.module_ui.loading.LoadingView" == name){
            // Title, description and button text each create the view on first need, so one, two
            // or all three may be translated on the same instance.
            var resultView : LoadingView? = null
            for (i in 0 until attrs.attributeCount) {
                val attributeName = attrs.getAttributeName(i)
                val attributeValue = attrs.getAttributeValue(i)
                if("view_loading_title" == attributeName && attributeValue.startsWith("@")){
                    val id = attributeValue.substring(1).toInt()
                    val textById = LanguageSourceMapper.getTextById(resources.getResourceEntryName(id))
                    if (!TextUtils.isEmpty(textById)) {
                        if (resultView == null) {
                            resultView = LoadingView(context, attrs)
                        }
                        resultView.setTitle(textById.toString())
                    }
                }
                if("view_loading_description" == attributeName && attributeValue.startsWith("@")){
                    val id = attributeValue.substring(1).toInt()
                    val textById = LanguageSourceMapper.getTextById(resources.getResourceEntryName(id))
                    if (!TextUtils.isEmpty(textById)) {
                        if (resultView == null) {
                            resultView = LoadingView(context, attrs)
                        }
                        resultView.setMessage(textById.toString())
                    }
                }
                if("view_loading_button_text" == attributeName && attributeValue.startsWith("@")){
                    val id = attributeValue.substring(1).toInt()
                    val textById = LanguageSourceMapper.getTextById(resources.getResourceEntryName(id))
                    if (!TextUtils.isEmpty(textById)) {
                        if (resultView == null) {
                            resultView = LoadingView(context, attrs)
                        }
                        resultView.setTextButton(textById.toString())
                    }
                }
            }
            return resultView
        }
        // Any other tag returns null and is inflated normally.
        return null
    }
}
