package searchresult

import com.torlanix.search.result.SearchResultFragment
import search.result.SearchRequest

/** Searches afresh whenever the query options (sort, filters) change. */
class QueryOptionsObserver(private val fragment: SearchResultFragment) : (SearchRequest) -> Unit {
    override fun invoke(options: SearchRequest) = fragment.onRefresh()
}
