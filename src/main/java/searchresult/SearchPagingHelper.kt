package searchresult

import com.torlanix.search.result.SearchResultFragment

/** Tells whether the search result page has a further page to load. */
class SearchPagingHelper(private val fragment: SearchResultFragment) {
    fun hasNext(): Boolean = fragment.searchViewModel.pagingStateLive.value?.nextIndex != -1
}
