/*
 * Submit click listener with three targets chosen by kind: it validates and submits the typed
 * carrier code, triggers a product bottom button's listener, or submits and dismisses a wallet
 * confirm dialog.
 */
package app.einvoice.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.barcode.einvoicecarrier.UpdateEInvoiceCarrierDialog
import com.torlanix.ui.ProductBottomButton
import com.garravio.sdk.wallet.WalletConfirmDialog
import kotlinx.coroutines.launch
import app.launch.StringIds
import res.ColorRes

public class SubmitClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = target as UpdateEInvoiceCarrierDialog
                dialog.carrierInput().clearFocus()
                val code = dialog.carrierInput().text.toString().trim()
                // A carrier code is "/" followed by seven characters; an empty code is accepted as well
                if (!Regex("^/[0-9A-Z.+-]{7}$").matches(code) && code.length != 0) {
                    val context = dialog.context
                    if (context != null) {
                        dialog.showError(context.getString(StringIds.set_e_invoice_carrier_error))
                    }
                    return
                }
                // Clears any earlier error the same way the focus listener does, before the
                // request starts.
                dialog.hasError = false
                val context = dialog.context
                if (context != null) {
                    dialog.carrierInput().setTextColor(context.getColor(ColorRes.cms_color_black))
                }
                dialog.errorView.visibility = View.INVISIBLE
                val viewModel = dialog.viewModel
                // Loading is raised before the launch, and the launched coroutine gets
                // reportErrors true, the view model and the trimmed code.
                viewModel.isLoading().postValue(true)
                viewModel.viewModelScope.launch(block = CarrierCodeUpdateCoroutine(true, viewModel, code))
            }
            1 -> (target as ProductBottomButton).listener.onButtonClick()
            else -> {
                val dialog = target as WalletConfirmDialog
                dialog.onSubmit?.invoke()
                dialog.dismiss()
            }
        }
    }
}
