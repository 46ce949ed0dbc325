/*
 * Handles a click on the whole card: when canAddFavorite is true for the position, it hands a
 * ConfirmDialogClickListener to RestrictionChecker.check, so the item click comes from that
 * listener; otherwise it outputs the card and calls onItemClick directly.
 */
package product.card.ui

import android.view.View
import app.productcard.listener.ItemViewClickListener
import com.torlanix.product.RestrictionChecker
import cardmodel.ProductCardInfo
import productcard.viewmodel.ProductCardViewModel

class ProductCardClickListener(
    private val viewModel: ProductCardViewModel,
    private val position: Int,
    private val binder: ProductCardBinder,
    private val itemViewClickListener: ItemViewClickListener,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (viewModel.canAddFavorite(position)) {
            RestrictionChecker.check(
                binder.context,
                ConfirmDialogClickListener(viewModel, position, itemViewClickListener)
            )
        } else {
            viewModel.outputCard(position) { p, info ->
                itemViewClickListener.onItemClick(p, info)
            }
        }
    }
}
