package couponview

import app.coupon.ticket.CouponAction
import couponmodel.Coupon2
import model.CouponTicket
import model.RedeemType
import model.TicketInfo

/** Makes the ticket an action item shows for a coupon: its valid period and the redeem its action offers. */
class CouponTicketParser {
    fun parse(coupon: Coupon2, action: CouponAction): CouponTicket {
        val redeemType = when (action) {
            CouponAction.Collect -> RedeemType.Take
            CouponAction.Use -> RedeemType.Use
            CouponAction.NoAction -> null
        }
        return CouponTicket(
            TicketInfo(coupon.endDate?.timeLong, redeemType),
            startTime = coupon.startDate?.timeLong ?: 0L,
            endTime = coupon.endDate?.timeLong ?: 0L,
        )
    }
}
