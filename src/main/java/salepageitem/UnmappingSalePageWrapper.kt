package salepageitem

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.TelreMex

/** A gift coupon's sale page that can't be checked out with the chosen delivery ([label] names it), laid out as a gift coupon row (23). */
class UnmappingSalePageWrapper(salePage: TelreMex, shoppingCartInfo: ShoppingCartData, val label: String) :
    SalePageWrapper(salePage, shoppingCartInfo, 23)
