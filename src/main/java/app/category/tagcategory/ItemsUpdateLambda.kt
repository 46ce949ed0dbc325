/*
 * Replaces the adapter's items with a new batch of tag category items and refreshes the product
 * cards.
 */
package app.category.tagcategory

import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.category.tagcategory.TagCategoryUtils

class ItemsUpdateLambda(private val fragment: TagCategoryFragment): (InitItems) -> Unit {
    override fun invoke(initItems: InitItems) {
        with(fragment) {
            productCardViewModel.loadCards()
            // The recommendation A item is passed to the adapter first, before the list is rebuilt
            // below.
            initItems.recommendAItem?.let {
                adapter.updateRecommendA(it)
            }
            adapter.run {
                // The list is cleared so the new batch replaces the old contents instead of adding
                // to them.
                itemList.clear()
                // This is the recommendAItem in scope here, not initItems.recommendAItem. When it
                // is non-null, TagCategoryUtils.insertRecommendA merges it into the items, using
                // the adapter's recommendAEnabled flag; otherwise the items are added as they are.
                recommendAItem?.let {
                    itemList.addAll(
                        TagCategoryUtils.insertRecommendA(
                            initItems.tagCategoryItems,
                            it,
                            adapter.recommendAEnabled
                        )
                    )
                } ?: run {
                    itemList.addAll(initItems.tagCategoryItems)
                }
                notifyDataSetChanged()
            }
        }
    }
}
