/*
 * Passes each coupon ticket update to the ticket view's setup method.
 */
package coupon.transfer

import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView
import model.CouponTicket

class TicketSetupBinder(private val view: CouponTicketView) : (CouponTicket) -> Unit {
    override fun invoke(ticket: CouponTicket) = view.setup(ticket)
}
