package cart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** Told when the shopping cart was fetched again or changed by a checkout action. */
interface CartUpdateListener {
    fun onShoppingCartFetched(shoppingCartV4: ShoppingCartV4) {}

    fun onCartUpdated(shoppingCartV4: ShoppingCartV4) {}
}
