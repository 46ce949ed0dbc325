/*
 * Shared function that builds the binder a recommend card view delegates to, creating a presenter
 * from the view's context and the view itself.
 */
package app.ui

import productcard.factory.ProductCardBinder
import product.card.ui.ProductCardBinder as ProductCardPresenter

internal class ProductCardPresenterFactory private constructor() :
    (RecommendProductCardView) -> ProductCardBinder {

    override fun invoke(
        view: RecommendProductCardView
    ): ProductCardBinder = ProductCardPresenter(view.context, view)

    companion object {
        @JvmField
        val instance: ProductCardPresenterFactory = ProductCardPresenterFactory()
    }
}
