package ixvozo

import com.torlanix.module.coupon.ui.point.IxvoZoListActivity
import com.torlanix.module.coupon.service.CouponManager
import m4.CompositeDisposableHelper

/** Ties the point-exchange list to the member's coupon session and the screen's subscriptions. */
class IxvoZoController(
    val activity: IxvoZoListActivity,
    val couponManager: CouponManager,
    val disposables: CompositeDisposableHelper
) {
    /** Told when a point load ends; both hooks do nothing unless overridden. */
    interface LoadCallback {
        fun onLoaded(totalPoint: TotalPoint) {}
        fun onFailed(error: Throwable) {}
    }
}
