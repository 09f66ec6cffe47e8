/*
 * Checks the error code and message ExceptionUtil.getHttpExceptionMessage returns for HTTP error
 * bodies (JSON or plain text), a refused connection and a read timeout. The last two are made
 * against local sockets, not the test server.
 */
package com.drarevik.module_base.utils

import com.drarevik.module_base.httpclient.ApiException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import com.solvatra.AppTest
import retrofit2.HttpException
import retrofit2.Response
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

class ExceptionUtilTest : AppTest() {

    /**
     * Wraps a Retrofit error response, with the given status and a JSON-typed body, as a failed
     * call would throw it.
     */
    private fun httpError(status: Int, body: String) = HttpException(
        Response.error<Any>(status, ResponseBody.create(MediaType.parse("application/json"), body))
    )

    @Test
    fun errorBodyGivesItsCodeAndMessageInEitherShape() {
        val withMsg = ExceptionUtil.getHttpExceptionMessage(httpError(400, """{"code":4001,"msg":"PIN is wrong"}"""))
        assertEquals(4001, withMsg.errCode)
        assertEquals("PIN is wrong", withMsg.errMsg)

        val withMessage = ExceptionUtil.getHttpExceptionMessage(httpError(404, """{"code":4040,"message":"Not found"}"""))
        assertEquals(4040, withMessage.errCode)
        assertEquals("Not found", withMessage.errMsg)

        // A body that is not JSON gives the HTTP status as the code and the raw body as the
        // message.
        val plain = ExceptionUtil.getHttpExceptionMessage(httpError(503, "down"))
        assertEquals(503, plain.errCode)
        assertEquals("down", plain.errMsg)
    }

    @Test
    fun refusedConnectionAndTimeoutHaveTheirOwnCodes() {
        // Port 0 picks a free port, and closing the socket at once leaves nothing listening there
        // for the call below.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = runCatching {
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:$closedPort/").build()).execute()
        }.exceptionOrNull()
        assertEquals(ApiException.ErrorCode.NETWORK_ERROR, ExceptionUtil.getHttpExceptionMessage(refused).errCode)

        // This socket stays open but never answers, so the read waits until the 200 ms timeout.
        ServerSocket(0).use { silent ->
            val timedOut = runCatching {
                OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build()
                    .newCall(Request.Builder().url("http://127.0.0.1:${silent.localPort}/").build()).execute()
            }.exceptionOrNull()
            // The exact class is checked first, so the next assertion is known to see a read
            // timeout.
            assertEquals(SocketTimeoutException::class.java, timedOut!!.javaClass)
            assertEquals(ApiException.ErrorCode.TIMEOUT_ERROR, ExceptionUtil.getHttpExceptionMessage(timedOut).errCode)
        }
    }
}
