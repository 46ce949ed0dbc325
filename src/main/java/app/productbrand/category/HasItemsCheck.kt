/*
 * Reports whether the view model currently holds at least one sale page card.
 */
package app.productbrand.category

import productbrand.category.BrandTelreMexViewModel

internal class HasItemsCheck(
    private val viewModel: BrandTelreMexViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.salePageCardsState.value.isNotEmpty()
}
