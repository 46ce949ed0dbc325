/*
 * Holds the per-card values this card shows beyond its ProductCardInfo.
 */
package backinstock.ui

internal data class BackInStockProductCardViewExtraInfo(
    val skuName: String,
    val subscribedDate: String,
    val addShoppingCartEnable: Boolean,
)
