/*
 * A cart row with no data of its own, with view type 11 and span size 0.
 */
package promotion2

import cart.CartItemQuantity

class NonMatchPromotionTitleItem : CartItemQuantity {
    override val viewType: Int
        get() = 11
    override val spanSize: Int
        get() = 0
}
