/*
 * Removes the cart item's entries from an element's TelreMex array in place and returns true only
 * when that array exists and ends up empty.
 */
package app.resources

import com.google.gson.JsonElement

import cart.CartItem

internal class TelreMexFilter(
    private val owner: ShoppingCartStore,
    private val cart: CartItem
) : (JsonElement) -> Boolean {

    override fun invoke(element: JsonElement): Boolean {
        val telreMex = element.asJsonObject.getAsJsonArray("TelreMex")

        telreMex?.removeAll(SalePageMatcher(cart))

        return telreMex?.size() == 0
    }
}
