/*
 * Reloads the fragment's checkout for any button of its dialog; the dialog and button index are
 * not read.
 */
package app.payment.pxpay

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment

internal class CheckoutDialogClickListener(
    private val fragment: ShoppingCartCheckoutAndDeliveryFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.reloadCheckout()
    }
}
