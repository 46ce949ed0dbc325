/*
 * Defers a brand click: when invoked, it passes the held brand to the action.
 */
package product.firstscreen.viewholder

import productinfo.BrandItem

internal class BrandClickAction(
    val action: (BrandItem) -> Unit,
    val brand: BrandItem
) : Function0<Unit> {
    override fun invoke() {
        action.invoke(brand)
    }
}
