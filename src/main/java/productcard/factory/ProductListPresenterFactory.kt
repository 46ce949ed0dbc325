/*
 * Builds a card presenter for a list view from its context and the view itself. The alias refers
 * to product.card.ui.ProductCardBinder, not this package's interface.
 */
package productcard.factory

import product.card.ui.ProductCardBinder as ProductCardPresenter
import com.torlanix.productcard.view.ProductCardListView

object ProductListPresenterFactory : (ProductCardListView) -> ProductCardPresenter {
    override fun invoke(view: ProductCardListView): ProductCardPresenter = ProductCardPresenter(
        view.context,
        view,
    )
}
