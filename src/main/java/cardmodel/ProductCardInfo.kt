/*
 * Holds a product card's display state as an immutable data class. Defaults make only the sale
 * page id required; such a card has an empty title, a zero price, no group, no promotion and no
 * pictures.
 */
package cardmodel

import com.torlanix.data.model.salepagegroup.SalePageGroup
import productmodel.ProductCardPrice
import productmodel.PromotionDiscount2
import java.math.BigDecimal

/** The state a product card view shows: which sale page, its title, prices, picture, group and favourite state. */
data class ProductCardInfo(
    val salePageId: Int,
    val title: String = "",
    val salePageGroup: SalePageGroup? = null,
    val favoriteStatus: FavoriteStatus = FavoriteStatus(false),
    val isFavoriteEnabled: Boolean = true,
    val position: Int = 0,
    val price: ProductCardPrice = ProductCardPrice(BigDecimal.ZERO),
    val promotionDiscount: PromotionDiscount2? = null,
    val imageData: ProductCardImageData = ProductCardImageData(),
) {
    /**
     * These properties are aliases that read the constructor fields, so several names return the
     * same value. Being declared in the body, they take no part in equals, hashCode or copy.
     */
    val name: String get() = title
    val favoriteState: FavoriteStatus get() = favoriteStatus
    val favorite: FavoriteStatus get() = favoriteStatus
    val imageUrl: ProductCardImageData get() = imageData
    val image: ProductCardImageData get() = imageData
    val promotion: PromotionDiscount2? get() = promotionDiscount
    val priceTag: PromotionDiscount2? get() = promotionDiscount
}
