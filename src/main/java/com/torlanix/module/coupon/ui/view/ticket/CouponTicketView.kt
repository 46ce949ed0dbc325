/*
 * Text view that shows a ticket's start and end as "yyyy/MM/dd - yyyy/MM/dd", with " (expired)"
 * added when the ticket's expired flag is set.
 */
package com.torlanix.module.coupon.ui.view.ticket

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import model.CouponTicket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Compact ticket view: the ticket's valid period, marked when expired. */
class CouponTicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setup(ticket: CouponTicket) {
        // A new formatter is made on each call. Both times are read as epoch milliseconds and
        // shown in the device's default locale and time zone.
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val period = format.format(Date(ticket.startTime)) + " - " + format.format(Date(ticket.endTime))
        text = if (ticket.expired) "$period (expired)" else period
    }
}
