/*
 * Converts a calculated sale page into a cart item for the current shop, telling the listener the
 * sale page id before building it.
 */
package app.promotion.basket

import af.PayType
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import dm.CartItemFactory
import promotion.basket.AddToCartCallback

class SalePageCalculateAction constructor(
    val listener: AddToCartCallback,
    val basketContext: PromotionBasketContext
) : Function1<PromotionEngineCalculateSalePage, Any?> {

    override fun invoke(page: PromotionEngineCalculateSalePage): Any? {
        // The listener is called before the shop id is read or the item is created, so it fires
        // even if creation then throws.
        listener.onSalePageAdded(page.salePageId)
        val shopId = AppConfig2.getShopId()
        val salePageId = page.salePageId
        val skuId = page.saleProductSKUId
        val qty = page.qty
        // Points pay applies when a points pay id is set and the pairs points are not zero.
        val usePointsPay = page.pointsPayId != null && (page.pairsPoints == null || page.pairsPoints != 0)
        val payType = if (usePointsPay) PayType.PointsPay.value else PayType.Normal.value
        val usePointsPay2 = page.pointsPayId != null && (page.pairsPoints == null || page.pairsPoints != 0)
        val pointsPayId = if (usePointsPay2) {
            page.pointsPayId ?: 0
        } else {
            0
        }
        return CartItemFactory.create(shopId, salePageId, skuId, qty, payType, pointsPayId, false)
    }
}
