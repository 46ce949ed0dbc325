package app.ui

import cardbinder.ProductCardBinder
import cardview.ProductCardPresenter

/**
 * Single shared instance; each call builds a new presenter bound to the given card view.
 */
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
