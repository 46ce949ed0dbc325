package cartdata

import cart.CheckoutSummaryView
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import json.GsonProvider

/**
 * The cart as JSON, as it is sent to be calculated and read back; kept as the cart of the
 * checkout steps' data manager.
 */
class ShoppingCartStorage(private val dataManager: CheckoutSummaryView) {
    fun getShoppingCart(): String = GsonProvider.gson.toJson(dataManager.getShoppingCart())

    fun setShoppingCart(json: String) {
        dataManager.setShoppingCart(GsonProvider.gson.fromJson(json, ShoppingCartV4::class.java))
    }
}
