package searchresult

import com.torlanix.search.result.SearchResultFragment

/** Titles the page with the keyword searched. */
class KeywordObserver(private val fragment: SearchResultFragment) : (String) -> Unit {
    override fun invoke(keyword: String) = fragment.setActionBarTitle(keyword)
}
