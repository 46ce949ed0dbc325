/*
 * Always records the recommendation tracking for the product first. Navigation to the product page
 * follows only when the Boolean argument is true.
 */
package app.category.tagcategory

import cardmodel.ProductCardInfo
import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import navigation.ProductCardNavigator
import oo.RecommendTracker

/**
 * Tracks a recommended product and optionally opens it.
 */
class ProductTrackingHandler(private val fragment: TagCategoryFragment) :
    Function3<ProductCardInfo, RecommendProductTrackingInfo, Boolean, Unit> {

    override fun invoke(
        productItem: ProductCardInfo,
        trackingInfo: RecommendProductTrackingInfo,
        track: Boolean
    ) {
        RecommendTracker.track(productItem, trackingInfo)
        // This flag controls only the navigation, because the tracking call above has already run
        // either way.
        if (track) {
            ProductCardNavigator.create(
                salePageId = productItem.salePageId,
                expireDate = false
            ).navigate(fragment.activity, null)
        }
    }
}
