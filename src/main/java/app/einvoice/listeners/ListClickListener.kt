/*
 * Click listener where kind 0 notifies and dismisses the carrier dialog fragment, and any other
 * kind forwards the click to a product card list view through performClick.
 */
package app.einvoice.listeners

import android.view.View
import com.torlanix.brivanor.barcode.einvoicecarrier.EInvoiceCarrierDialogFragment
import com.torlanix.productcard.view.ProductCardListView

public class ListClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as EInvoiceCarrierDialogFragment
                fragment.listener?.onCancel()
                fragment.dismiss()
            }
            else -> (target as ProductCardListView).performClick()
        }
    }
}
