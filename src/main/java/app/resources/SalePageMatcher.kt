/*
 * Matches a cart JSON entry to a CartItem when sale page, SKU, group sequence and points-pay id
 * all agree, and TelreMexFilter uses it to pick entries to remove.
 */
package app.resources

import com.google.gson.JsonElement

import cart.CartItem

internal class SalePageMatcher(private val cart: CartItem) : (JsonElement) -> Boolean {

    override fun invoke(element: JsonElement): Boolean {
        val jsonObject = element.asJsonObject
        val salePageId = jsonObject.get("SalePageId").asInt
        val saleProductSKUId = jsonObject.get("SaleProductSKUId").asInt
        val salePageGroupSeq = jsonObject.get("SalePageGroupSeq").asInt
        // A JSON null PointsPayPair counts as id 0, so it matches an item whose pointsPayId is 0.
        val pointsPayId = if (!jsonObject.get("PointsPayPair").isJsonNull)
            jsonObject.get("PointsPayPair").asJsonObject.get("PointsPayId").asInt else 0
        return salePageId == cart.salePageId &&
            saleProductSKUId == cart.skuId &&
            salePageGroupSeq == cart.groupSeq &&
            pointsPayId == cart.pointsPayId
    }
}
