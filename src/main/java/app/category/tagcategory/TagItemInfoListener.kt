/*
 * Ignores the click position and passes the clicked card to the adapter's navigateToProduct with
 * enableTopHit true, unlike both lambda wrappers.
 */
package app.category.tagcategory

import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import com.torlanix.category.tagcategory.TagCategoryAdapter

/**
 * Opens the clicked product with top hit enabled.
 */
class TagItemInfoListener(private val fragment: TagCategoryAdapter) : ItemViewClickListener {

    override fun onItemClick(position: Int, info: ProductCardInfo) {
        fragment.navigateToProduct(productCardInfo = info, enableTopHit = true)
    }
}
