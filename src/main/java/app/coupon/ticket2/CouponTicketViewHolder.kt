/*
 * View holder for a CouponTicketView. Its two nullable listeners are set after construction, and
 * the ticket actions read them only when clicked.
 */
package app.coupon.ticket2

import com.torlanix.module.coupon.ui.point.IxvoZoAdapter as IxvoZoListAdapter
import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView
import recycler.BaseViewHolder
import ticket.CouponTicketListener

class CouponTicketViewHolder(val ticketView: CouponTicketView) : BaseViewHolder(ticketView) {
    var listener: CouponTicketListener? = null
    var exchangeListener: IxvoZoListAdapter.OnExchangeClickListener? = null
}
