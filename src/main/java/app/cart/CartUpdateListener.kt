package app.cart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** Told the cart as it was loaded or changed. */
fun interface CartUpdateListener {
    fun onCartUpdated(shoppingCart: ShoppingCartV4)
}
