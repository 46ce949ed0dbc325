/*
 * Refreshes the quantity buttons from the layout's own qty value; the emitted value itself is not
 * used.
 */
package app.product.ui

import com.torlanix.product.sku.QtyLayout

/** 觀察值變更時，以目前數量重新更新 QtyLayout */
class QtyValueObserver(private val qtyLayout: QtyLayout) : (Int?) -> Unit {
    override fun invoke(qty: Int?) {
        qtyLayout.updateQtyButtons(qtyLayout.qty.value)
    }
}
