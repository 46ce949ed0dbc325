package searchresult

import android.view.View
import app.filter.FilterOptions
import com.torlanix.search.result.SearchResultFragment

/** Shows the recommended products' area only when there are recommended products. */
class DefaultStateObserver(private val fragment: SearchResultFragment) : (FilterOptions) -> Unit {
    override fun invoke(recommendations: FilterOptions) {
        fragment.recommendProducts.visibility = if (recommendations.items.isEmpty()) View.GONE else View.VISIBLE
    }
}
