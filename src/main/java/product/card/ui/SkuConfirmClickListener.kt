/*
 * Runs a ConfirmEvent's action on any dialog button; the value must be a ConfirmEvent or the cast
 * throws.
 */
package product.card.ui

import android.content.DialogInterface
import cardmodel.ProductCardEvent

class SkuConfirmClickListener(
    private val value: ProductCardEvent,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) = (value as ProductCardEvent.ConfirmEvent).action()
}
