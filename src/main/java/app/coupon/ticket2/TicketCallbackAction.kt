/*
 * Action that reports a click on the item's coupon to the holder's listener, and does nothing if
 * none is set.
 */
package app.coupon.ticket2

import item.CouponTicketItem

class TicketCallbackAction(
    val holder: CouponTicketViewHolder,
    val item: CouponTicketItem
) : Function0<Unit> {
    override fun invoke() {
        holder.listener?.onTicketClick(item.coupon)
    }
}
