package com.solvatra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_mola_api.layout.LayoutItemDataWrap
import com.solvatra.activity.SplashActivity
import com.solvatra.adapter.home.HomeLayoutAdapter
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`; its name matches
 * no surefire test pattern, so `mvn test` skips it). It starts the replacement server (AppTest), then runs the app under
 * Robolectric on a 1080p TV as a TV would: the manifest's launcher intent starts the Application and SplashActivity, the
 * logo video ends as on a device, and the screen the splash opens follows (MainActivity, or UpdaterActivity when the
 * server asks for an update). It prints the side-bar entries and the home rows with their items and saves a PNG of
 * each screen reached under the build folder (target/).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartApp : AppTest() {

    private val outDir: File = File(javaClass.classLoader!!.getResource("robolectric.properties")!!.toURI()).parentFile.parentFile

    @Test
    fun start() {
        println("Replacement server: ${server.url()}")
        val app = RuntimeEnvironment.getApplication()
        // The TV's user allows the phone-state permission that the splash asks for on first start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val launch = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        println("Launcher intent: $launch")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        screenshot(splash, "1-splash")
        // The logo video plays to its end.
        shadowOf(splash.findViewById<VideoView>(R.id.iv_logo)).onCompletionListener.onCompletion(null)
        var next: Intent? = null
        waitUntil(30000) { next = shadowOf(splash).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<out Activity>
        println("Splash opened ${screen.simpleName}")
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        if (activity.findViewById<View>(R.id.side_bar) == null) {
            screenshot(activity, "2-${screen.simpleName}")
            return
        }
        waitUntil(30000) { texts(activity.findViewById(R.id.side_bar)).isNotEmpty() }
        println("Side bar: " + texts(activity.findViewById(R.id.side_bar)).joinToString(" | "))
        val rows = waitForHomeRows(activity)
        println("Home tabs: " + texts(activity.findViewById(R.id.qmv_menu)).joinToString(" | "))
        println("Home rows:")
        rows.forEachIndexed { index, row -> println("  ${index + 1}. ${describe(row)}") }
        screenshot(activity, "2-${screen.simpleName}")
    }

    /** The rows of the home list once they stop changing (rails load one after another). */
    private fun waitForHomeRows(main: Activity): List<LayoutItemDataWrap> {
        var rows: List<LayoutItemDataWrap> = emptyList()
        var stableSince = System.currentTimeMillis()
        waitUntil(30000) {
            val adapter = main.findViewById<RecyclerView>(R.id.rv_home)?.adapter as? HomeLayoutAdapter
            val now = adapter?.currentList ?: emptyList()
            if (now.map { it.tag } != rows.map { it.tag }) {
                rows = now
                stableSince = System.currentTimeMillis()
            }
            rows.isNotEmpty() && System.currentTimeMillis() - stableSince > 1500
        }
        return rows
    }

    private fun describe(row: LayoutItemDataWrap): String = when {
        row.layoutBannerBean != null -> "banner ${row.tag}: " + row.layoutBannerBean!!.items.orEmpty().joinToString(", ") { it.name.orEmpty() }
        row.layoutPlaylistBean != null -> "row \"${row.layoutPlaylistBean!!.multiLanguageTitle}\": " +
                row.layoutPlaylistBean!!.items.orEmpty().joinToString(", ") { it.multiLanguageTitle }
        row.contentBean != null -> "season \"${row.contentBean!!.multiLanguageTitle}\": " +
                row.contentBean!!.episodes.orEmpty().joinToString(", ") { it.multiLanguageTitle }
        row.continueWatchBean != null -> "continue watching (${row.tag})"
        row.favouriteBean != null -> "favourites (${row.tag})"
        row.hubSubBean != null -> "hub \"${row.hubSubBean!!.title}\": " + row.hubSubBean!!.items.orEmpty().joinToString(", ") { it?.name.orEmpty() }
        row.layoutType == LayoutItemDataWrap.TYPE_FOOTER -> "footer"
        else -> "${row.tag} (type ${row.layoutType})"
    }

    private fun texts(root: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    /** Draws the activity's decor view into a bitmap and saves it as a PNG. */
    private fun screenshot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(outDir, "start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file (${root.width}x${root.height})")
    }
}
