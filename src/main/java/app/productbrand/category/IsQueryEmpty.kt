/*
 * Reports whether the view model's current query keyword has no characters.
 */
package app.productbrand.category

import productbrand.category.BrandTelreMexViewModel

internal class IsQueryEmpty(
    private val viewModel: BrandTelreMexViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.query.value.keyword.isEmpty()
}
