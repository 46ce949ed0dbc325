package model

/** A coupon shown as a ticket: its redeem info, the action buttons and the valid period (epoch millis). */
data class CouponTicket(
    val info: TicketInfo,
    val expired: Boolean = false,
    val items: List<TicketItem> = emptyList(),
    val startTime: Long = 0L,
    val endTime: Long = 0L,
) : java.io.Serializable

/** When and how the ticket is redeemed; [getTime] is the take/use/exchange deadline. */
data class TicketInfo(val getTime: Long?, val type: RedeemType?) : java.io.Serializable

/** One action button of a ticket. */
data class TicketItem(val text: String, val style: ItemStyle, val action: ItemAction) : java.io.Serializable

enum class ItemStyle { Primary, Secondary, Disable }

enum class RedeemType { Take, Use, Exchange }

enum class ItemAction { Take, Use, Exchange }
