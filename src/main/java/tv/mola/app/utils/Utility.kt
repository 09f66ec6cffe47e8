/*
 * Stateless helpers held in a companion object, covering input validation and parsing, soft
 * keyboard control, network-interface and codec probes, random on-screen positions, URL parsing,
 * view animations, saving a base64 data URL under DCIM/Captures, reordering a DatePicker's
 * spinners, and unit or currency formatting. The only shared value is SPINNER_COUNT, which
 * formatDate and setImeOptions both read. Several helpers return a fallback (false, 0 or the
 * input) on failure, while getLastPathFromUrl and formatDate throw on unexpected input.
 */
package tv.mola.app.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaCodecList
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.drarevik.module_base.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

class Utility {
    companion object {
        /**
         * Divides a pixel size by scaledDensity to get sp, e.g. 42 px at scaledDensity 3.0 gives
         * 14.
         */
        fun calculateSizeByDimens(context: Context, dimens: Float): Float {
            return dimens / context.resources.displayMetrics.scaledDensity
        }

        /**
         * Number of spinners formatDate reorders; it is also the boundary that makes setImeOptions
         * give the last spinner DONE.
         */
        private const val SPINNER_COUNT = 3
        fun emailValidator(email: String): Boolean {
            return Pattern.compile(
                "^[\\w!#\$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#\$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$"
            ).matcher(email).matches()
        }

        fun phoneNumberValidator(phone: String): Boolean {
            return Pattern.compile("^[+62][0-9]{6,16}$").matcher(phone).matches()
        }

        fun phoneNumberValidatorWithoutCode(phone: String): Boolean {
            return Pattern.compile("^[0-9]{6,16}$").matcher(phone).matches()
        }

        /**
         * Reads the whole raw resource as text with Kotlin's default UTF-8 reader, and use closes
         * the stream even if reading fails.
         */
        @Throws(IOException::class)
        fun readRawResource(context: Context, id: Int): String =
            context.resources.openRawResource(id).bufferedReader().use { it.readText() }

        fun hideKeyboard(activity: Activity) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new unattached View stands in so the call still has a view
            // to take a window token from.
            var view: View? = activity.currentFocus
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun showKeyboard(activity: Activity, view: EditText?) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }


        /**
         * Returns true as soon as a checked interface name contains tun, ppp or pptp. If a
         * SocketException is thrown while listing interfaces, the result is false.
         */
        fun checkForVPN(): Boolean {
            var currentNetworkInterface = ""
            try {
                val networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in networkInterfaceList) {
                    if (networkInterface.isUp) {
                        // Only interfaces that are up update the name, so the check below compares
                        // the most recently seen up interface.
                        currentNetworkInterface = networkInterface.name
                    }
                    if (currentNetworkInterface.contains("tun") || currentNetworkInterface.contains("ppp") || currentNetworkInterface.contains(
                            "pptp"
                        )
                    ) {
                        return true
                    }
                }
            } catch (e: SocketException) {
            }

