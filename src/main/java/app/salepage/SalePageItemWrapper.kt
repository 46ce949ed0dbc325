package app.salepage

import cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** A cart row of a sale page with no checkout period open; view type 27. */
class SalePageItemWrapper(salePage: TelreMex, shoppingCartInfo: ShoppingCartData) : CartItem(salePage, shoppingCartInfo) {
    override val viewType: Int get() = 27
}
