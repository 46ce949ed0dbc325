/*
 * A cart list entry holding the promotions and their expand state. It reports viewType 32 and a
 * padding of 14dp converted to pixels.
 */
package shoppingcart.designatepromotion

import cart.CartItemQuantity
import app.launch.AppContextHolder
import display.DimensionUtils

internal data class DesignatePaymentPromotionWrapper(
    val items: ArrayList<CreditCardPromotionItemWrapper>,
    var isExpanded: Boolean = false,
) : CartItemQuantity {

    override val viewType: Int = 32

    override val padding: Int = DimensionUtils.dpToPx(AppContextHolder.context, 14F)
}
