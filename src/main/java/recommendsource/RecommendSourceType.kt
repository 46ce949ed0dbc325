package recommendsource

import android.content.Context
import app.filter.FilterOptions
import app.minevel.MinevelRepo
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * Where a page's recommended products come from, as the recommendation settings name it. Minevel
 * (the QuantumGraph scenarios) gives each page the scenario named after it; Jooii, the shop's
 * recommendation host, gives a product page the products it pairs with that product (p2i).
 */
enum class RecommendSourceType(val value: String) {
    Minevel("Minevel"),
    Jooii("Jooii");

    /** A source's products for the search page, the result page of a keyword and a product page. */
    interface DataSource {
        suspend fun getSearchPageProducts(): FilterOptions?

        suspend fun getSearchResultPageProducts(query: String): FilterOptions?

        /** The source's products for the product page of [salePageWrapper]. */
        suspend fun getRecommendProducts(salePageWrapper: SalePageWrapper): FilterOptions?

        /** The source's products for the CMS module [moduleKey] of the page titled [pageTitle]. */
        suspend fun getProducts(moduleKey: String, pageTitle: String, categoryId: String?, overrideLimit: Int?): FilterOptions?
    }

    class MinevelDataSource(private val repo: MinevelRepo) : DataSource {
        override suspend fun getSearchPageProducts(): FilterOptions? = repo.getRecommendations(SEARCH_PAGE, LIMIT, SEARCH_PAGE)

        override suspend fun getSearchResultPageProducts(query: String): FilterOptions? = repo.getRecommendations(SEARCH_RESULT_PAGE, LIMIT, query)

        override suspend fun getRecommendProducts(salePageWrapper: SalePageWrapper): FilterOptions? =
            repo.getRecommendations(PRODUCT_PAGE, LIMIT, salePageWrapper.salePageId.toString())

        override suspend fun getProducts(moduleKey: String, pageTitle: String, categoryId: String?, overrideLimit: Int?): FilterOptions? =
            repo.getRecommendations(moduleKey, overrideLimit ?: LIMIT, categoryId ?: pageTitle)
    }

    companion object {
        private const val SEARCH_PAGE = "SearchPage"
        private const val SEARCH_RESULT_PAGE = "SearchResultPage"
        private const val PRODUCT_PAGE = "ProductPage"
        const val LIMIT = 12

        /** The source named [value]; null for none or an unknown one. */
        fun from(value: String?): RecommendSourceType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }

        fun isSupported(type: RecommendSourceType?): Boolean = type != null

        fun createDataSource(type: RecommendSourceType?, context: Context): DataSource? = when (type) {
            Minevel -> MinevelDataSource(MinevelRepo(context))
            Jooii -> JooiiDataSource()
            null -> null
        }

        fun getRecommendRepo(type: RecommendSourceType?, context: Context): DataSource? = createDataSource(type, context)

        fun getRecommender(type: RecommendSourceType?, context: Context): DataSource? = createDataSource(type, context)
    }
}
