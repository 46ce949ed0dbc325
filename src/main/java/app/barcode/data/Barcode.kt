package app.barcode.data

import android.graphics.Bitmap

/** The barcode the counter scans: its image, the code printed under it, and the coupon's name. */
data class Barcode(val bitmap: Bitmap, val code: String, val couponName: String, val useEndDate: String?) {
    constructor(result: BarcodeResult) : this(result.bitmap, result.code, result.couponInfo.name, result.couponInfo.useEndDate)
}
