package wrappers

import cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** A cart row bought as a regular (repeated) order, whose delivery plan can still be changed; listed as a sale page row (view type 3). */
class RegularPurchaseWrapper(salePage: TelreMex, shoppingCartInfo: ShoppingCartData) : CartItem(salePage, shoppingCartInfo) {
    override val viewType: Int get() = 3
}
