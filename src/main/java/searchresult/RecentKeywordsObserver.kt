package searchresult

import com.torlanix.search.result.SearchResultFragment

/** Recent keywords are suggested as the other suggestions are. */
class RecentKeywordsObserver(private val fragment: SearchResultFragment) : (List<String>) -> Unit {
    override fun invoke(keywords: List<String>) = SuggestionsObserver(fragment)(keywords)
}
