package salepage

import java.math.BigDecimal

/** One product of a sale-page list as the list query gives it. */
data class SalePageItem(
    val salePageId: Int,
    val title: String,
    val picUrl: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val isSoldOut: Boolean,
)
