/*
 * A cart row with no data of its own and view type 33. Its spanSize returns 14sp converted to
 * pixels, computed once at construction through the app context.
 */
package promotion2

import app.launch.AppContextHolder
import cart.CartItemQuantity
import display.DimensionUtils

class PromotionTitleItem : CartItemQuantity {

    private val textSizePx: Int = DimensionUtils.spToPx(AppContextHolder.context, 14f)
    override val viewType: Int = 33

    override val spanSize: Int
        get() = this.textSizePx
}
