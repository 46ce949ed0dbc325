/*
 * Handles a tap on a recommend card: it first records the click with the tracker, then opens the
 * tapped product's sale page.
 */
package app.ui

import android.content.Context
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import navigation.ProductCardNavigator
import oo.RecommendTracker

internal class RecommendItemClickListener constructor(
    private val context: Context,
    private val recommendTracker: RecommendTracker,
    private val trackingInfo: RecommendProductTrackingInfo
) : ItemViewClickListener {

    override fun onItemClick(position: Int, info: ProductCardInfo) {
        recommendTracker.track(info, trackingInfo)

        // Opens the sale page in the current task stack, with no listener for the outcome.
        ProductCardNavigator
            .navigateToSalePage(
                salePageId = info.salePageId,
                isNewTaskStack = false,
            )
            .open(context = context, listener = null)
    }
}
