package app.telremex

import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import searchfilter.SearchFilterData

/** The filter side of the first load: each search-filters answer as [SearchFilterData]. */
internal class SearchFiltersFlow(
    private val source: Flow<Android_searchFiltersQuery.Data>,
) : Flow<SearchFilterData> {
    override suspend fun collect(collector: FlowCollector<SearchFilterData>) {
        source.collect { data -> collector.emit(SearchFilterData(data.searchFilters?.category?.items.orEmpty())) }
    }
}
