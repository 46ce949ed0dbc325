/*
 * Receives display data for the offline-use screen. Non-null data hides the loading indicator and
 * is passed, together with the view model's current display code, to the layout. Null data is
 * ignored.
 */
package app.coupon.offline

import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity
import com.torlanix.module.coupon.ui.use.offline.view.CouponOfflineUseLayout
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData

class CouponOfflineUseDataHandler(private val activity: CouponOfflineUseActivity) : (CouponOfflineUseDisplayData?) -> Unit {
    override fun invoke(p1: CouponOfflineUseDisplayData?) {
        p1?.let {
            activity.hideLoading()

            activity.layout.value.let {
                it as CouponOfflineUseLayout
                it.setDisplayData(p1, activity.viewModel.state.displayCode)
            }
        }
    }
}
