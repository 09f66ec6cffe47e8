/*
 * Turns a Throwable from a network call into an ApiException with an error code. Each exception
 * type is sorted into cancel, parse, network, SSL, timeout or unknown. HttpException is handed to
 * parseHttpErrorResponseBean, which reads the server's error body to get a code and message.
 */
package com.drarevik.module_base.utils

import android.net.ParseException

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.drarevik.module_base.httpclient.ApiException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLException

import okhttp3.ResponseBody

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

object ExceptionUtil {

    fun getHttpExceptionMessage(e: Throwable?): ApiException {
        if (e != null) {
            // The first matching branch wins, so a subtype listed here is never handled by a later
            // branch.
            if (e is CancellationException) {
                return ApiException.buildCancelException()
            } else if (e is HttpException) {
                return parseHttpErrorResponseBean(e)
            } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException || e is MalformedJsonException
            ) {
                return ApiException.buildException(
                    ApiException.ErrorCode.PARSE_ERROR,
                    e
                )
            } else if (e is ConnectException) {
                return ApiException.buildException(
                    ApiException.ErrorCode.NETWORK_ERROR,
                    e
                )
            } else if (e is SSLException) {
                return ApiException.buildException(
                    ApiException.ErrorCode.SSL_ERROR,
                    e
                )
            } else if (e is ConnectTimeoutException) {
                return ApiException.buildException(
                    ApiException.ErrorCode.TIMEOUT_ERROR,
                    e
                )
            } else if (e is SocketTimeoutException) {
                return ApiException.buildException(
                    ApiException.ErrorCode.TIMEOUT_ERROR,
                    e
                )
            } else if (e is UnknownHostException) {
                return ApiException.buildException(
                    ApiException.ErrorCode.NETWORK_ERROR,
                    e
                )
            } else if (e is ApiException) {
                // An ApiException is passed through as is.
                return e
            } else {
                return ApiException.buildException(
                    ApiException.ErrorCode.UNKNOWN,
                    e
                )
            }
        } else {
            // A null input gives UNKNOWN with a null cause.
            return ApiException.buildException(
                ApiException.ErrorCode.UNKNOWN,
                e
            )
        }
    }
    fun parseHttpErrorResponseBean(e: Throwable?): ApiException {
        val gson = Gson()
        // The input must be an HttpException; any other type fails here with ClassCastException.
        val httpException = e as HttpException
        var code: Int =
            httpException.response()?.code() ?: ApiException.ErrorCode.NETWORK_ERROR
        val response: ResponseBody? = httpException.response()?.errorBody()
        // The body is read a single time and the text is reused by both parse attempts below.
        val errBodyStr: String? = response?.string()
        try {
            // First try: a body with code and msg. Example: HTTP 400 with
            // {"code":1001,"msg":"bad"} gives (1001, "bad").
            val bean = gson.fromJson<ErrorMsgResponseBean>(
                errBodyStr,
                ErrorMsgResponseBean::class.java
            )
            if (!bean.msg.isNullOrEmpty()) {
                code = bean.code ?: code
                return ApiException.buildException(code, bean.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Second try: a body with a "message" field. Example: HTTP 400 with {"message":"x"}
            // and no code gives (400, "x").
            val bean = gson.fromJson<ErrorMessageResponseBean>(
                errBodyStr,
                ErrorMessageResponseBean::class.java
            )
            if (!bean.message.isNullOrEmpty()) {
                code = bean.code ?: code
                return ApiException.buildException(code, bean.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Last resort: the raw body text, or "" when there is no body.
        return ApiException.buildException(code, errBodyStr ?: "")
    }

    /**
     * The extension compiles to the same JVM signature as the member above, so it needs its own
     * JVM name.
     */
    @JvmName("parseHttpErrorResponseBeanOf")
    fun Throwable?.parseHttpErrorResponseBean(): ApiException = parseHttpErrorResponseBean(this)
}
