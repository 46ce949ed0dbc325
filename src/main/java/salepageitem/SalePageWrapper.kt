package salepageitem

import cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** A cart row of a sale page that can be checked out as it is, laid out as [viewType] (3, or 23 for a gift coupon). */
open class SalePageWrapper(salePage: TelreMex, shoppingCartInfo: ShoppingCartData, override val viewType: Int = 3) :
    CartItem(salePage, shoppingCartInfo)
