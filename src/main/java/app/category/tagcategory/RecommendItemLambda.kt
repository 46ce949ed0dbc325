/*
 * Passes a new recommendation A item to the adapter after asking for the product cards to reload.
 */
package app.category.tagcategory

import analytics.AnalyticsTracker
import app.category.model.TagCategoryContent
import com.torlanix.category.tagcategory.TagCategoryFragment

class RecommendItemLambda(private val fragment: TagCategoryFragment): (TagCategoryContent) -> Unit {
    override fun invoke(item: TagCategoryContent) {
        with(fragment) {
            productCardViewModel.loadCards()
            adapter.updateRecommendA(item)
            // Tracking is skipped when the item's filter options hold no items, so an empty list
            // is never reported.
            item.filterOptions.let {
                if (it.items.isNotEmpty()) {
                    AnalyticsTracker.getInstance().trackItems(it)
                }
            }
        }
    }
}
