/*
 * Turns a product card tap into a tracking call followed by navigation to that card's sale page.
 */
package app.ui

import android.content.Context
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import navigation.ProductCardNavigator
import oo.RecommendTracker

class ProductCardClickBinder(
    private val context: Context,
    private val tracker: RecommendTracker,
    private val trackingInfo: RecommendProductTrackingInfo,
) : ItemViewClickListener {
    override fun onItemClick(itemPosition: Int, item: ProductCardInfo) {
        // Tracking is recorded before navigate is called, using the tracker and trackingInfo given
        // at construction.
        tracker.track(item, trackingInfo)
        ProductCardNavigator.create(item.salePageId, false).navigate(context, null)
    }
}
