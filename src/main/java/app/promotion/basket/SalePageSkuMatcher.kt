/*
 * Predicate that matches a sale page line when both its sale page id and its SKU id equal the
 * given ones.
 */
package app.promotion.basket

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage

class SalePageSkuMatcher constructor(val salePageId: Long, val skuId: Long) :
    Function1<PromotionEngineCalculateSalePage, Boolean> {

    override fun invoke(page: PromotionEngineCalculateSalePage): Boolean {
        return page.salePageId == salePageId && page.saleProductSKUId == skuId
    }
}
