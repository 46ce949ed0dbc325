/*
 * Adapts onAction to a no-argument click, forwarding the ticket's start and end times and the
 * item's action.
 */
package coupon.ticket

import model.CouponTicket
import model.ItemAction
import model.TicketItem

class TicketActionLambda(
    val onAction: (startTime: Long, endTime: Long, action: ItemAction) -> Unit,
    val ticket: CouponTicket,
    val item: TicketItem
) : () -> Unit {
    override fun invoke() {
        onAction(ticket.startTime, ticket.endTime, item.action)
    }
}
