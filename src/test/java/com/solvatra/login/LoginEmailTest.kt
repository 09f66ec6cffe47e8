/*
 * Drives the email login screen end to end under Robolectric. emailForm reaches LoginActivity from
 * the logged-out Profile tab by clicking the use-email button and replaying the intent
 * MainActivity recorded. submit then fills both inputs and clicks login. The tests read results
 * through error, which takes the third child of a MolaTextInputView as its message, and loading,
 * which reads the progress overlay inside the fragment tagged TYPE_EMAIL.
 */
package com.solvatra.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.LoginActivity
import com.solvatra.activity.MainActivity
import com.solvatra.widget.textinput.MolaTextInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Login by email and password, opened from the pairing screen's "use email". */
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginEmailTest : AppTest() {

    /**
     * The profile is cleared first, so the Profile tab shows the logged-out pairing screen that
     * holds the use-email button. The LoginActivity is built from the intent MainActivity
     * recorded, so it gets whatever extras the app put on it.
     */
    private fun emailForm(): LoginActivity {
        ProfileRepository.setProfile(null)
        val main = openProfileTab()
        waitUntil { main.findViewById<View>(R.id.mbv_gunakan_email) != null }
        main.findViewById<View>(R.id.mbv_gunakan_email).performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitUntil { login.findViewById<View>(R.id.mtiv_email) != null }
        return login
    }

    private fun LoginActivity.submit(email: String, password: String) {
        findViewById<MolaTextInputView>(R.id.mtiv_email).setText(email)
        findViewById<MolaTextInputView>(R.id.mtiv_password).setText(password)
        val button = findViewById<View>(R.id.mbv_login)
        // The check requires the button to fit inside the window's height, not just to be visible.
        // at[1] is its top in window coordinates. For example, with a decor view 1080 px high, a
        // 96-px button whose top is at 1000 ends at 1096 and fails.
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        assertTrue("Login button on screen", button.isShown && button.height > 0 && at[1] + button.height <= window.decorView.height)
        button.performClick()
    }

    /**
     * Index 2 assumes the message TextView is the input's third child; the cast throws if that
     * child is not a TextView.
     */
    private fun LoginActivity.error(field: Int) = (findViewById<MolaTextInputView>(field).getChildAt(2) as TextView).text.toString()

    /**
     * The !! fails the test with a NullPointerException when no fragment is attached under the
     * TYPE_EMAIL tag.
     */
    private fun LoginActivity.loading() = supportFragmentManager.findFragmentByTag(LoginActivity.TYPE_EMAIL)!!.requireView()
        .findViewById<View>(com.drarevik.module_base.R.id.progress_bar_layout).visibility

    @Test
    fun rightEmailAndPasswordLogIn() {
        val login = emailForm()
        login.submit("budi@example.com", "budi1234")
        // Each nextStartedActivity call removes one recorded start, so the loop pops entries until
        // it reaches the MainActivity start.
        waitUntil { shadowOf(login).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(login.getString(R.string.login_message_success), ShadowToast.getTextOfLatestToast())
        assertEquals("budi@example.com", ProfileRepository.getProfile()?.email)
    }

    @Test
    fun formRulesShowTheirMessageAndSendNothing() {
        val login = emailForm()
        // Each case is an email, a password and a pair of the field to inspect and the message it
        // should show. The fourth case pads a four-character password with spaces and still
        // expects the length message.
        val cases = listOf(
            Triple("", "budi1234", R.id.mtiv_email to R.string.login_error_email_empty),
            Triple("budi@example.com", "", R.id.mtiv_password to R.string.login_error_password_empty),
            Triple("budi@example", "budi1234", R.id.mtiv_email to R.string.login_error_email_invalid),
            Triple("budi@example.com", " bu12 ", R.id.mtiv_password to R.string.login_error_password_length))
        // All cases share one activity; setText replaces both fields on every round.
        for ((email, password, expected) in cases) {
            login.submit(email, password)
            // Idling runs the work the click posted, so validation has drawn its message before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(login.getString(expected.second), login.error(expected.first))
            assertEquals(View.GONE, login.loading())
        }
        // A single check after the loop covers every submit, because any start would still be
        // queued.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(ProfileRepository.isLogin())
    }

    @Test
    fun unknownAccountAndWrongPasswordShowTheirErrors() {
        val login = emailForm()
        login.submit("nobody@example.com", "secret123")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Account not found" }

        // The second submit reuses the same screen after the first server error, so the form must
        // accept input again.
        login.submit("ayu@example.com", "wrong-password")
        waitUntil { ShadowToast.getTextOfLatestToast() == "The password is invalid or the user does not have a password." }
        assertEquals(View.GONE, login.loading())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(ProfileRepository.isLogin())
    }
}
