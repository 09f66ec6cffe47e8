/*
 * Plays partner devices through start-up and their subscription screens, plus a refused seamless
 * login. Each test first sets the device facts: ShadowBuild brand and model, a SerialNumber launch
 * extra, a Settings.Global serialno or a bound ServiceIPTVAidl stub. launch then runs
 * SplashActivity logged out and returns the MainActivity intent; by that point PartnerHelper holds
 * the variant and ProfileRepository a generated email. The tests build MainActivity from that
 * intent and open Subscriptions, finding views by shown text through all, texts and clickText.
 * publicDevice resets the statics after each test.
 */
package com.solvatra.partner

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.drarevik.module_base.utils.MmkvUtil
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.partnerHelper.Variant
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.solvatra.AppTest
import com.solvatra.R
import com.solvatra.activity.MainActivity
import com.solvatra.activity.SplashActivity
import com.solvatra.activity.SubscriptionWrapperActivity
import com.solvatra.fragment.profile.subscription.usee.UseeSubscriptionDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import ztestb.iptv.aidl.ServiceIPTVAidl
import java.net.URL
import java.time.Duration

/**
 * Partner devices (First Media, MPS, USEE) log in by themselves at start and show their subscription
 * screens. The tests play the device: Build brand/model, the launch intent's serial number, Settings' serial number
 * and the IndiHome vendor service.
 */
@Config(qualifiers = "w960dp-h540dp")
class PartnerJobsTest : AppTest() {

