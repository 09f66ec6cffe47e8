package com.drarevik.module_base.languagesource

import kotlin.jvm.JvmStatic

object LanguageSourceMapper {
    @JvmStatic
    fun getTextById(resourceName:String?): CharSequence? {
        val data: String? = LanguageSourceModel.getLanguageTranslationString(resourceName!!)
        if (!data.isNullOrEmpty()) {
            // Unescapes stored text, e.g. it\'s becomes it's, \n becomes a newline and &#160;
            // becomes a plain space; an empty result returns null.
            return data.replace("\\\'", "\'").replace("\\\"", "\"")
                .replace("\\n", "\n")
                .replace("&#160;", " ")
        }
        return null
    }
}
