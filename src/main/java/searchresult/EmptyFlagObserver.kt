package searchresult

import android.view.View
import com.torlanix.search.result.SearchResultFragment

/** When a search finds nothing: says so, and shows the suggested keywords instead. */
class EmptyFlagObserver(private val fragment: SearchResultFragment) : (Int) -> Unit {
    override fun invoke(flag: Int) {
        if (flag != 1) return
        fragment.emptyLayout.visibility = View.VISIBLE
        fragment.hotSuggestLayout.visibility = View.VISIBLE
    }
}
