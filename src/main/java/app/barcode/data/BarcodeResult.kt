package app.barcode.data

import android.graphics.Bitmap

/** A drawn barcode of [code] for the coupon in [couponInfo]. */
data class BarcodeResult(val code: String, val bitmap: Bitmap, val couponInfo: CouponInfo)
