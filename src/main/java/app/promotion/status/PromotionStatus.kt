package app.promotion.status

/** A category's promotion status in the side menu: none, a price or quantity promotion, a free gift, or both. */
enum class PromotionStatus {
    None, Promotion, FreeGift, PromotionAndFreeGift
}
