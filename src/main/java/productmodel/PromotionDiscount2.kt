package productmodel

import cardinfo.PriceStyle
import com.torlanix.data.model.promotionprice.PricePromotion

/** A promotion price on a product card: its label, and the prices it puts in place of the card's own. */
data class PromotionDiscount2(val promotion: PricePromotion) {
    val label: String get() = promotion.promotionLabel
    val labelText: String get() = label
    val tagText: String get() = label

    /** The card's prices under this promotion; the old selling price becomes the struck price. */
    fun applyTo(price: ProductCardPrice): ProductCardPrice =
        ProductCardPrice(promotion.price, price.price, PriceStyle.Promotion)
}
