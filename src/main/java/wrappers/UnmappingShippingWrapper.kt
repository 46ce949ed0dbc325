package wrappers

import cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** A cart row that the chosen shipping type [shippingTypeName] can't deliver; view type 28. */
class UnmappingShippingWrapper(salePage: TelreMex, shoppingCartInfo: ShoppingCartData, val shippingTypeName: String) : CartItem(salePage, shoppingCartInfo) {
    override val viewType: Int get() = 28
}
