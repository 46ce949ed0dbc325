/*
 * Confirm-button handler for removing a cart item. It shows progress, logs the remove-sale-item
 * button press, and then passes the position and item to the presenter's addItem.
 */
package app.shoppingcart.checkout

import analytics.AnalyticsTracker
import android.content.DialogInterface
import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import na.AppStrings

class RemoveItemConfirmListener(private val fragment: ShoppingCartDaldeNexFragment,
                                private val wrapper: CartItem,
                                private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            // Progress is shown first, so it is visible before the analytics and presenter calls
            // run.
            this@with.showProgress()
            AnalyticsTracker.getInstance().trackEvent(
                    getString(AppStrings.ga_category_shoppingcart),
                    getString(AppStrings.ga_btn_press),
                    getString(AppStrings.ga_lable_shoppingcart_remove_saleitem)
            )
            this@with.getPresenter().addItem(position, wrapper)
        }
    }

}
