/*
 * Reads the tree state's current category label on each call and never caches it.
 */
package app.productbrand.category

import app.productbrand.category.state.CategoryTreeState
import com.torlanix.category.CategoryLabel

internal class CategoryProvider(
    private val stateHolder: CategoryTreeState,
) : () -> CategoryLabel {
    override fun invoke(): CategoryLabel = stateHolder.categoryLabel.value
}
