package com.torlanix.product

import android.content.Context
import com.torlanix.base.config.ProductRecommendationConfigPrefs
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import delegate.LazyDelegate
import app.filter.FilterOptions
import recommendsource.RecommendSourceType

/**
 * Builds recommendation A for a product page, shown on its first screen; as B, a source type
 * that isn't supported gives an empty FilterOptions.
 */
class RecommendProductARepo(val context: Context) {

    /** Whether the first screen shows recommendation A. */
    class State(val isVisible: Lazy<Boolean>)

    private val configPrefs: ProductRecommendationConfigPrefs by LazyDelegate(lazy {
        ProductRecommendationConfigPrefs(context)
    })
    private val recommendConfig = lazy {
        configPrefs.productRecommendationConfig
    }
    private val recommendASourceType by lazy {
        RecommendSourceType.from(recommendConfig.value.data?.page?.productPage?.placement?.recommendationA?.sourceType)
    }

    /** True only when the global switch, the A placement switch and a supported source type all hold. */
    val isEnabled = lazy {
        recommendConfig.value.data?.isEnable == true &&
            recommendConfig.value.data?.page?.productPage?.placement?.recommendationA?.isEnable == true &&
            RecommendSourceType.isSupported(recommendASourceType)
    }

    val state = State(isEnabled)

    /** The products A fetched last. */
    var products = FilterOptions()
        private set

    suspend fun getRecommendProducts(salePageWrapper: SalePageWrapper): FilterOptions {
        val recommendQueryState =
            RecommendSourceType.getRecommendRepo(recommendASourceType, context) ?: return FilterOptions()
        return (recommendQueryState.getRecommendProducts(salePageWrapper) ?: FilterOptions()).also { products = it }
    }
}
