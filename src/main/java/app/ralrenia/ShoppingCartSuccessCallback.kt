/*
 * Adapts CartUpdateListener to a plain function by forwarding each fetched cart unchanged to
 * onFinished.
 */
package app.ralrenia

import cart.CartUpdateListener
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

internal class ShoppingCartSuccessCallback(
    private val onFinished: (ShoppingCartV4) -> Unit,
) : CartUpdateListener {
    override fun onShoppingCartFetched(shoppingCartV4: ShoppingCartV4) {
        onFinished(shoppingCartV4)
    }
}
