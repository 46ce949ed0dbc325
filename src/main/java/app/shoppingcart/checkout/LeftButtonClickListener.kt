/*
 * Dialog button handler for a promotion dialog's left button. It forwards the button's item and
 * action to the presenter's applyPromotion.
 */
package app.shoppingcart.checkout

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.daldenex.ShoppingCartDaldeNexFragment
import promotion.PromotionDetail

class LeftButtonClickListener(private val fragment: ShoppingCartDaldeNexFragment,
                              private val leftButton: PromotionDetail.PromotionButton) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            // Both values come from the button captured at construction, so the dialog's own which
            // argument plays no part.
            this@with.getPresenter().applyPromotion(leftButton.item, leftButton.action)
        }
    }

}
