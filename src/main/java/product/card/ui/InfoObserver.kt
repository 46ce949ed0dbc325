/*
 * Redraws the binder's view with each card info; ProductCardBinder registers it only when the view
 * is a ProductCardView.
 */
package product.card.ui

import androidx.lifecycle.Observer
import cardmodel.ProductCardInfo

class InfoObserver(
    private val binder: ProductCardBinder,
) : Observer<ProductCardInfo> {
    override fun onChanged(info: ProductCardInfo) {
        (binder.view as ProductCardView).setup(info)
    }
}
