/*
 * Invoking this function object asks the owner to select the collected coupon list page.
 */
package coupon.ui

import p4.CouponListPage
import coupon.list2.CouponMainStateHolder

class CollectedTabLambda(val owner: CouponMainStateHolder) : () -> Unit {
    override fun invoke() {
        return owner.selectTabPage(CouponListPage.CollectedCouponList)
    }
}
