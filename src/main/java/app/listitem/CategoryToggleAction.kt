/*
 * Adapts a CartTarget into a ProductCardInfo callback, always passing false as the second
 * argument.
 */
package app.listitem

import productinfo.ProductCardInfo

class CategoryToggleAction(private val category: CartTarget) : (ProductCardInfo) -> Unit {
    override fun invoke(p1: ProductCardInfo) {
        category.handleProductCard(p1, false)
    }
}
