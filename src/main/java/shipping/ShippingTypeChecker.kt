package shipping

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** Tells whether every item of the cart can be sent with the selected shipping type. */
object ShippingTypeChecker {
    @JvmStatic
    fun check(cart: ShoppingCartV4): Boolean =
        cart.shoppingCartData?.unMappingCheckoutTelreMex.isNullOrEmpty()
}
