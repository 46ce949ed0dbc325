/*
 * Normal-coupon dialog behavior whose continue and check actions both do nothing.
 */
package app.coupon.callbacks

import coupon.dialog2.CouponExchangeResultDialog

class NoOpCouponListener : CouponExchangeResultDialog.NormalCouponBehavior {
    override fun onContinue() {}
    override fun onCheck() {}
}
