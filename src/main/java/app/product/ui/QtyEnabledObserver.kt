/*
 * Enables the quantity button once a SKU is selected; a null selection leaves the button as it is.
 */
package app.product.ui

import app.product.model.SelectedSku
import com.torlanix.product.sku.QtyLayout

/** 追蹤數量按鈕啟用狀態 */
class QtyEnabledObserver(private val qtyLayout: QtyLayout) : (SelectedSku?) -> Unit {
    override fun invoke(selectedSku: SelectedSku?) {
        selectedSku?.let { QtyLayout.getQtyButton(qtyLayout).setEnabled(true) }
    }
}
