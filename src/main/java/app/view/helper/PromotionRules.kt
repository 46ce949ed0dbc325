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
}
