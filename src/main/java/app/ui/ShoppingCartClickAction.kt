/*
 * Reports a tap on a recommended card's add-to-cart button to the tracker with the fixed tracking
 * info; it records only and does not add the item.
 */
package app.ui

import cardmodel.ProductCardInfo
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import oo.RecommendTracker

internal class ShoppingCartClickAction constructor(
    private val recommendTracker: RecommendTracker,
    private val trackingInfo: RecommendProductTrackingInfo
) : (ProductCardInfo) -> Unit {

    override fun invoke(
        cardInfo: ProductCardInfo
    ) {
        recommendTracker.track(cardInfo, trackingInfo)
    }
}
