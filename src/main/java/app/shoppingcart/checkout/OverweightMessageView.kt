/*
 * Decides which checkout message a cart calls for and holds the views that display it.
 * fromShoppingCartV4 ranks the cases in a fixed order, and showContainers reveals the container
 * and decoration view once the lateinit views have been assigned.
 */
package app.shoppingcart.checkout

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import shipping.ShippingTypeChecker

class OverweightMessageView {
    enum class CheckoutMessageType {
        Unmapping,
        Overweight,
        NoMessage;

        companion object {
            @JvmStatic
            fun fromShoppingCartV4(shoppingCartV4: ShoppingCartV4): CheckoutMessageType {
                // Normal-product overweight wins over every other case, even when the unmapping
                // conditions also hold.
                if (shoppingCartV4.shoppingCartData?.overweight?.isNormalProductsOverweight == true) {
                    return Overweight
                }
                return when {
                    // Unmapping needs all three conditions: a non-empty unmapping list, a selected
                    // shipping type group and a failed ShippingTypeChecker check. A null cart data
                    // falls through to NoMessage.
                    shoppingCartV4.shoppingCartData?.unMappingCheckoutTelreMex.orEmpty().isNotEmpty() && shoppingCartV4.shoppingCartData?.selectedCheckoutShippingTypeGroup != null && !ShippingTypeChecker.check(shoppingCartV4) -> Unmapping
                    shoppingCartV4.shoppingCartData?.overweight?.isOverweight == true -> Overweight
                    else -> NoMessage
                }
            }
        }
    }

    lateinit var container: FrameLayout
    lateinit var decoView: View
    lateinit var messageText: TextView

    /**
     * Throws if container or decoView was never assigned.
     */
    fun showContainers() {
        container.visibility = View.VISIBLE
        decoView.visibility = View.VISIBLE
    }
}
