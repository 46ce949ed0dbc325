/*
 * Supplies list item keys through one shared instance: each product card is keyed by its sale page
 * id, and the index is ignored.
 */
package app.ui

import productcard.ProductCardEntity

internal class ItemKeyFunction private constructor() :
    (Int, ProductCardEntity) -> Any {

    override fun invoke(
        index: Int,
        item: ProductCardEntity
    ): Any {
        return item.salePageId
    }

    companion object {
        @JvmField
        val instance: ItemKeyFunction = ItemKeyFunction()
    }
}
