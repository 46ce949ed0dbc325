/*
 * Encodes a code into a ZXing bit matrix, turns the matrix into a black-and-white bitmap, and
 * hands either the image or the failure to the callback.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** Draws codes with ZXing: a QR code for the "QRCode" format, a Code 128 bar code for any other. */
class BarcodeGenerator : BarcodeRenderer {
    override fun render(code: String, format: String?, callback: BarcodeRenderer.Callback) {
        val qr = format.equals("QRCode", ignoreCase = true)
        val matrix = try {
            // QR codes are drawn 400 by 400, and bar codes 600 wide by 200 high. An exception from
            // encode goes to onError and nothing is drawn.
            MultiFormatWriter().encode(code, if (qr) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128, if (qr) 400 else 600, if (qr) 400 else 200)
        } catch (e: Exception) {
            callback.onError()
            return
        }
        // Pixels fill row by row: index i is column i % width and row i / width. In a matrix 600
        // wide, index 601 is column 1 of row 1.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        callback.onBitmap(BarcodeRenderer.DRAWN, bitmap, code)
    }
}
