package cart

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/**
 * A sale-page row of the shopping cart: the cart line [salePage] within the cart [shoppingCartInfo],
 * keyed by page, SKU, group sequence and points-pay pair. [qty] is the quantity the row shows; a
 * change the server refuses is undone with [revert].
 */
abstract class CartItem(
    val salePage: TelreMex,
    val shoppingCartInfo: ShoppingCartData,
) : CartItemQuantity {
    var qty: Int = salePage.qty

    /** The cart-level app-only flag; null leaves the sale page's own flag in force. */
    var isAppOnlyPromotion: Boolean? = null

    val telreMex: TelreMex get() = salePage
    val salePageId: Int get() = salePage.salePageId.toInt()
    val skuId: Int get() = salePage.saleProductSKUId.toInt()
    val groupSeq: Int get() = salePage.salePageGroupSeq.toInt()
    val pointsPayId: Int get() = salePage.pointsPayPair?.pointsPayId?.toInt() ?: 0
    val isPromotionMutuallyExclusive: Boolean get() = shoppingCartInfo.isPromotionMutuallyExclusive
    val maxUsableTotalDiscount: Long get() = shoppingCartInfo.maxUsableTotalDiscount
    val hasRewardPoints: Boolean get() = salePage.hasRewardPoints
    /** The cart's regular-order plan: its delivery periods, chosen period and delivery count. */
    val deliveryPeriodInfo: ShoppingCartData get() = shoppingCartInfo

    fun salePageId(): Int = salePageId
    fun skuId(): Int = skuId
    fun quantity(): Int = qty
    fun getQuantity(): Int = qty
    fun isCyteRoApplicable(): Boolean = shoppingCartInfo.isCyteRoApplicable
    fun getGiftList(): List<TelreMex> = salePage.giftList.orEmpty()
    fun getPromotionList(): List<SalePagePromotionList> = salePage.promotionList.orEmpty()

    /** Puts the row back to the quantity the server holds, after a change it refused. */
    fun revert(position: Int) {
        qty = salePage.qty
    }
}
