package search.result

import com.torlanix.data.model.search.SearchPriceRange
import paging.PagingState
import paging.SearchPaging
import producttag.ProductTagGroups
import productcard.ProductCardEntity

/** One page of a keyword search: its products, paging, price range, copyright notice and product tag groups. */
data class SearchResult(
    val products: List<ProductCardEntity>,
    val paging: SearchPaging,
    val priceRange: SearchPriceRange,
    val copyrightNotice: String,
    val tags: ProductTagGroups,
    val keyword: String = "",
) {
    val tagGroups: ProductTagGroups get() = tags

    /** The page's place in the whole list: it ends where the next page starts, or at the whole length on the last page. */
    val pagingState: PagingState
        get() {
            val end = if (paging.next == -1) paging.totalLength else paging.next
            return PagingState(startIndex = maxOf(0, end - paging.length), endIndex = end, nextIndex = paging.next)
        }
}
