/*
 * Passes a chosen order item straight to the tree state's selection handler.
 */
package app.productbrand.category

import app.navigation.OrderItem
import app.productbrand.category.state.CategoryTreeState

internal class OrderSelectForwarder(
    private val state: CategoryTreeState,
) : (OrderItem) -> Unit {
    override fun invoke(item: OrderItem) = state.onSelected(item)
}
