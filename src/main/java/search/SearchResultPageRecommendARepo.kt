/*
 * Reads the product recommendation config once per instance. It uses it to decide whether the
 * search result page's recommendation A slot is enabled and to fetch its products for a given
 * query.
 */
package search

import android.content.Context
import com.torlanix.base.config.ProductRecommendationConfigPrefs
import delegate.LazyDelegate
import app.filter.FilterOptions
import recommendsource.RecommendSourceType

class SearchResultPageRecommendARepo(private val context: Context) {

    private val configPrefs: ProductRecommendationConfigPrefs by LazyDelegate(lazy { ProductRecommendationConfigPrefs(context) })

    private val config by lazy { configPrefs.getConfig() }
    private val recommender by lazy {
        val sourceType = config.data
            ?.page
            ?.searchResultPage
            ?.placement
            ?.recommendationA
            ?.sourceType
        RecommendSourceType.from(sourceType)
    }
    /**
     * Needs the global flag, the slot flag and a supported source type all to be true. Any missing
     * config level counts as false.
     */
    val enabled by lazy {
        val recommendASettings = config
            .data
            ?.page
            ?.searchResultPage
            ?.placement
            ?.recommendationA
        config
            .data
            ?.isEnable == true &&
            recommendASettings?.isEnable == true &&
            RecommendSourceType.isSupported(recommender)
    }

    /**
     * Uses the cached source type and builds a new data source on each call. If either the data
     * source or its result is null, an empty FilterOptions is returned.
     */
    suspend fun getRecommendProducts(query: String): FilterOptions {
        val recommender = recommender
        val filterAdapter = RecommendSourceType.createDataSource(
            recommender,
            context
        ) ?: return FilterOptions()
        return filterAdapter.getSearchResultPageProducts(
            query
        ) ?: FilterOptions()
    }
}
