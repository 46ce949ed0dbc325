/*
 * Sends each product card unchanged to the held adapter's navigateToProduct, always with
 * enableTopHit false, just as TagItemActionLambda does.
 */
package app.category.tagcategory

import cardmodel.ProductCardInfo
import com.torlanix.category.tagcategory.TagCategoryAdapter

/**
 * Opens the given product without top hit.
 */
class TagItemClickLambda(private val fragment: TagCategoryAdapter) : (ProductCardInfo) -> Unit {

    override fun invoke(productCardInfo: ProductCardInfo) {
        fragment.navigateToProduct(productCardInfo = productCardInfo, enableTopHit = false)
    }
}
