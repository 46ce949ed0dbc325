package cart

/**
 * A sale-page line in the shopping cart, keyed by page, SKU, group sequence and points-pay pair.
 */
class CartItem(
    val salePageId: Int,
    val skuId: Int,
    val groupSeq: Int,
    val pointsPayId: Int,
    var qty: Int
)
