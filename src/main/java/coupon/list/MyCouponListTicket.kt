package coupon.list

import ticket.CouponTicket

/**
 * This row always uses view type 13, and detailTarget may be null.
 */
data class MyCouponListTicket(
    val ticketInfo: CouponTicket,
    val detailTarget: DetailTarget?
) : ListItem(13)
