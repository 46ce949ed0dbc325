/*
 * Handles a dialog button by reloading the fragment's checkout, whichever dialog or button fired
 * it.
 */
package app.payment.pxpay

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment

internal class CheckoutDialogCancelListener(
    private val fragment: ShoppingCartCheckoutAndDeliveryFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.reloadCheckout()
    }
}
