/*
 * Dialog button handler for moving a cart item to favorites. It shows progress, logs a
 * button-press analytics event, and then asks the presenter to move the item at the given
 * position.
 */
package app.shoppingcart.checkout

import analytics.AnalyticsTracker
import android.content.DialogInterface
import cart.CartItem
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import na.AppStrings

class MoveToFavoriteListener(private val fragment: ShoppingCartDaldeNexFragment,
                             private val wrapper: CartItem,
                             private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            this@with.showProgress()
            // Category and action match RemoveItemConfirmListener's event; only the label differs,
            // which tells the two flows apart in analytics.
            AnalyticsTracker.getInstance().trackEvent(
                    getString(AppStrings.ga_category_shoppingcart),
                    getString(AppStrings.ga_btn_press),
                    getString(AppStrings.ga_lable_shoppingcart_saleitem_move_to_fav)
            )
            this@with.getPresenter().moveItem(position, wrapper)
        }
    }

}
