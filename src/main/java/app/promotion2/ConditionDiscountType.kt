package app.promotion2

/** How a promotion condition gives its discount; names as the server sends them. */
enum class ConditionDiscountType {
    Unknown, DiscountPrice, DiscountRate, FreeGift;

    companion object {
        @JvmStatic
        fun from(name: String?): ConditionDiscountType = entries.firstOrNull { it.name.equals(name, true) } ?: Unknown
    }
}
