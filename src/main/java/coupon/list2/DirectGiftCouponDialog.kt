/*
 * Acts as a message popup listener for a coupon error status. The message is taken from the
 * CouponErrorStatus when the listener is built. Confirming opens the coupon detail route for that
 * status's start and end times, tagged as coming from the direct gift coupon list.
 */
package coupon.list2

import navigation.CouponStoreNavigator
import coupon.ui.CouponListState
import app.coupon.CollectingCouponStatus
import popup.MessagePopup

class DirectGiftCouponDialog(private val action: CouponListState.StatusState, private val listener: CouponMainStateHolder) :
    MessagePopup.Listener {

    /**
     * The cast runs at construction, so a status that is not a CouponErrorStatus throws here
     * rather than on confirm.
     */
    private val message: String = (action.status as CollectingCouponStatus.CouponErrorStatus).message

    override fun onConfirm() {
        val status = action.status as CollectingCouponStatus.CouponErrorStatus
        CouponStoreNavigator.couponDetailRoute(
            status.startTime,
            status.endTime,
            "arg_from_direct_gift_coupon_list"
        ).navigate(
            listener.context,
            null
        )
    }

    override fun getMessage(): String {
        return message
    }

    override fun dismiss() {
    }
}
