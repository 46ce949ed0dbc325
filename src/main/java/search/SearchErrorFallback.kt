package search

import com.torlanix.data.model.search.SearchPriceRange
import paging.SearchPaging
import producttag.ProductTagGroups
import search.result.SearchResult

/**
 * Used as an onErrorReturn handler. Any error becomes an empty result with default paging and
 * price range, so the stream does not terminate. The throwable is ignored.
 */
object SearchErrorFallback : (Throwable) -> SearchResult {
    override fun invoke(t: Throwable): SearchResult {
        return SearchResult(
            products = emptyList(),
            paging = SearchPaging(),
            priceRange = SearchPriceRange(),
            copyrightNotice = "",
            tags = ProductTagGroups(isGroupShowMore = false, groups = emptyList()),
        )
    }
}
