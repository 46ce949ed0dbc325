package ec

/**
 * What a coupon ticket card shows: the image at its start ([imageUrl], blank for none), a header
 * with [tags] beside it and up to four lines under it; a blank line is left out.
 */
data class CouponTicketData(
    val imageUrl: String = "",
    val headerText: String? = null,
    val tags: List<String> = emptyList(),
    val firstLine: String? = null,
    val secondLine: String? = null,
    val thirdLine: String? = null,
    val fourthLine: String? = null,
)
