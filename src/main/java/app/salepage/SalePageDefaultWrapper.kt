package app.salepage

import cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** A cart row of a points-pay sale page the member's points can't pay for; view type 25. */
class SalePageDefaultWrapper(salePage: TelreMex, shoppingCartInfo: ShoppingCartData) : CartItem(salePage, shoppingCartInfo) {
    override val viewType: Int get() = 25
}
