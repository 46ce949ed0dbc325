/*
 * Clears the carrier dialog's error state once the code field gains focus, restoring black text
 * and hiding the error view.
 */
package app.einvoice.listeners

import android.view.View
import com.torlanix.brivanor.barcode.einvoicecarrier.UpdateEInvoiceCarrierDialog
import res.ColorRes

/**
 * 進入輸入條碼欄位時，恢復到原先狀態
 */
public class CarrierCodeFocusListener(
    val dialog: UpdateEInvoiceCarrierDialog,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        if (isFocus && dialog.hasError) {
            dialog.hasError = false
            val context = dialog.context
            // Without a context the text color stays as it is, but the flag and the error view are
            // still reset.
            if (context != null) {
                dialog.carrierInput().setTextColor(context.getColor(ColorRes.cms_color_black))
            }
            dialog.errorView.visibility = View.INVISIBLE
        }
    }
}
