/*
 * Stores the recommendation B wrapper on the adapter, inserts it into the item list and redraws
 * the list.
 */
package app.category.tagcategory

import analytics.AnalyticsTracker
import app.category.model.RecommendBWrapper
import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.category.tagcategory.TagCategoryUtils

class RecommendBLambda(private val fragment: TagCategoryFragment): (RecommendBWrapper) -> Unit {
    override fun invoke(wrapper: RecommendBWrapper) {
        with(fragment) {
            productCardViewModel.loadCards()
            adapter.run {
                // The wrapper is saved on the adapter before TagCategoryUtils.insertRecommendB
                // changes the item list.
                recommendBWrapper = wrapper
                TagCategoryUtils.insertRecommendB(itemList, wrapper)
                notifyDataSetChanged()
            }
            // The filter options are sent to the analytics tracker only when they contain at least
            // one item.
            wrapper.filterOptions.let {
                if (it.items.isNotEmpty()) {
                    AnalyticsTracker.getInstance().trackItems(it)
                }
            }
        }
    }
}
