/*
 * On a sort choice, logs the order type to analytics under the tag-category label, stores the new
 * order on the view model and then asks it to reload the items.
 */
package app.category.tagcategory

import app.navigation.OrderItem
import app.promotion.AddShoppingCartListener
import com.torlanix.category.OrderByEnum
import com.torlanix.category.tagcategory.TagCategoryFragment
import na.AppStrings
import analytics.AnalyticsTracker

/**
 * Tracks the selected sort order and reloads the items with it.
 */
class OrderChangeListener(private val fragment: TagCategoryFragment) : AddShoppingCartListener {

    override fun onAddToCart(categoryLabel: OrderItem) {
        AnalyticsTracker.getInstance().trackSortOrder(
            categoryLabel.orderType,
            fragment.context?.getString(AppStrings.fa_tag_category)
        )
        val viewModel = fragment.viewModel
        // The received OrderItem must be an OrderByEnum, or this cast throws before any reload
        // happens.
        viewModel.orderLiveData.value = categoryLabel as OrderByEnum
        viewModel.reloadItems()
    }
}
