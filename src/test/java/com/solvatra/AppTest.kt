package com.solvatra

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.drarevik.module_base.utils.MmkvUtil
import com.drarevik.module_mola_api.config.ConfigRepository
import com.drarevik.module_mola_api.constant.ConstantRepository
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.google.firebase.FirebaseApp
import com.solvatra.activity.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.time.Duration

/**
 * Base of the tests that run the app against the replacement server: one server per test JVM, started before the
 * app's HTTP client is first built, and the app's stored and in-memory state cleared (logged out) before each test, as in a new process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: ApiServer = ApiServer.start(0).also { System.setProperty("solvatra.api.url", it.url()) }
    }

    /** Clears what a fresh install would not hold: the version that MyApplication.onCreate saved stays. */
    @Before
    fun clearStoredState() {
        val version = Triple(ConstantRepository.getVersionName(), ConstantRepository.getVersionCode().toInt(), ConstantRepository.getPackageId())
        MMKV.defaultMMKV()?.clearAll()
        MmkvUtil.clearAll()
        ConstantRepository.saveVersion(version.first, version.second, version.third)
        ProfileRepository.setProfile(null)
        ConfigRepository.setMpsPartnerId(null)
    }

    /** A device starts the manifest's providers with the app (androidx.startup: ProcessLifecycleOwner); Robolectric doesn't. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** The host keeps static state between tests: the next test's application initialises Firebase anew. */
    @After
    fun clearFirebase() {
        FirebaseApp.clearInstancesForTest()
    }

    /** Logs [email] in as the app does after a pairing code is claimed on the user's phone. */
    fun loginAs(email: String) {
        val repository = ProfileRepository()
        runBlocking {
            val code = repository.getActivationCode("public").activationCode
            server.claimCode(code, email)
            repository.checkActivationCode(code)
        }
    }

    /** Opens MainActivity and its side bar's Profile entry (the last one) as a user clicks it, past the lazy loads. */
    fun openProfileTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<ViewGroup>(R.id.fl_last_item).childCount > 0 }
        main.findViewById<ViewGroup>(R.id.fl_last_item).findViewById<View>(R.id.icon_item).performClick()
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        return main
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
