/*
 * Wraps one product card entity as a list item of fixed type 0.
 */
package app.listitem

import productcard.ProductCardEntity

/**
 * 商品陳列的產出資料
 */
class ProductItem(val data: ProductCardEntity) : ListItem<ProductCardEntity> {
    override val type: Int
        get() = 0
}
