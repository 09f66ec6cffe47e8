/*
 * Drives the Parental Control tab against the server. openAyu sets the lock state through
 * ParentControlRepository before opening the tab. PIN dialogs are found with pinDialog and given
 * key presses with press. Results are then checked both on screen and on the server through
 * pinEnabledOnServer and serverVerifies. The @After unlock runs before ProfileTabTest.logOut, so
 * it can still call the API as the logged-in user.
 */
package com.solvatra.profile

import android.view.View
import android.view.ViewGroup
import com.drarevik.module_mola_api.profile.ProfileRepository
import android.graphics.drawable.BitmapDrawable
import android.widget.GridView
import android.widget.ImageView
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.dialog.PinDialogFragment
import com.solvatra.fragment.profile.ParentalControlSubMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowToast
import com.drarevik.module_mola_api.parentcontrol.ParentControlRepository
import com.drarevik.module_mola_api.parentcontrol.ParentPinRequest
import com.solvatra.widget.textinput.MolaTextInputView
import org.junit.After
import org.junit.Test

class ParentalControlTest : ProfileTabTest() {

    private fun subMenu(a: FragmentActivity) = fragment<ParentalControlSubMenuFragment>(a)!!

    /**
     * Searches the activity's fragments plus each one's child and parent fragments, since the PIN
     * dialog may be attached below the sub-menu. Only a dialog that is showing counts.
     */
    private fun pinDialog(a: FragmentActivity): PinDialogFragment? =
        a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
            .filterIsInstance<PinDialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    /** Presses the keys (digits, "DEL", "OK") on the numeric keyboard of the PIN dialog's current screen. */
    private fun press(d: DialogFragment, vararg keys: String) {
        // The keyboard's GridView is the first child of the mnk view; the cast throws if that
        // layout differs.
        val grid = d.dialog!!.window!!.decorView.findViewById<ViewGroup>(R.id.mnk).getChildAt(0) as GridView
        for (k in keys) {
            // The key is found by matching adapter items to its label, and first throws if a label
            // is missing. getChildAt counts laid-out children, so this relies on every key being
            // on screen from position 0.
            val i = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == k }
            grid.getChildAt(i).performClick()
            // The 50 ms idle between keys lets each click's posted work run before the next key.
            idle(50)
        }
    }

    private fun lockRow(f: Fragment, id: Int) = f.requireView().findViewById<View>(id)

    /**
     * Both checks ask the server directly, not the cached profile.
     */
    private fun pinEnabledOnServer() = api { ProfileRepository().getUserProfile().is_pin_enabled }
    private fun serverVerifies(pin: String) = api { ParentControlRepository().verifyPin(ParentPinRequest(pin)).verified }

    /** Logs in as Ayu (has a birthday) with her lock set to [pin] (null: off) and opens the Parental Control tab. */
    private fun openAyu(pin: String?): Pair<MainActivity, ParentalControlSubMenuFragment> {
        loginAs("ayu@example.com")
        api { if (pin == null) ParentControlRepository().disablePin() else ParentControlRepository().setPin(ParentPinRequest(pin)) }
        val main = openTab(R.string.all_parental_control)
        val menu = subMenu(main)
        // The lock's radio row appearing means the tab has loaded its state.
        await { lockRow(menu, R.id.rb_active)?.isShown == true }
        return main to menu
    }

    private fun openDialog(main: MainActivity, click: () -> Unit): PinDialogFragment {
        click()
        var dialog: PinDialogFragment? = null
        await { dialog = pinDialog(main); dialog != null }
        // The extra idle lets the dialog's layout and keyboard exist before press looks them up.
        idle()
        return dialog!!
    }

    private fun shown(d: DialogFragment, text: String) = viewWithText(d.dialog!!.window!!.decorView, text) != null

    /** Leaves Ayu's lock off on the server, as other jobs' tests expect. */
    @After
    fun unlock() {
        // Other logged-in accounts are left untouched.
        if (ProfileRepository.getProfile()?.email == "ayu@example.com") api { ParentControlRepository().disablePin() }
    }

    @Test
    fun lockOnAsksForNewPin() {
        val (main, menu) = openAyu(null)
        val dialog = openDialog(main) { lockRow(menu, R.id.rb_active).performClick() }
        press(dialog, "1", "2", "3", "OK")
        // Three digits plus OK must not be accepted. The 1000 ms idle gives any request time to
        // happen before the server is checked.
        idle(1000)
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(pinEnabledOnServer())

        // The input kept the first three digits, so one more makes 1234.
        press(dialog, "4", "OK")
        await { dialog.dialog?.isShowing != true }
        assertTrue((lockRow(menu, R.id.rb_active) as RadioButton).isChecked)
        assertTrue(pinEnabledOnServer())
        assertTrue(serverVerifies("1234"))
    }

    @Test
    fun changePinAsksForCurrentPin() {
        val (main, menu) = openAyu("2468")
        await { lockRow(menu, R.id.btn)?.isShown == true }
        val dialog = openDialog(main) { lockRow(menu, R.id.btn).performClick() }
        // The first four digits are the current PIN and the next four the new one. 1111 is wrong,
        // so the PIN on the server stays 2468.
        press(dialog, "1", "1", "1", "1", "5", "6", "7", "8", "OK")
        await { shown(dialog, main.getString(R.string.all_invalid_pin)) }
        assertTrue(serverVerifies("2468"))

        // Eight DELs clear the eight digits typed before (OK adds none). Then the correct current
        // PIN and the new 5678 are entered.
        press(dialog, "DEL", "DEL", "DEL", "DEL", "DEL", "DEL", "DEL", "DEL", "2", "4", "6", "8", "5", "6", "7", "8", "OK")
        await { dialog.dialog?.isShowing != true }
        assertTrue(serverVerifies("5678"))
    }

    @Test
    fun lockOffAsksForPin() {
        val (main, menu) = openAyu("1357")
        val dialog = openDialog(main) { lockRow(menu, R.id.rb_non_active).performClick() }
        press(dialog, "1", "3", "OK")
        // The toast is read right after the presses: two digits plus OK is rejected for length.
        assertEquals(main.getString(R.string.parental_lock_pin_limit), ShadowToast.getTextOfLatestToast())

        // No OK is pressed: the fourth digit alone triggers the check. The wrong 9999 clears the
        // confirm field and leaves the lock on.
        press(dialog, "DEL", "DEL", "9", "9", "9", "9")
        await { shown(dialog, main.getString(R.string.all_invalid_pin)) }
        assertEquals("", dialog.dialog!!.window!!.decorView.findViewById<MolaTextInputView>(R.id.mtiv_confirm_pin).text)
        assertTrue(pinEnabledOnServer())

        press(dialog, "1", "3", "5", "7")
        await { dialog.dialog?.isShowing != true }
        // The server change is awaited separately, since it can lag behind the dialog closing.
        await { !pinEnabledOnServer() }
        assertTrue((lockRow(menu, R.id.rb_non_active) as RadioButton).isChecked)
    }

    @Test
    fun userWithoutBirthdaySeesSetUpPanelWithQrCode() {
        // This account is expected to have no birthday, which shows the set-up panel instead of
        // the lock rows.
        loginAs("budi@example.com")
        val main = openTab(R.string.all_parental_control)
        val menu = subMenu(main)
        val panel = lockRow(menu, R.id.layout_parental_ste)
        await { panel.isShown }
        // The QR ImageView must hold a BitmapDrawable with a bitmap; the cast throws otherwise.
        assertNotNull((menu.requireView().findViewById<ImageView>(R.id.iv_qr_parental).drawable as BitmapDrawable).bitmap)
        assertFalse(lockRow(menu, R.id.rv_parental_control).isShown)
    }
}
