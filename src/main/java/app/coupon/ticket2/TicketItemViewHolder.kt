/*
 * Plain view holder around an item view, with no state of its own.
 */
package app.coupon.ticket2

import android.view.View
import recycler.BaseViewHolder

class TicketItemViewHolder(itemView: View) : BaseViewHolder(itemView)
