/*
 * Reloads the product cards whatever the refresh value is, including null.
 */
package app.category.tagcategory

import com.torlanix.category.tagcategory.TagCategoryFragment

class ProductCardRefreshLambda(private val fragment: TagCategoryFragment): (Boolean?) -> Unit {
   override fun invoke(refresh: Boolean?) {
       fragment.productCardViewModel.loadCards()
   }
}
