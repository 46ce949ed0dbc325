/*
 * Passes a barcode to the activity's offline-use layout. A null barcode throws
 * NullPointerException, and a layout of any other type throws ClassCastException.
 */
package app.coupon.offline

import app.barcode.data.Barcode
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.module.coupon.ui.use.offline.view.CouponOfflineUseLayout

class BarcodeHandler(private val activity: CouponOfflineUseActivity) : (Barcode?) -> Unit {
    override fun invoke(p1: Barcode?) {
        activity.layout.value.let {
            it as CouponOfflineUseLayout
            it.setupBarcode(p1!!)
        }
    }
}
