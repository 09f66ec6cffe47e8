/*
 * Keeps a debug switch in MmkvUtil: it is read when the companion initialises and written back on
 * every assignment.
 */
package com.drarevik.module_base.config

import com.drarevik.module_base.utils.MmkvUtil

class DebugConfig {

    companion object {
        private const val FORCE_DEBUG_KEY = "FORCE_DEBUG_KEY"
        /**
         * A missing or non-Boolean stored value falls back to false.
         */
        var forceDebug: Boolean = MmkvUtil.decode(FORCE_DEBUG_KEY, false) as? Boolean ?: false
            set(value) {
                field = value
                MmkvUtil.encode(FORCE_DEBUG_KEY, value)
            }
        val isDebug: Boolean
            get() = forceDebug
        @JvmName("isDebugFun")
        fun isDebug(): Boolean = isDebug
    }
}
