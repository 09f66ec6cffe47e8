package com.solvatra.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tests of the Profile section's tabs: a logged-in MainActivity opened on one tab. */
abstract class ProfileTabTest : AppTest() {

    fun idle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** waitUntil that also moves the main looper's clock on, so the app's delayed posts (lazy loads, clicks) run. */
    fun await(timeoutMs: Long = 15000, done: () -> Boolean) = waitUntil(timeoutMs) { idle(100); done() }

    /** Runs one of the app's repository calls as the logged-in user (test set-up and server checks). */
    fun <T> api(call: suspend () -> T): T {
        var r: Result<T>? = null
        MainScope().launch { r = runCatching { call() } }
        await { r != null }
        return r!!.getOrThrow()
    }

    /** Logs out after each test (runs after the subclasses' own clean-up, which may still need the login). */
    @After
    fun logOut() {
        ProfileRepository.setProfile(null)
    }

    /** Opens the Profile section (AppTest.openProfileTab) and clicks its tab [title]. */
    fun openTab(title: Int): MainActivity {
        val main = openProfileTab()
        var tab: View? = null
        await { tab = viewWithText(main.window.decorView, main.getString(title)); tab != null }
        clickUp(tab!!)
        idle()
        return main
    }

    inline fun <reified T : Fragment> fragment(a: FragmentActivity): T? =
        a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<T>().firstOrNull()

    fun viewWithText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text) }
        else -> null
    }

    fun clickUp(v: View) {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        c!!.performClick()
    }
}
