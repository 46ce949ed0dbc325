/*
 * Dialog listener that, on any button, has the view model output the card at its stored position
 * and passes that position and card info to the item click listener.
 */
package product.card.ui

import android.content.DialogInterface
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import productcard.viewmodel.ProductCardViewModel

class ConfirmDialogClickListener(
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val listener: ItemViewClickListener,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        viewModel.outputCard(position) { p, info ->
            listener.onItemClick(p, info)
        }
    }
}
