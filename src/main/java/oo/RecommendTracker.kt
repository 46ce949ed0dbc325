package oo

import analytics.AnalyticsTracker
import cardmodel.ProductCardInfo
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

/** Reports a click on a recommended product; a list of recommendations may keep its own. */
open class RecommendTracker {
    fun track(product: ProductCardInfo, info: RecommendProductTrackingInfo) {
        AnalyticsTracker.getInstance().trackProductClick(product.salePageId.toString(), product.title, info)
    }

    /** The tracker of the lists that keep none of their own. */
    companion object Shared : RecommendTracker()
}
