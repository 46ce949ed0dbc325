/*
 * Adapts the renderer callbacks to a suspended coroutine by resuming the continuation once per
 * outcome. The result is a BarcodeResult wrapping the code, bitmap and coupon info only when the
 * hint code is 8 and a bitmap exists. In every other case it is null.
 */
package app.coupon.offline

import android.graphics.Bitmap
import app.barcode.BarcodeRenderer
import app.barcode.data.BarcodeResult
import app.barcode.data.CouponInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BarcodeResultCallback(
        private val continuation: Continuation<BarcodeResult?>,
        private val couponInfo: CouponInfo
) : BarcodeRenderer.Callback {

    override fun onError() {
        continuation.resume(null)
    }

    override fun onBitmap(hintCode: Int, bitmap: Bitmap?, code: String) {
        if (hintCode != 8) {
            continuation.resume(null)
            return
        }

        bitmap?.let { continuation.resume(BarcodeResult(code, it, couponInfo)) }
                ?: continuation.resume(null)
    }
}
