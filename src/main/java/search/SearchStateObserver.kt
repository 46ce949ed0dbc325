/*
 * On a cart event, reloads the product cards and redraws the first SwitchFilterItem row. It then
 * reports the recommended products to analytics if there are any.
 */
package search

import analytics.AnalyticsTracker
import com.torlanix.search.SearchPageFragment
import ixrorix.filter.SwitchFilterItem

class SearchStateObserver(searchPageFragment: SearchPageFragment) : (CartTarget) -> Unit {
    private val fragment: SearchPageFragment = searchPageFragment

    override fun invoke(event: CartTarget) {
        fragment.productCardViewModel.loadCards()
        with(fragment.adapter) {
            val adapterItems = items
            // Only the first SwitchFilterItem is refreshed, because the loop stops after it.
            for (index in adapterItems.indices) {
                if (adapterItems[index] !is SwitchFilterItem) {
                    continue
                }

                notifyItemChanged(index) // 強制 UI 更新
                break
            }
        }
        val searchQuery = fragment.viewModel.recommendProducts.value

        // Skipped when no recommendation has loaded or its product list is empty.
        if (searchQuery != null && !searchQuery.products.isEmpty()) {
            val tracker = AnalyticsTracker.getInstance()
            tracker.trackRecommendProducts(searchQuery)
        }
    }
}
