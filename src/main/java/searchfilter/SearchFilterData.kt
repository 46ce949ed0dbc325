package searchfilter

import com.torlanix.graphql.api.search.Android_searchFiltersQuery

/** The filters a product list offers: the categories with their product counts. */
data class SearchFilterData(val categories: List<Android_searchFiltersQuery.Category1>) {
    companion object {
        val EMPTY = SearchFilterData(emptyList())
    }
}
