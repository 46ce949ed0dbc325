package app.ixrorix.detail

import productcard.ProductCardEntity

/**
 * Notified when a single product item on the detail page is tapped.
 */
interface SingleItemClickListener {
    fun onSingleItemClick(productCardEntity: ProductCardEntity)
}
