/*
 * Reads the product recommendation config lazily, once per instance. It uses it to decide whether
 * the search page's recommendation A slot is enabled and which source supplies its products.
 */
package search

import android.content.Context
import com.torlanix.base.config.ProductRecommendationConfigPrefs
import delegate.LazyDelegate
import app.filter.FilterOptions
import recommendsource.RecommendSourceType

class SearchPageRecommendARepo(private val context: Context) {

    private val configPrefs: ProductRecommendationConfigPrefs by LazyDelegate(lazy { ProductRecommendationConfigPrefs(
        context
    ) })

    private val config by lazy { configPrefs.getConfig() }
    private val recommender by lazy {
        val sourceType = config.data
            ?.page
            ?.searchPage
            ?.placement
            ?.recommendationA
            ?.sourceType
        RecommendSourceType.from(sourceType)
    }
    /**
     * True only when the global isEnable and the slot's isEnable are both true and the source type
     * is supported. A missing config level yields false.
     */
    val enabled by lazy {
        val recommendASettings = config.data
            ?.page
            ?.searchPage
            ?.placement
            ?.recommendationA
        config
            .data
            ?.isEnable == true &&
            recommendASettings?.isEnable == true &&
            RecommendSourceType.isSupported(recommender)
    }

    suspend fun getRecommendProducts(): FilterOptions {
        val recommender = recommender
        val filterAdapter = RecommendSourceType.createDataSource(
            recommender,
            context
        ) ?: return FilterOptions()
        // If the data source can't be created or returns null, an empty FilterOptions is returned
        // instead of null.
        return filterAdapter.getSearchPageProducts() ?: FilterOptions()
    }
}
