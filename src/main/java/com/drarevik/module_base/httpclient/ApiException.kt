/*
 * Wraps a request failure as an exception with a numeric code and a message, which is also passed
 * to Exception as its message. The constructor is private, so instances come only from the
 * companion's factory methods, and ErrorCode gathers the codes they use.
 */
package com.drarevik.module_base.httpclient

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.ext.DataExt.exceptNull

/**
 *
 * net error or exception
 */

class ApiException private constructor(
    var errCode: Int,
    var errMsg: String
) : Exception(errMsg) {

    object ErrorCode {
        val CANCEL = 9527
        val UNKNOWN = 9528
        val PARSE_ERROR = 9529
        val NETWORK_ERROR = 9530
        val SSL_ERROR = 9531
        val TIMEOUT_ERROR = 9532
        val NO_DATA_ERROR = 9533
        val NO_AUTH_TOKEN = 401
    }


    override fun toString(): String {
        return "ErrorCode:[$errCode], ErrorMessage = [$errMsg]."
    }

    /**
     * True only for exceptions built with the CANCEL code, such as those from
     * buildCancelException.
     */
    fun isCancel() = errCode == ErrorCode.CANCEL

    companion object {
        fun buildException(errCode: Int, errMsg: String): ApiException {
            return ApiException(errCode, errMsg.exceptNull())
        }

        fun buildException(errCode: Int, err: Throwable?): ApiException {
            return ApiException(errCode, err?.message.exceptNull())
        }

        /**
         * The message is the platform's cancel string, so BaseAppInit.mApplication must be set
         * before this is called.
         */
        fun buildCancelException(): ApiException {
            return buildException(
                ErrorCode.CANCEL,
                BaseAppInit.mApplication.getString(android.R.string.cancel)
            )
        }
    }
}
