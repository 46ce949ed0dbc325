/*
 * A list item that wraps a product card entity and reports the fixed view type 4.
 */
package app.listitem

import productcard.ProductCardEntity

class CategoryDataItem(val data: ProductCardEntity) : ListItem<ProductCardEntity> {
    override val type: Int
        get() = 4
}