            return false
        }

        /**
         * Returns true if any codec name on the device contains hevc. It returns false below API
         * 21, when none matches, or when listing the codecs throws anything.
         */
        fun mediaCodecList(): Boolean {
            if (supportsNewMediaCodecList()) {
                try {
                    for (codecInfo in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
                        val name = codecInfo.name
                        if (isSoftwareCodec(name)) {
                            return true
                        }
                    }
                } catch (all: Throwable) {
                    return false
                }
            }
            return false
        }

        private fun supportsNewMediaCodecList(): Boolean {
            return Build.VERSION.SDK_INT >= 21
        }

        /**
         * Matches on the substring hevc anywhere in the codec name, case-sensitive.
         */
        private fun isSoftwareCodec(name: String): Boolean {
            val i: Int = name.indexOf("hevc")
            var z = false
            if (i != -1) {
                z = true
            }
            return z
        }

        /**
         * From API 24 the legacy mode flag is passed, and older releases use the single-argument
         * overload.
         */
        fun fromHtml(html: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                html, Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(html)
        }

        /**
         * Picks one of two x positions near opposite edges, not a range. For example, width 1000
         * and 10 percent give padding 100, so the result is 836 (900 - 64) or 36 (100 - 64).
         */
        fun randomPositionXBoundaryByEdge(container: View, paddingPercent: Int): Float {
            // An unmeasured view (width 0) is treated as 1 px wide, so the arithmetic still yields
            // a number.
            val containerWidth: Int = if (container.width > 0) {
                container.width
            } else {
                1
            }
            val padding: Int = if (paddingPercent == 0) 0 else ((paddingPercent * containerWidth) / 100)

            return listOf(
                abs((containerWidth - padding) - 64),
                padding - 64,
            ).random().toFloat()
        }

        /**
         * Returns a random x anywhere between the two inset boundaries, inclusive. For width 1000
         * and 10 percent that is 36..836. With 0 percent the range is -64..936.
         */
        fun randomPositionXBoundaryByContainer(container: View, paddingPercent: Int): Float {
            val containerWidth: Int = if (container.width > 0) {
                container.width
            } else {
                1
            }

            val padding: Int = if (paddingPercent == 0) 0 else ((paddingPercent * containerWidth) / 100)

            val leftBoundary =
                abs((containerWidth - padding) - 64) // inset by 64 px
            val rightBoundary = padding - 64 // inset by 64 px

            // The boundaries can come out in either order depending on paddingPercent, so the
            // range is built from the smaller one.
            return if (rightBoundary >= leftBoundary) {
                (leftBoundary..rightBoundary).random().toFloat()
            } else {
                (rightBoundary..leftBoundary).random().toFloat()
            }
        }

        /**
         * Same scheme as the x version but with a 16 px inset. For example, height 500 and 20
         * percent give padding 100, so the result lies in 84..384.
         */
        fun randomPositionYBoundaryByContainer(container: View, paddingPercent: Int): Float {
            val containerHeight: Int = if (container.height > 0) {
                container.height
            } else {
                1
            }

            val padding: Int = if (paddingPercent == 0) 0 else ((paddingPercent * containerHeight) / 100)

            val topBoundary =
                abs((containerHeight - padding) - 16) // inset by 16 px
            val bottomBoundary = padding - 16 // inset by 16 px

            return if (bottomBoundary >= topBoundary) {
                (topBoundary..bottomBoundary).random().toFloat()
            } else {
                (bottomBoundary..topBoundary).random().toFloat()
            }
        }

        fun getQueryParamFromUrl(url: String, param: String): String? {
            return Uri.parse(url).getQueryParameter(param)
        }

        /**
         * Returns the text after the last slash of the URI path, e.g. b for a path of /a/b. It
         * throws if the parsed URI has no path.
         */
        fun getLastPathFromUrl(url: String): String {
            val uri = Uri.parse(url)
            val splitPath = uri.path!!.split("/".toRegex()).toTypedArray()
            return splitPath[splitPath.size - 1]
        }

        fun isNullOrEmptyString(value: String?): Boolean {
            return value == null || TextUtils.isEmpty(value) || value == ""
        }

        /**
         * Setting fillAfter keeps the view in the animation's end state instead of snapping back.
         */
        fun startAnim(context: Context, view: View, resAnimation: Int) {
            val animImageResource = AnimationUtils.loadAnimation(
                context, resAnimation
            )
            animImageResource.fillAfter = true
            view.startAnimation(animImageResource)
        }

        /**
         * Shows the view and slides it down, then after 3000 ms on the main thread starts the
         * slide-up and sets the view to GONE in the same callback.
         */
        fun startAnimToast(context: Context, view: View) {
            view.visibility = View.VISIBLE
            val slideDownAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_down)
            val slideUpAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_up)
            view.startAnimation(slideDownAnimation)
            Handler(Looper.getMainLooper()).postDelayed({
                view.startAnimation(slideUpAnimation)
                view.visibility = View.GONE
            }, 3000)
        }

        /**
         * Locale takes an empty language and the code as region, and displayCountry is rendered in
         * the default locale, e.g. ID gives Indonesia under an English locale. Any exception
         * returns the code unchanged.
         */
        fun getCountryNameByCountryCode(countryCode: String): String {
            try {
                return Locale(
                    "",
                    countryCode
                ).displayCountry
            } catch (e: Exception) {
                return countryCode
            }
        }

        /**
         * Empty, non-numeric or out-of-range input gives 0, e.g. 12a gives 0 because toInt throws
         * NumberFormatException.
         */
        fun convertStringToInt(stringVal: String): Int {
            return try {
                if (stringVal != "" && stringVal.isNotEmpty()) {
                    stringVal.toInt()
                } else {
                    0
                }
            } catch (e: Exception) {
                0
            }
        }

        /**
         * Expects a data URL: the extension is the text between the first slash and the first
         * semicolon, and the payload follows the first comma. For example,
         * data:image/jpeg;base64,... is saved as a millisecond timestamp with .jpeg. A missing
         * slash or semicolon makes substring throw, and only IOException is caught.
         */
        @Suppress("DEPRECATION")
        fun createAndSaveFileFromBase64Url(context: Context, url: String) {
            val type = url.substring(url.indexOf("/") + 1, url.indexOf(";"))
            val fileName = "${System.currentTimeMillis()}.${type}"

            try {
                // From API 29 a MediaStore row is inserted under DCIM/Captures. If insert returns
                // null, fos is null and the write below is skipped.
                val fos: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Captures")
                    }
                    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    imageUri?.let {
                        resolver.openOutputStream(it)
                    }
                } else {
                    // Before API 29 the file is written directly into the public DCIM/Captures
                    // directory, creating the directory and file first if needed.
                    val imagesDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM + "/Captures"
                    )
                    val image = File(imagesDir, fileName)
                    if (!imagesDir.exists()) {
                        imagesDir.mkdirs()
                    }
                    if (!image.exists()){
                        image.createNewFile()
                    }
                    FileOutputStream(image)
                }

                // Base64.DEFAULT decodes the payload, and close runs only if write did not throw.
                val base64EncodedString = url.substring(url.indexOf(",") + 1)
                val decodedBytes = Base64.decode(base64EncodedString, Base64.DEFAULT)

                fos?.write(decodedBytes)
                fos?.close()

                val intent = Intent(Intent.ACTION_VIEW)
                val intentType = url.substring(url.indexOf(":") + 1, url.indexOf("/"))
            } catch (e: IOException) {
            }
        }

        /**
         * Rebuilds the framework's pickers layout in the order given by the first three
         * characters, e.g. dmy gives day, month, year. Any other character throws
         * IllegalArgumentException, and a string shorter than three characters throws on indexing.
         */
        fun DatePicker.formatDate(ymdOrder: String) {
            val resources = Resources.getSystem()
            val yearId = resources.getIdentifier("year", "id", "android")
            val monthId = resources.getIdentifier("month", "id", "android")
            val dayId = resources.getIdentifier("day", "id", "android")
            // These framework ids are looked up at runtime from the android package, so
            // findViewById depends on the platform's DatePicker layout using them.
            val pickersId = resources.getIdentifier("pickers", "id", "android")

            val y: NumberPicker = this.findViewById(yearId)
            val m: NumberPicker = this.findViewById(monthId)
            val d: NumberPicker = this.findViewById(dayId)
            val layout: LinearLayout = this.findViewById(pickersId)

            // All spinners are detached first so each can be re-added once. A repeated letter such
            // as yyd would add a view that already has a parent.
            layout.removeAllViews()
            for (i in 0 until SPINNER_COUNT) {
                when (ymdOrder[i]) {
                    'y' -> {
                        layout.addView(y)
                        setImeOptions(y, i)
                    }
                    'm' -> {
                        layout.addView(m)
                        setImeOptions(m, i)
                    }
                    'd' -> {
                        layout.addView(d)
                        setImeOptions(d, i)
                    }
                    else ->
                        throw IllegalArgumentException("Invalid char[] ymdOrder")
                }
            }
        }

        /**
         * Spinners at index 0 and 1 get NEXT and the spinner at index 2 gets DONE, so the keyboard
         * action moves through the pickers in the new order.
         */
        private fun setImeOptions(spinner: NumberPicker, spinnerIndex: Int) {
            val imeOptions: Int = if (spinnerIndex < SPINNER_COUNT - 1) {
                EditorInfo.IME_ACTION_NEXT
            } else {
                EditorInfo.IME_ACTION_DONE
            }
            val input = spinner.findViewById<View>(
                Resources.getSystem().getIdentifier("numberpicker_input", "id", "android")
            ) as TextView
            input.imeOptions = imeOptions
        }
        
        /**
         * Converts dp to px with the display density and truncates, e.g. 16 dp at density 2.0
         * gives 32.
         */
        fun marginInDP(context: Context, sizeInDP: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                sizeInDP.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * Only URLs starting with the image host prefix are rewritten, with size inserted as a
         * path segment. Other URLs come back unchanged.
         */
        fun urlServerImageResizer(url: String, size: Int = 200): String {
            return url.replace("https://images.cdn.example/", "https://resizer.cdn.example/YOUR_ACCOUNT_ID/${size}/")
        }

        /**
         * Formats with the default locale's grouping and then turns commas into dots, e.g. 1234567
         * gives 1.234.567 when that locale groups with commas.
         */
        fun Int.formatCurrency(): String {
            val separator = String.format("%,d", this)
            return separator.replace(",", ".")
        }
    }
}
