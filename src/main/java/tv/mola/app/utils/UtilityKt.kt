/*
 * Declares Activity.getInstantReferrer, reachable from Java through UtilityKt, returning a fixed
 * value.
 */
@file:JvmName("UtilityKt")

package tv.mola.app.utils

import android.app.Activity

fun Activity.getInstantReferrer(): String {
    return ""
}
