package app.promotion

/** A promotion a buy-extra card's sale page takes part in. */
data class PromotionInfo(val promotionId: Long, val title: String)
