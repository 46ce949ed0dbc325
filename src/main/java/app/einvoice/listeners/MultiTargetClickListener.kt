/*
 * Click listener where kind chooses the target's cast and action: confirming and dismissing the
 * finished carrier dialog, dismissing the unbind popup, submitting the coupon phone input, or
 * toggling a favorite button.
 */
package app.einvoice.listeners

import android.view.View
import com.torlanix.brivanor.barcode.einvoicecarrier.FinishedUpdateEInvoiceCarrierDialog
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.productcard.view.component.ProductCardFavButton

public class MultiTargetClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as FinishedUpdateEInvoiceCarrierDialog
                dialog.listener?.onConfirm()
                dialog.dismiss()
            }
            1 -> (target as UnbindAndTransferPointMemberCardPopup).dismiss()
            2 -> {
                val fragment = target as CouponTransferFragment
                fragment.viewModel.submit(fragment.phoneInputView.currentInput)
            }
            else -> {
                val button = target as ProductCardFavButton
                // Sets the opposite of the current state, so each click flips the checked value.
                button.setChecked(!button.checked)
            }
        }
    }
}
