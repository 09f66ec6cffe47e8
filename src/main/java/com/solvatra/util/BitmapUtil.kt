/*
 * Draws a string as a square QR code bitmap whose side comes from a dimension resource, and
 * returns null if encoding or building the bitmap throws.
 */
package com.solvatra.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.ext.DataExt

object BitmapUtil {


    fun getQRBitmap(code: String, sizeRes: Int): Bitmap? {
        var bmp: Bitmap? = null
        try {
            val size = with(DataExt) {
                BaseAppInit.mApplication.resources?.getDimension(sizeRes)?.toInt().exceptNull()
            }
            // A margin of 0 drops the quiet zone, so the code fills the whole bitmap.
            val hints = linkedMapOf<EncodeHintType, Any?>(
                EncodeHintType.MARGIN to 0
            )
            val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size, hints)
            bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
            for (x in 0 until size) {
                for (y in 0 until size) {
                    // Set modules are drawn white on black, which is the reverse of the usual
                    // dark-on-light QR colours.
                    bmp.setPixel(x, y, if (matrix[x, y]) Color.WHITE else Color.BLACK)
                }
            }
        } catch (e: Exception) {
            bmp = null
        }
        return bmp
    }

}
