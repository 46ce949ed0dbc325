/*
 * Handles a dialog button by asking the presenter to update the cart with the ShoppingCartV4 given
 * at construction.
 */
package app.payment.pxpay

import android.content.DialogInterface
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

internal class CartDialogClickListener(
    private val presenter: CheckoutAndDeliveryPresenter,
    private val shoppingCartV4: ShoppingCartV4
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.updateCart(shoppingCartV4)
    }
}
