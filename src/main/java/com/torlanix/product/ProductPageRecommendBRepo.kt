/*
 * Decides whether product page recommendation slot B is on and fetches its products. When no repo
 * matches the source type, or the repo returns null, it falls back to an empty FilterOptions.
 * Prefs, config and source type each resolve lazily on first use.
 */
package com.torlanix.product

import android.content.Context
import com.torlanix.base.config.ProductRecommendationConfigPrefs
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import delegate.LazyDelegate
import app.filter.FilterOptions
import recommendsource.RecommendSourceType

class ProductPageRecommendBRepo(context: ProductPageActivity) {

    val context: Context = context

    private val configPrefs: ProductRecommendationConfigPrefs by LazyDelegate(lazy {
        ProductRecommendationConfigPrefs(context)
    })
    private val recommendConfig = lazy {
        configPrefs.productRecommendationConfig
    }
    private val recommendBSourceType by lazy {
        RecommendSourceType.from(recommendConfig.value.data?.page?.productPage?.placement?.recommendationB?.sourceType)
    }

    /**
     * Stays false unless the global flag and the slot B flag are both true and the source type is
     * supported. A missing config level counts as false.
     */
    val isEnabled = lazy {
        recommendConfig.value.data?.isEnable == true &&
                recommendConfig.value.data?.page?.productPage?.placement?.recommendationB?.isEnable == true &&
                RecommendSourceType.isSupported(recommendBSourceType)
    }

    /**
     * Does not consult isEnabled; callers decide whether B is shown.
     */
    suspend fun getRecommendProducts(salePageWrapper: SalePageWrapper): FilterOptions {
        val recommendQueryState =
            RecommendSourceType.getRecommendRepo(recommendBSourceType, context) ?: return FilterOptions()

        return recommendQueryState.getRecommendProducts(salePageWrapper) ?: FilterOptions()
    }
}
