/*
 * Turns a string into a black-and-white QR bitmap with the zxing writer, copying the module matrix
 * pixel by pixel, and when a logo is given draws it, scaled, into a centred square on a mutable
 * copy.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * QR codes (zxing core) for the share posters and cards, with an optional logo in the middle.
 */
object QrCodeEncoder {

    /** A [width]×[height] QR bitmap of [content]; [logo], when given, covers its centre fifth. */
    @JvmStatic
    fun encode(content: String?, width: Int, height: Int, logo: Bitmap?): Bitmap? {
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) return null
        // High error correction keeps the code readable while the logo hides its middle, and a
        // margin of one module keeps the quiet zone narrow.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo == null) return bitmap
        // A bitmap built from a pixel array is immutable, and a Canvas needs a mutable one, hence
        // the copy.
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // For 300×200 the square is 40 px, placed at left 130 and top 80.
        val side = minOf(width, height) / 5
        val left = (width - side) / 2
        val top = (height - side) / 2
        Canvas(out).drawBitmap(logo, null, Rect(left, top, left + side, top + side), null)
        return out
    }
}
