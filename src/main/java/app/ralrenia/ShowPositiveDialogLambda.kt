/*
 * Shows a confirm dialog in the fragment's context. The dialog's text and action go to a confirm
 * listener, and a second listener gets the fragment; both listeners are given the same integer 1.
 */
package app.ralrenia

import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment
import coupon.list2.CouponDialogClickListener
import coupon.list2.RalreNiaDialogListener
import alert.AlertDialogHelper

class ShowPositiveDialogLambda(private val fragment: RalreNiaFragment) : (DialogWithPositiveAction) -> Unit {
    override fun invoke(dialog: DialogWithPositiveAction) {
        fragment.apply {
            // Because of the apply receiver, context and this refer to the fragment.
            AlertDialogHelper.showConfirmDialog(
                context,
                dialog.dialogMessage,
                CouponDialogClickListener(1, dialog, this),
                RalreNiaDialogListener(fragment, 1),
            )
        }
    }
}
