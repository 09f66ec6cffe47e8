/*
 * Resolves translated strings by resource entry name, checking an in-memory map first and a
 * database lookup second. It also installs an MResource into a context, so text loaded through
 * that context's Resources goes through the same lookup. The map is a ConcurrentHashMap shared
 * across threads, and LanguageSourceMapper reads through this object for both MResource and
 * MFactory.
 */
package com.drarevik.module_base.languagesource

import android.content.Context
import com.drarevik.module_db.DbUtil
import java.util.concurrent.ConcurrentHashMap

object LanguageSourceModel {
    val sLanguageTranslationMap = ConcurrentHashMap<String, String>()

    fun getLanguageTranslationString(resourceName:String):String?{
        var result: String? = null
        if (sLanguageTranslationMap.isNotEmpty()) {
            result = sLanguageTranslationMap.get(resourceName)
        }
        // An empty string counts as missing, so an empty map entry still falls through to the
        // first row of DbUtil.queryTranslationsByKey.
        if(result.isNullOrEmpty()){
            val list = DbUtil.queryTranslationsByKey(resourceName)
            val translation = list.firstOrNull()
            if (translation != null) {
                result = translation.value
            }
        }
        return result
    }

    // Replaces the ContextImpl's Resources with an MResource through reflection.
    fun createActivityResourceProxy(contextImp: Context) {
        try {
            val contextImplClass = Class.forName("android.app.ContextImpl")
            val resourcesField = contextImplClass.getDeclaredField("mResources")
            resourcesField.isAccessible = true
            val activityResources = contextImp.getResources()
            val myResources = MResource(
                contextImp.getAssets(),
                activityResources.getDisplayMetrics(),
                activityResources.getConfiguration()
            )
            resourcesField.set(contextImp, myResources)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
