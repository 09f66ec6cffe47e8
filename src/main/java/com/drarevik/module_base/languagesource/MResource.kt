/*
 * A Resources subclass whose getText checks the translation lookup before the packaged strings;
 * LanguageSourceModel.createActivityResourceProxy installs it into a context.
 */
package com.drarevik.module_base.languagesource

import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.util.DisplayMetrics

class MResource(assets: AssetManager?, metrics: DisplayMetrics?, config: Configuration?) : Resources(assets, metrics, config){

    init {
        update()
    }

    private fun update() {
    }

    override fun updateConfiguration(config: Configuration, metrics: DisplayMetrics) {
        super.updateConfiguration(config, metrics)
        update()
    }

    // Returns the translated text when one exists, otherwise the packaged resource text.
    @Throws(Resources.NotFoundException::class)
    override fun getText(resId: Int): CharSequence {
        val resourceEntryName = getResourceEntryName(resId)
        getResourceTypeName(resId)
        val textById = LanguageSourceMapper.getTextById(resourceEntryName)
        // The lookup goes by entry name, so every configuration variant of the same string shares
        // one translation; a null or empty lookup falls back to super.getText.
        if (!TextUtils.isEmpty(textById)) {
            return textById!!
        }
        return super.getText(resId)
    }

}
