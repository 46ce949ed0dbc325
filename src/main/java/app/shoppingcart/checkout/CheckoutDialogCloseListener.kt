/*
 * Dialog button handler that turns off loyalty points in the fragment's presenter. It then
 * refreshes the adapter so the list redraws with the new setting.
 */
package app.shoppingcart.checkout

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment

class CheckoutDialogCloseListener(private val fragment: ShoppingCartDaldeNexFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            this@with.getPresenter().setLoyaltyEnabled(false)
            this@with.mAdapter.notifyDataSetChanged()
        }
    }
}
