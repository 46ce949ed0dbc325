package productmodel

import cardinfo.PriceStyle
import price.PriceTextBinder
import java.math.BigDecimal

/**
 * The prices a product card shows: the selling price, and the suggested (list) price that is shown
 * struck beside it when it is higher.
 */
data class ProductCardPrice(
    val price: BigDecimal,
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    val mainPriceStyle: PriceStyle = PriceStyle.Normal,
) {
    val displayPrice: String get() = PriceTextBinder.format(price)
}
