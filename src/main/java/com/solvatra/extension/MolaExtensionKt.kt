/*
 * Null-default helpers for numbers and booleans, a two-value null guard, a Long-to-Int sentinel
 * conversion, and in-app locale switching. applyLocale compares only the language of the
 * configuration's first locale and changes nothing when the languages match.
 */
package com.solvatra.extension

import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.util.Locale

/**
 * Int为null使用默认转0
 */
fun Int?.orZero(): Int {
    return this ?: 0
}

/**
 * Number为null使用默认转0
 */
fun Number?.orZero(): Number {
    // A null Number yields the Int 0 boxed as Number, not a zero of the receiver's own numeric
    // type.
    return this ?: 0
}

/**
 * Long为null使用默认转0
 */
fun Long?.orZero(): Long {
    return this ?: 0L
}

/**
 * Double为null使用默认转0
 */
fun Double?.orZero(): Double {
    return this ?: 0.0
}

/**
 * Float为null使用默认转0
 */
fun Float?.orZero(): Float {
    return this ?: 0f
}

/**
 * <p>Boolean为null使用默认转False</p>
 */
fun Boolean?.orFalse(): Boolean {
    return this ?: false
}


/**
 * 应用内语言切换
 */
fun Context.applyLocale(locale: Locale): Context {
    val resources: Resources = resources
    val configuration = resources.configuration
    val displayLanguage =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0].language else configuration.locale.language

    // Only the language is compared, so switching from en-US to en-GB changes nothing because both
    // have the language "en".
    if (displayLanguage != locale.language) {
        // Locale.setDefault changes the process-wide default used for formatting, not only this
        // context.
        Locale.setDefault(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and above, the new locale lives only in the returned context, so the caller
            // must use that return value.
            return createConfigurationContext(configuration)
        } else {
            // Below N, the resources are updated in place, so the receiver itself is returned.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    return this
}

/**
 * 两个值都不为空时执行
 */
inline fun <T1 : Any, T2 : Any> ifBothNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    if (value1 != null && value2 != null) bothNotNull(value1, value2)
}

/**
 * 获取Long值的Int值，如果Long值为空或者转为Int后为0，返回-1
 */
fun Long?.ifNullOrZero(): Int {
    // toInt keeps only the low 32 bits. For example, 4294967296L becomes 0 and so gives -1, 5L
    // gives 5, and null gives -1.
    val value = if(this != null && this.toInt() == 0) {
        true
    } else {
        false
    }
    return if(!value && this != null) {
        this.toInt()
    } else {
        -1
    }
}
