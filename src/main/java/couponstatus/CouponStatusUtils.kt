package couponstatus

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData

object CouponStatusUtils {
    /** Whether the cart holds a promo code: it goes before the member's e-coupons. */
    @JvmStatic
    fun isFirstPromoCode(data: ShoppingCartData?): Boolean = !data?.promoCodeInfo?.promoCode.isNullOrEmpty()
}
