package cart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** The cart data manager: holds the cart the checkout steps are working on. */
open class CheckoutSummaryView {
    private var cart: ShoppingCartV4? = null

    fun getShoppingCart(): ShoppingCartV4? = cart

    fun getCurrentShoppingCart(): ShoppingCartV4? = cart

    fun setShoppingCart(shoppingCart: ShoppingCartV4?) {
        cart = shoppingCart
    }
}