    /**
     * Walks the tree depth-first in preorder, lazily. For example, a group whose children are A
     * (holding C) and B yields the group, A, C, B.
     */
    private fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    /**
     * Only shown TextViews count, in tree order; empty texts stay in the list, which is why one
     * expected list holds "".
     */
    private fun View.texts() = all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * first throws when no shown TextView has exactly that text. The loop climbs from the text to
     * its nearest ancestor with a click listener, because the label itself is often not the
     * clickable view. The !! fails if none exists up to the root. The 300 ms idle lets the click's
     * posted and short-delayed work run.
     */
    private fun clickText(root: View, text: String) {
        var v: View? = root.all().filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Waits while the app's threads run and the main looper's clock moves on (the fragments load lazily, delayed). */
    private fun settle(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    /**
     * The menu text is waited for before clicking, since the menu appears only after the icon
     * click has been processed.
     */
    private fun openProfileMenu(main: MainActivity, menu: String) {
        waitUntil { main.findViewById<ViewGroup>(R.id.fl_last_item).childCount > 0 }
        main.findViewById<ViewGroup>(R.id.fl_last_item).findViewById<View>(R.id.icon_item).performClick()
        settle { menu in main.window.decorView.texts() }
        clickText(main.window.decorView, menu)
    }

    /** PartnerHelper keeps the variant in statics: later test classes must see a plain (PUBLIC) device, logged out. */
    @After
    fun publicDevice() {
        // Build values are reset before PartnerHelper.initVariant runs again, so the variant is
        // recomputed against the default brand and model, not the partner values a test set.
        ShadowBuild.reset()
        PartnerHelper.initVariant()
        ProfileRepository.setProfile(null)
        // Clears everything stored through MmkvUtil, so no partner state carries over to the next
        // test.
        MmkvUtil.clearAll()
    }

    /** The ZTE box's IPTV service, giving the IndiHome number. */
    private fun useeBox(number: String?) {
        ShadowBuild.setBrand("IndiHome")
        // Robolectric resolves a bindService intent with this action and package to the given
        // component and hands back the stub. getIptvPlatFormUser then returns number, which is
        // null in the refusal test.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            Intent(ServiceIPTVAidl::class.java.name).setPackage("com.itv.android.iptv"),
            ComponentName("com.itv.android.iptv", "com.itv.android.iptv.IptvService"),
            object : ServiceIPTVAidl.Stub() { override fun getIptvPlatFormUser(): String? = number })
    }

    /**
     * The return type comes from the call site, as in view<RecyclerView>, so no cast is written at
     * each use.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * This is an exact match against one shown text, not a substring search.
     */
    private fun Activity.shows(text: String) = text in window.decorView.texts()

    /**
     * Builds the SubscriptionWrapperActivity from the start this activity recorded last, consuming
     * that start.
     */
    private fun Activity.wrapper() =
        Robolectric.buildActivity(SubscriptionWrapperActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()

    /** Starts the app logged out as the launcher does, with the device's extras; answers the MainActivity intent that follows. */
    private fun launch(extras: Intent.() -> Unit = {}): Intent {
        // The app starts logged out, so the splash is the one that performs the partner login.
        ProfileRepository.setProfile(null)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The leanback launch intent is what a TV launcher sends; extras adds the device's launch
        // extras to it.
        val launch = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!.apply(extras)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The logo VideoView's completion listener is called directly; this is what moves the
        // splash on in these tests.
        shadowOf(splash.findViewById<VideoView>(R.id.iv_logo)).onCompletionListener.onCompletion(null)
        var next: Intent? = null
        // Polls until the splash has recorded a start, then checks that the start targets
        // MainActivity.
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    @Test
    fun firstMediaLogsInAndShowsPlans() {
        // The expected email puts the serial FM-0001 in lowercase as its local part.
        ShadowBuild.setBrand("LinkNet")
        val next = launch { putExtra("SerialNumber", "FM-0001") }
        assertEquals(Variant.FIRST_MEDIA, PartnerHelper.variant)
        assertEquals("fm-0001@linknet.partner", ProfileRepository.getProfile()?.email)
        assertEquals(true, PartnerHelper.isSeamlessLogin)
        // The subscription is seeded for the generated email only after launch, because that email
        // exists only once the seamless login has run.
        server.seedSubscription("fm-0001@linknet.partner", 101, 30)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        openProfileMenu(main, "Subscriptions")
        val plans = { main.view<RecyclerView>(R.id.rv_subs_plan) }
        // The elvis binds tighter than the comparison, so this reads (childCount ?: 0) > 0 and a
        // list not yet inflated counts as empty.
        settle { plans()?.childCount ?: 0 > 0 }
        // The adapter count is checked rather than childCount, because only the items already laid
        // out are children.
        assertEquals(2, plans().adapter!!.itemCount)
        assertTrue(main.shows("Mola Premium"))
        plans().getChildAt(0).findViewById<View>(R.id.mbv_more_info).performClick()
        val durations = { main.view<RecyclerView>(R.id.rv_subs_duration) }
        settle { durations()?.childCount ?: 0 > 1 }
        // The first six shown texts cover two duration rows in order; the "" is a shown TextView
        // with no text.
        assertEquals(listOf("12 Months", "IDR 499,000", "", "Recent plan", "1 Month", "IDR 49,000"), durations().texts().take(6))

        // Clicking the first duration opens a review screen in a new SubscriptionWrapperActivity.
        durations().getChildAt(0).performClick()
        val review = main.wrapper()
        assertTrue(review.shows("IDR 499,000"))
        // Confirming is expected to end in the package-activation error, not a purchase.
        review.view<View>(R.id.mbv_confirm).performClick()
        settle { review.view<View>(R.id.tv_error_message).isShown }
        assertTrue(review.shows(review.getString(R.string.subscription_error_package_activation)))

        // Clicking the second duration leads to the unsubscribe view on the main screen.
        durations().getChildAt(1).performClick()
        settle { main.view<View>(R.id.btn_unsubscribe)?.isShown == true }
        // The unsubscribe price is shown as a bare number, without the currency prefix the list
        // uses.
        assertEquals("49,000", main.view<TextView>(R.id.tv_unsubs_pricing).text.toString())
        main.view<View>(R.id.btn_unsubscribe).performClick()
        val stopDetail = main.wrapper()
        assertTrue(stopDetail.view<View>(R.id.wrapper_unsubscription_succeed).isShown)
        stopDetail.view<View>(R.id.btn_close).performClick()
        // Closing the stop screen finishes its wrapper activity.
        assertTrue(stopDetail.isFinishing)
    }

    @Test
    fun mpsShowsPlansAndLinksByQrCode() {
        // This device carries no launch extra; its serial is read from Settings.Global under
        // serialno.
        ShadowBuild.setBrand("Polytron")
        ShadowBuild.setModel("PDB M11")
        Settings.Global.putString(RuntimeEnvironment.getApplication().contentResolver, "serialno", "MPS-0001")
        val next = launch()
        assertEquals(Variant.MPS, PartnerHelper.variant)
        // The !! fails fast if the seamless login left no profile or no email.
        val email = ProfileRepository.getProfile()!!.email!!
        assertEquals("mps-0001@polytron.partner", email)
        server.seedSubscription(email, 301, 30)

        // The controller is kept so the test can destroy the activity when it ends.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        openProfileMenu(main, "Subscriptions")
        settle { main.view<RecyclerView>(R.id.rv_package_user)?.childCount ?: 0 > 0 }
        assertTrue(main.shows("MPS Premium 1 Month"))

        clickText(main.window.decorView, "MPS Link")
        val qr = { main.view<ImageView>(R.id.iv_qr_code) }
        settle { qr()?.drawable != null }
        val bmp = (qr().drawable as BitmapDrawable).bitmap
        // Fills an ARGB array row by row with a stride of one bitmap width, which is the form
        // RGBLuminanceSource takes.
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // white modules on the page's dark background
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels).invert()))).text
        // the user's phone scans the code and links this TV; the link tab polls and shows it
        URL("${server.url()}/stub/mps/link?code=$code&serialNo=MPS-0001&deviceName=Living%20room%20TV").readText()
        // The linked view shows only after the link tab polls; settle moves the clock 200 ms per
        // round so that poll can come due.
        settle { main.view<View>(R.id.constraint_linked).isShown }
        // The name the phone sent appears next to the serial in the linked device's label.
        assertTrue(main.shows("Living room TV (mps-MPS-0001)"))

