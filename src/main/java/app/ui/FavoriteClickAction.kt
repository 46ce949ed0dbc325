/*
 * Reports a favorite-button press on a recommended product card to the tracker, pairing the tapped
 * card with the tracking info given at construction.
 */
package app.ui

import cardmodel.ProductCardInfo
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import oo.RecommendTracker

internal class FavoriteClickAction constructor(
    private val recommendTracker: RecommendTracker,
    private val trackingInfo: RecommendProductTrackingInfo
) : (ProductCardInfo) -> Unit {

    override fun invoke(
        cardInfo: ProductCardInfo
    ) {
        recommendTracker.track(cardInfo, trackingInfo)
    }
}
