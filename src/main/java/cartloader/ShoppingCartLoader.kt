package cartloader

import app.cart.CartUpdateCallback
import cartdata.ShoppingCartFailCallback

/** Loads the member's cart, or has the cart it holds calculated again, and hands it on. */
interface ShoppingCartLoader {
    fun loadCart()

    fun loadShoppingCart(loadCallback: CartUpdateCallback?, failCallback: ShoppingCartFailCallback)

    fun calculateShoppingCart(loadCallback: CartUpdateCallback?, failCallback: ShoppingCartFailCallback)
}
