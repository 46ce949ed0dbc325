package searchresult

import com.torlanix.R
import com.torlanix.search.result.SearchResultFragment

/** Shows on the filter button how many filters are in use. */
class ItemCountObserver(private val fragment: SearchResultFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.filterButton.text =
            if (count > 0) fragment.getString(R.string.search_filter_count, count) else fragment.getString(R.string.search_filter)
    }
}
