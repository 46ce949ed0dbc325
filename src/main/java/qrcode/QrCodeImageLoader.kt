package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/** Draws a text (a link to scan) as a QR code image of the given size and hands it to a [QrCodeLoadListener]. */
class QrCodeImageLoader(private val size: Int) {
    interface QrCodeLoadListener {
        fun onQrBitmapLoaded(bitmap: Bitmap?)
        fun onQrLoadFailed()
    }

    /** An empty text, or one too long for a QR code, is reported as a failure. */
    fun load(text: String, listener: QrCodeLoadListener) {
        if (text.isEmpty()) return listener.onQrLoadFailed()
        val matrix = try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        } catch (e: WriterException) {
            return listener.onQrLoadFailed()
        }
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        listener.onQrBitmapLoaded(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
    }
}
