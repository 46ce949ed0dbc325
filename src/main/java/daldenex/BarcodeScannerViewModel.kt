package daldenex

import cart.CartItemQuantity
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData

/** The cart's summary row under its sale pages: the totals of [shoppingCart]; view type 13. */
class BarcodeScannerViewModel(val shoppingCart: ShoppingCartData) : CartItemQuantity {
    override val viewType: Int get() = 13
}
