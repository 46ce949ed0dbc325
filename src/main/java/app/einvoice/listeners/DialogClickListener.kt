/*
 * Click listener shared by several screens, where kind chooses the target's type and the action:
 * cancelling the carrier dialog, cancelling photo editing, opening the shopping cart, or
 * cancelling a wallet confirm dialog. A target that does not match its kind fails its cast with
 * ClassCastException.
 */
package app.einvoice.listeners

import android.view.View
import com.torlanix.brivanor.barcode.einvoicecarrier.UpdateEInvoiceCarrierDialog
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity
import com.torlanix.ui.ProductBottomButton
import com.garravio.sdk.wallet.WalletConfirmDialog
import app.routing.ShoppingCartRouter
import na.AppStrings
import analytics.AnalyticsTracker

public class DialogClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as UpdateEInvoiceCarrierDialog
                // The listener is told before the dialog is dismissed; a null listener just skips
                // the callback.
                dialog.listener?.onCancel()
                dialog.dismiss()
            }
            1 -> (target as PhotoEditActivity).finishWith(PhotoEditActivity.EditResult.Cancel)
            2 -> {
                val button = target as ProductBottomButton
                val string = button.context.getString(AppStrings.fa_sale_page_check_shopping_cart)
                AnalyticsTracker.instance.trackClickEvent(
                    button.context.getString(AppStrings.fa_sale_page_check_shopping_cart_type),
                    null,
                    string,
                    button.context.getString(AppStrings.fa_sale_page),
                    null,
                    null,
                )
                ShoppingCartRouter(button.context).navigate()
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so the target must then be a
                // WalletConfirmDialog.
                val dialog = target as WalletConfirmDialog
                dialog.onCancel?.invoke()
                dialog.dismiss()
            }
        }
    }
}
