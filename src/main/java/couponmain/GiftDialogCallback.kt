package couponmain

import app.coupon.CollectingCouponStatus
import coupon.dialog2.CouponGiftDialog
import coupon.list2.CouponMainStateHolder
import coupon.ui.CouponListState
import p4.CouponListPage

/** The dialog of a gift coupon just taken: its message is the server's, and confirming shows the collected coupons. */
class GiftDialogCallback(val event: CouponListState.StatusState, val controller: CouponMainStateHolder) : CouponGiftDialog.Listener {
    override val message: String?
        get() = (event.status as CollectingCouponStatus.Success).message

    override fun onConfirm() {
        controller.selectTabPage(CouponListPage.CollectedCouponList)
    }

    override fun dismiss() {
    }
}
