/*
 * Answers the exchange result dialog: continuing opens the collected coupon list on its All tab,
 * while checking goes back through the presenter's clearState.
 */
package app.click

import com.torlanix.data.model.cytero.v2.CouponType
import coupon.dialog2.CouponExchangeResultDialog
import p4.CouponListPage
import coupon.CouponListRouter

class CouponTabListener(private val view: CouponDetailFragment) : CouponExchangeResultDialog.NormalCouponBehavior {
    override fun onContinue() {
        CouponListRouter(view.context)
            .withTab(CouponListPage.CollectedCouponList, CouponType.All)
            .navigate(view.context, null)
    }

    // Reloads the coupon detail.
    override fun onCheck() {
        view.presenter.clearState()
    }
}
