/*
 * Rebuilds the fragment's suggestion container from a keyword list, one clickable text row per
 * keyword, in list order.
 */
package searchresult

import android.widget.TextView
import com.torlanix.search.result.SearchResultFragment

/** Lists the suggested keywords under the result; tapping one searches it. */
class SuggestionsObserver(private val fragment: SearchResultFragment) : (List<String>) -> Unit {
    override fun invoke(keywords: List<String>) {
        val view = fragment.hotSuggestView
        // Emptying first keeps a repeated call from stacking the new rows under the old ones; an
        // empty list leaves the container empty.
        view.removeAllViews()
        keywords.forEach { keyword ->
            view.addView(TextView(view.context).apply {
                text = keyword
                setPadding(24, 12, 24, 12)
                // Every row gets the fragment's one retryListener, which receives the tapped row
                // as its view.
                setOnClickListener(fragment.retryListener)
            })
        }
    }
}
