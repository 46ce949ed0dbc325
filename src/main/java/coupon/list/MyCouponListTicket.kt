/*
 * A coupon ticket list entry with fixed view type 13 and an optional detail target.
 */
package coupon.list

import model.CouponTicket

data class MyCouponListTicket(
    val ticketInfo: CouponTicket,
    val detailTarget: DetailTarget?
) : ListItem(13)
