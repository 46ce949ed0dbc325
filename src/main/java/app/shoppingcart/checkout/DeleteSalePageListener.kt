/*
 * Dialog button handler that asks the fragment's presenter to delete the sale page it was built
 * with.
 */
package app.shoppingcart.checkout

import android.content.DialogInterface
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment

class DeleteSalePageListener(private val fragment: ShoppingCartDaldeNexFragment,
                             private val salePageItem: TelreMex) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.run {
            // The sale page id is converted with toInt and passed as the argument the presenter
            // declares as position.
            this.getPresenter().deleteSalePage(salePageItem.salePageId.toInt())
        }
    }

}
