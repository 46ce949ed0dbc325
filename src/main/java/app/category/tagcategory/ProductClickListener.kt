/*
 * On an item click, reports the product to analytics with its sale page id as text and its title,
 * then opens that product's page from the fragment's activity.
 */
package app.category.tagcategory

import cardmodel.ProductCardInfo
import com.torlanix.category.tagcategory.TagCategoryFragment
import app.productcard.listener.ItemViewClickListener
import na.AppStrings
import navigation.ProductCardNavigator
import analytics.AnalyticsTracker

/**
 * Tracks a product click and opens the product.
 */
class ProductClickListener(private val fragment: TagCategoryFragment) : ItemViewClickListener {

    override fun onItemClick(position: Int, info: ProductCardInfo) {
        // Both labels come from the fragment's context and are null when it has no context. The
        // last two tracking arguments are always null.
        AnalyticsTracker.getInstance().trackProductClick(
            fragment.context?.getString(AppStrings.fa_product),
            info.salePageId.toString(),
            info.title,
            fragment.context?.getString(AppStrings.fa_tag_category),
            null,
            null
        )
        // The click position is ignored; only salePageId picks the destination.
        ProductCardNavigator.create(
            salePageId = info.salePageId,
            expireDate = false
        ).navigate(fragment.activity, null)
    }
}
