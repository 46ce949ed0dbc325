/*
 * Pairs a coupon with its action and the parsed ticket view data, and always reports item type 19.
 */
package app.coupon.ticket

import couponmodel.Coupon2
import model.CouponTicket
import couponview.CouponTicketParser

internal class CouponActionItem(
    val action: app.coupon.ticket.CouponAction,
    val coupon: Coupon2,
    val couponTicketViewInfo: CouponTicket) : app.coupon.ticket.CouponItemType {

    /**
     * Parses the ticket data once, at construction, from the coupon and the action.
     */
    constructor(
        action: app.coupon.ticket.CouponAction,
        coupon: Coupon2,
        parser: CouponTicketParser
    ) : this(action, coupon, parser.parse(coupon, action))

    @Override
    override fun getItemType(): Int = 19
}
