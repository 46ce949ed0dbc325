package couponholders

import cart.CartItemQuantity
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData

/** The cart's coupon row: the e-coupons [shoppingCart] offers and the one it uses; view type 9. */
class CouponBlockItem(val shoppingCart: ShoppingCartData) : CartItemQuantity {
    override val viewType: Int get() = 9
}
