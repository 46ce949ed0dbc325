/*
 * Matches a JSON entry by SKU id alone, comparing both sides as Long values.
 */
package app.resources

import com.google.gson.JsonElement

import cart.CartItem

internal class SaleSkuMatcher(private val cart: CartItem) : (JsonElement) -> Boolean {

    override fun invoke(element: JsonElement): Boolean {
        return element.asJsonObject.get("SaleProductSKUId").asLong == cart.skuId.toLong()
    }
}
