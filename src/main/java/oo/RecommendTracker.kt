package oo

import analytics.AnalyticsTracker
import cardmodel.ProductCardInfo
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo

/** Reports a click on a recommended product. */
object RecommendTracker {
    fun track(product: ProductCardInfo, info: RecommendProductTrackingInfo) {
        AnalyticsTracker.getInstance().trackProductClick(product.salePageId.toString(), product.title, info)
    }
}
