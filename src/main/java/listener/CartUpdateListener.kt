package listener

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** Told the cart the member changed, so that it is calculated again. */
interface CartUpdateListener {
    fun onShoppingCartUpdated(shoppingCartV4: ShoppingCartV4)
}
