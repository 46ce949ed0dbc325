/*
 * Encodes a string into a barcode bitmap with ZXing, using the format and hints from the given
 * type. Any encoding exception is caught: onError runs and null is returned instead of a bitmap.
 */
package app.wallet.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/**
 * 条码生成器
 */
object QrCodeGenerator {

    fun encodeQrCode(
        code: String,
        type: QrCodeType,
        width: Int = 640,
        height: Int = 640,
        onError: () -> Unit = {},
    ): Bitmap? {
        try {
            val bitMatrix = MultiFormatWriter()
                .encode(
                    code,
                    type.format,
                    width,
                    height,
                    type.hints,
                )
            return bitMatrix.toBitmap()
        } catch (e: Exception) {
            onError()
            return null
        }
    }

    fun BitMatrix.toBitmap(): Bitmap {
        // The bitmap's size comes from the matrix, not from the requested width and height.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(bitmap.width * bitmap.height)
        for (y in 0 until bitmap.height) {
            val offset = y * bitmap.width
            for (x in 0 until bitmap.width) {
                // The array is row-major, so pixel (x, y) sits at y times width plus x. Set bits
                // become opaque black and clear bits opaque white.
                pixels[offset + x] = if (get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        // The stride equals the bitmap width, matching the row-major layout filled above.
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }
}
