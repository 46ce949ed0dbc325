/*
 * Dialog button handler that dismisses the fragment's progress indicator, then reloads the cart
 * row at the given group and item index.
 */
package app.shoppingcart.checkout

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment

class ReloadCartListener(private val fragment: ShoppingCartDaldeNexFragment,
                         private val groupIndex: Int,
                         private val itemIndex: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            this@with.dismissProgress()
            reloadItem(groupIndex, itemIndex)
        }
    }
}
