package app.barcode

import android.graphics.Bitmap

/** Draws a code as a barcode image and hands the image, or the failure, to a [Callback]. */
interface BarcodeRenderer {
    fun render(code: String, format: String?, callback: Callback)

    interface Callback {
        fun onError()

        /** [hintCode] is [DRAWN] for a finished image of [code]. */
        fun onBitmap(hintCode: Int, bitmap: Bitmap?, code: String)
    }

    companion object {
        const val DRAWN = 8
    }
}
