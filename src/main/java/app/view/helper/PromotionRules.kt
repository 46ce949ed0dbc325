package app.view.helper

/**
 * Sorts a promotion by its condition type (what must be reached: a total price, a quantity, a
 * reward) and its discount type (what is given: an amount or rate off, a free gift).
 */
object PromotionRules {
    private const val FREE_GIFT = "FreeGift"

    @JvmStatic
    fun isPricePromotion(conditionType: String?, discountType: String?): Boolean =
        conditionType in listOf("TotalPrice", "TotalPriceV2", "CrmMemberTierTotalPrice") && discountType != FREE_GIFT

    @JvmStatic
    fun isQtyPromotion(conditionType: String?, discountType: String?): Boolean =
        conditionType in listOf("TotalQty", "TotalQtyV2", "ReachQty") && discountType != FREE_GIFT

    @JvmStatic
    fun isRewardPromotion(conditionType: String?, discountType: String?): Boolean =
        conditionType?.startsWith("Reward") == true

    @JvmStatic
    fun isFreeGiftPromotion(conditionType: String?, discountType: String?): Boolean = discountType == FREE_GIFT

    /** The kinds of promotion a product page lists: spend-a-total, buy-a-quantity, reward, gift and bundle ones. */
    @JvmStatic
    fun isDirectPromotion(conditionType: String?, discountType: String?): Boolean = isPricePromotion(conditionType, discountType)

    @JvmStatic
    fun isExcludedPromotion(conditionType: String?, discountType: String?): Boolean = isQtyPromotion(conditionType, discountType)

    @JvmStatic
    fun isSpecialPromotion(conditionType: String?, discountType: String?): Boolean = isRewardPromotion(conditionType, discountType)

    @JvmStatic
    fun isGiftPromotion(conditionType: String?, discountType: String?): Boolean = isFreeGiftPromotion(conditionType, discountType)

    @JvmStatic
    fun isBundlePromotion(conditionType: String?, discountType: String?): Boolean = conditionType == "SalePageBundle"

    /** Reach a quantity of the same items. */
    @JvmStatic
    fun isReachQty(conditionType: String?, discountType: String?): Boolean = conditionType == "ReachQty"

    @JvmStatic
    fun isTotalPrice(conditionType: String?, discountType: String?): Boolean = isPricePromotion(conditionType, discountType)

    @JvmStatic
    fun isTotalQty(conditionType: String?, discountType: String?): Boolean = conditionType == "TotalQty"

    /** Reach a total price, whatever is given for it. */
    @JvmStatic
    fun isTotalPriceDiscount(conditionType: String?, discountType: String?): Boolean =
        conditionType in listOf("TotalPrice", "TotalPriceV2", "CrmMemberTierTotalPrice")

    /** A member tier's card name as promotions name it. */
    @JvmStatic
    fun formatMemberCardName(context: android.content.Context, cardName: String): String = cardName
}
