package com.solvatra

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * Base of the tests that run the app against the replacement server: one server per test JVM, started before the
 * app's HTTP client is first built, and the app's stored state cleared before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: ApiServer = ApiServer.start(0).also { System.setProperty("solvatra.api.url", it.url()) }
    }

    @Before
    fun clearStoredState() {
        MMKV.defaultMMKV()?.clearAll()
    }

    /** The host keeps static state between tests: the next test's application initialises Firebase anew. */
    @After
    fun clearFirebase() {
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the main looper until [done] holds, while the app's network calls finish on their own threads. */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting")
            Thread.sleep(20)
        }
    }
}
