/*
 * Shows short or long toasts with text or a string resource through one Toast kept in the
 * companion, built from the application object in BaseAppInit on first use and then given new text
 * and duration on later calls. hideToast cancels that toast but keeps the reference, so later
 * calls reuse it instead of creating a new one.
 */
package com.drarevik.module_base.utils

import android.widget.Toast
import com.drarevik.module_base.base.BaseAppInit

/**提示吐丝工具类
 */
@Suppress("JavaClassName")
class ToastUtils private constructor() {
    companion object {
        /**
         * One shared Toast is reused, so new calls replace the text instead of queueing. Its
         * duration is set again by each call.
         */
        private var toast: Toast? = null

        /**短时显示吐司
         *
         */
        fun showShort(sequence: CharSequence?) {
            // Only the first call creates the Toast; later calls swap in the new text, so the text
            // given to makeText is used just once.
            if (toast == null) toast =
                Toast.makeText(BaseAppInit.mApplication, sequence, Toast.LENGTH_SHORT)
            else toast?.setText(sequence)
            toast?.duration = Toast.LENGTH_SHORT
            toast?.show()
        }

        /**短时显示吐司
         *
         */
        fun showShort(message: Int) {
            if (toast == null) toast =
                Toast.makeText(BaseAppInit.mApplication, message, Toast.LENGTH_SHORT)
            else toast?.setText(message)
            toast?.duration = Toast.LENGTH_SHORT
            toast?.show()
        }

        /**长时显示吐司
         *
         */
        fun showLong(message: CharSequence?) {
            if (toast == null) toast =
                Toast.makeText(BaseAppInit.mApplication, message, Toast.LENGTH_LONG)
            else toast?.setText(message)
            toast?.duration = Toast.LENGTH_LONG
            toast?.show()
        }

        /**长时显示吐司
         *
         */
        fun showLong(message: Int) {
            if (toast == null) toast =
                Toast.makeText(BaseAppInit.mApplication, message, Toast.LENGTH_LONG)
            else toast?.setText(message)
            toast?.duration = Toast.LENGTH_LONG
            toast?.show()
        }

        /**隐藏吐司，避免一直显示
         *
         */
        fun hideToast() {
            toast?.cancel()
        }
    }

    /**
     * Throwing here means no instance can be made; all use goes through the companion.
     */
    init {
        throw UnsupportedOperationException("cannot be instantiated")
    }


}
