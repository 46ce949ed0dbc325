/*
 * Does the same dismiss-then-reload of one cart row as ReloadCartListener. It runs when the dialog
 * is cancelled, for example by the back button, rather than when a button is clicked.
 */
package app.shoppingcart.checkout

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment

class ReloadOnCancelListener(private val fragment: ShoppingCartDaldeNexFragment,
                             private val groupIndex: Int,
                             private val itemIndex: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        with(fragment) {
            this@with.dismissProgress()
            reloadItem(groupIndex, itemIndex)
        }
    }
}
