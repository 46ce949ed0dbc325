/*
 * Forwards non-null verified coupon info to the offline-use layout and ignores null. The layout
 * must be a CouponOfflineUseLayout, or the cast throws.
 */
package app.coupon.offline

import app.barcode.data.CouponVerifiedInfo
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.module.coupon.ui.use.offline.view.CouponOfflineUseLayout

class CouponVerifiedInfoHandler(private val activity: CouponOfflineUseActivity) : (CouponVerifiedInfo?) -> Unit{
    override fun invoke(p1: CouponVerifiedInfo?) {
        p1?.let {
            activity.layout.value.let {
                it as CouponOfflineUseLayout
                it.setCouponVerifiedInfo(p1)
            }
        }
    }
}
