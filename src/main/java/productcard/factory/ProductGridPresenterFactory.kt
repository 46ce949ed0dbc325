/*
 * Builds a card presenter for a grid view from its context and the view itself. The alias refers
 * to product.card.ui.ProductCardBinder, not this package's interface.
 */
package productcard.factory

import product.card.ui.ProductCardBinder as ProductCardPresenter
import com.torlanix.productcard.view.ProductCardGridView

object ProductGridPresenterFactory : (ProductCardGridView) -> ProductCardPresenter {
    override fun invoke(view: ProductCardGridView): ProductCardPresenter = ProductCardPresenter(
        view.context,
        view,
    )
}
