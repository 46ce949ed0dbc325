package productinfo

/** Kind of a promotion shown as a tag on the product page, named as the server's promotionType values. */
enum class PromotionType {
    RestrictedPurchasesByMember, Unknown;

    companion object {
        fun findByValue(value: String?): PromotionType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Unknown
    }
}