        main.view<View>(R.id.btn_unlink_device).performClick()
        // After unlinking, the step view returns and the linked view hides.
        settle { main.view<View>(R.id.constraint_step).isShown }
        assertFalse(main.view<View>(R.id.constraint_linked).isShown)
        controller.destroy() // stops the link tab's polling timer
    }

    @Test
    fun useeBuysByOtpAndStopsPlan() {
        // The number returned by the stub IPTV service becomes the user's identity and the local
        // part of the profile email.
        useeBox("122334455667")
        val next = launch()
        assertEquals(Variant.USEE, PartnerHelper.variant)
        assertEquals("122334455667@indihome-useetv.partner", ProfileRepository.getProfile()?.email)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        openProfileMenu(main, "Subscriptions")
        settle { main.view<RecyclerView>(R.id.rv_package)?.childCount ?: 0 > 0 }
        assertTrue(main.shows("USEE Premium 1 Month"))
        // The first package row opens a detail screen in a SubscriptionWrapperActivity, where the
        // price is read.
        main.view<RecyclerView>(R.id.rv_package).getChildAt(0).performClick()
        val detail = main.wrapper()
        assertTrue(detail.shows("IDR 55,500"))
        detail.view<View>(R.id.mbv_subscribe).performClick()
        // Subscribing brings up the OTP keypad instead of completing a purchase.
        settle { detail.view<View>(R.id.mnk_otp).isShown }
        assertEquals("122334455667", detail.view<TextView>(R.id.tv_phone_number).text.toString()) // the code went to the IndiHome number
        // The view model's last send result is read directly; its purchaseToken tells one sent
        // code from the next. The !! fails if no send result was posted.
        val otpStep = detail.supportFragmentManager.fragments.filterIsInstance<UseeSubscriptionDetailFragment>().first()
        val firstCode = otpStep.mViewModel.mSendOtpCodeLiveData.value!!.purchaseToken
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3)) // the code's time runs out
        // Resend runs only after the clock has moved past the code's lifetime.
        detail.view<View>(R.id.mbv_resend_otp).performClick()
        settle { otpStep.mViewModel.mSendOtpCodeLiveData.value!!.purchaseToken != firstCode } // a new code is sent

        // The first GridView inside the OTP view is taken as the keypad.
        val grid = detail.view<ViewGroup>(R.id.mnk_otp).all().filterIsInstance<GridView>().first()
        // key clicks the first view with a click listener in a cell's subtree, which may be the
        // cell itself.
        fun key(position: Int) = grid.getChildAt(position).all().first { it.hasOnClickListeners() }.performClick()
        (0..6).forEach { key(it) }
        val otp = detail.view<TextView>(R.id.otp_view)
        assertEquals("123456", otp.text.toString())
        // Position 10 removes the last character, so 123456 becomes 12345.
        key(10) // DEL
        assertEquals("12345", otp.text.toString())
        // Activation is sent with five digits, and the test expects the server's payment refusal
        // text to appear.
        detail.view<View>(R.id.mbv_activate).performClick()
        settle { detail.shows("400 - Payment declined: purchases are not available") }

        // A subscription is seeded after the failed purchase, so the user's list has a plan to
        // stop.
        server.seedSubscription(ProfileRepository.getProfile()!!.email!!, 401, 30)
        // Clicking the Subscriptions text in the main window again reloads the user's plan list.
        clickText(main.window.decorView, "Subscriptions")
        settle { main.view<RecyclerView>(R.id.rv_package_user)?.childCount ?: 0 > 0 }
        main.view<RecyclerView>(R.id.rv_package_user).getChildAt(0).performClick()
        val stop = main.wrapper()
        assertTrue(stop.shows("USEE Premium 1 Month"))
        // Stopping takes two clicks, unsubscribe and then yes, before the wrapper finishes.
        stop.view<View>(R.id.btn_unsubscribe).performClick()
        stop.view<View>(R.id.btn_unsub_yes).performClick()
        settle { stop.isFinishing }
        // the list reloads: the plan is cancelled on the server
        settle { main.view<View>(R.id.tv_no_subscription).isShown }
    }

    @Test
    fun refusedSeamlessLoginShowsToast() {
        // With no number from the service, the seamless login is expected to fail.
        useeBox(null)
        launch()
        // The toast carries the server's refusal text, and no login or seamless flag remains.
        assertEquals("Seamless login failed: 400 -- idToken is required", ShadowToast.getTextOfLatestToast())
        assertFalse(ProfileRepository.isLogin())
        assertEquals(false, PartnerHelper.isSeamlessLogin)
    }
}
