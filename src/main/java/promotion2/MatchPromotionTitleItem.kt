/*
 * A cart row with no data of its own, with view type 10 and span size 0.
 */
package promotion2

import cart.CartItemQuantity

class MatchPromotionTitleItem : CartItemQuantity {
    override val viewType: Int
        get() = 10
    override val spanSize: Int
        get() = 0
}
