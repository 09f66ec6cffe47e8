/*
 * Opens the Settings tab of MainActivity's Profile section under Robolectric and checks its rows:
 * the device and version info, the autoplay choice and whether it survives a new activity, the
 * language change that fetches translations and restarts the app, and the Speed test and Privacy
 * buttons that start other activities. openSettings reaches the tab through clicks and waits until
 * the rows are laid out. row then finds a row by its label among the RecyclerView's attached
 * children, and desc, button and radio read views inside that row. forgetLanguage undoes the
 * locale and translation state that the language test leaves in static fields and in the database.
 */
package com.solvatra.settings

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.languagesource.LanguageSourceModel
import com.drarevik.module_db.DbUtil
import com.drarevik.module_ui.button.MolaButtonView
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.activity.PrivacyActivity
import com.solvatra.activity.WebViewActivity
import com.solvatra.adapter.setting.ParentalControlRadioButton
import com.solvatra.dialog.MolaLanguageDialogFragment
import com.solvatra.util.SettingUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Settings tab of the Profile section (a TV-sized screen, so that every row is laid out). */
@Config(qualifiers = "w1280dp-h1200dp")
class SettingsTest : AppTest() {

    /**
     * Read when the test instance is built, before any test changes the default locale.
     */
    private val hostLocale = Locale.getDefault()

    /** The locale and the translation cache are static on the host: later tests start from the packaged texts. */
    @After
    fun forgetLanguage() {
        Locale.setDefault(hostLocale)
        LanguageSourceModel.sLanguageTranslationMap.clear()
        // Also clears the stored translations, which the language test writes and a restarted
        // activity reads.
        DbUtil.deleteAllTranslations()
    }

    /** Side bar Profile, then the Settings tab of its top menu, as a user clicks them. */
    private fun openSettings(): MainActivity {
        val main = openProfileTab()
        // Gives the Profile page half a second of posted work, so its top menu is in the tree
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        var tab: View? = null
        // Polls for the Settings label, then clicks its parent, the menu item that holds it.
        waitUntil { tab = findText(main.window.decorView, "Settings"); tab != null }
        (tab!!.parent as View).performClick()
        // row returns null until the settings list exists and the App version row is laid out.
        waitUntil { row(main, "App version") != null }
        return main
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals text exactly, or null if
     * there is none.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects every TextView's text under v in tree order; a view that is neither a TextView nor
     * a ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun row(main: MainActivity, label: String): View? {
        // Returns null before the settings list is inflated, so waitUntil can keep polling.
        val rv = main.findViewById<RecyclerView>(R.id.rv_setting) ?: return null
        // Only rows attached as children are searched, so a row scrolled out of the list gives
        // null.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_label).text.toString() == label }
    }

    private fun desc(row: View) = row.findViewById<TextView>(R.id.tv_desc).text.toString()

    private fun button(row: View) = row.findViewById<MolaButtonView>(R.id.btn)

    private fun radio(row: View, id: Int) = row.findViewById<ParentalControlRadioButton>(id)

    @Test
    fun autoplaySwitchIsKeptAndInfoRowsShowDeviceAndVersion() {
        // The value written to Robolectric's secure settings store is what the Device ID row must
        // show.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "tv-4711")
        val main = openSettings()
        assertEquals("tv-4711", desc(row(main, "Device ID")!!))
        assertEquals("Version 2.0.3.11_public", desc(row(main, "App version")!!))
        // The version row shows no button.
        assertEquals(View.GONE, button(row(main, "App version")!!).visibility)

        val autoplay = row(main, "Autoplay")!!
        assertTrue(radio(autoplay, R.id.rb_active).isChecked)
        // Choosing off must show in the radio buttons and in SettingUtils.
        radio(autoplay, R.id.rb_non_active).performClick()
        assertTrue(radio(autoplay, R.id.rb_non_active).isChecked)
        assertFalse(SettingUtils.isAutoPlay())

        // A second MainActivity still shows off, so the choice is stored and not just held by the
        // first page.
        assertTrue(radio(row(openSettings(), "Autoplay")!!, R.id.rb_non_active).isChecked)
    }

    @Test
    fun changeLanguageFetchesTranslationsAndRestarts() {
        val main = openSettings()
        button(row(main, "Language")!!).performClick()
        var dialog: MolaLanguageDialogFragment? = null
        // Finds the dialog by its fragment tag and uses it once its view exists.
        waitUntil { dialog = main.supportFragmentManager.findFragmentByTag("language") as MolaLanguageDialogFragment?; dialog?.view != null }
        val list = dialog!!.requireView().findViewById<RecyclerView>(R.id.rv_language)
        // Waits until both languages are bound as rows.
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("English", "Bahasa Indonesia"), (0 until 2).map { texts(list.getChildAt(it)).single() })
        // Child 1 is Bahasa Indonesia.
        list.getChildAt(1).performClick()

        var restart: Intent? = null
        waitUntil { restart = shadowOf(main).nextStartedActivity; restart != null }
        assertEquals(MainActivity::class.java.name, restart!!.component!!.className)
        // CLEAR_TASK means the restarted activity replaces the current task.
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("Language changed", ShadowToast.getTextOfLatestToast())
        // Waits until the fetched Indonesian text for all_back is in the database.
        waitUntil { DbUtil.queryTranslationsByKey("all_back").firstOrNull()?.value == "Kembali" }

        // A new process: only the stored choice and the translation cache remain.
        LanguageSourceModel.sLanguageTranslationMap.clear()
        // The new activity is started from the restart intent.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        // Waits for a side bar text in the new language.
        waitUntil { findText(restarted.window.decorView, "Beranda") != null }
        assertEquals(Locale("in", "ID"), restarted.resources.configuration.locales[0])
        // all_back comes from the stored translation, while all_settings keeps its packaged
        // English text, so a key with no stored translation falls back to the packaged one.
        assertEquals("Kembali", restarted.getString(R.string.all_back))
        assertEquals("Settings", restarted.getString(R.string.all_settings))
    }

    @Test
    fun speedTestOpensTheWebPage() {
        val main = openSettings()
        button(row(main, "Speed test")!!).performClick()
        // nextStartedActivity returns the intent the click started; Robolectric does not launch
        // it, so the activity is built from that intent here.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        // The WebView shadow records the URL the page loaded.
        assertEquals("https://tv-service.example/isptest/", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun privacyAndTermsShowTheirLinksAndBackReturns() {
        val main = openSettings()
        button(row(main, "Privacy Policy and Terms")!!).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, started.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, started).setup().get()
        assertEquals(
            listOf("Visit this address to read our Privacy Policy.", "tvservice.example/privacy?language=en",
                "Visit this address to read our Terms of Use.", "tvservice.example/terms-conditions?language=en"),
            listOf(R.id.tv_privacy_instruction, R.id.tv_privacy_link, R.id.tv_tnc_instruction, R.id.tv_tnc_link)
                .map { privacy.findViewById<TextView>(it).text.toString() })
        // The back hint is split across two text views.
        assertEquals(listOf("Press", "Back"), texts(privacy.findViewById(R.id.layout_back)))
        // The down and up events are both sent, as a remote's key press sends them; the activity
        // must be finishing after the pair.
        privacy.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        privacy.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(privacy.isFinishing)
    }
}
