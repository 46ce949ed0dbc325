/*
 * ViewModelProvider factory for TagCategoryViewModel. Each create call builds a new repository
 * from an API client and a local cache on the stored context, plus the product card source and the
 * cache flag. It then returns a view model for the stored tags.
 */
package app.category.tagcategory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backinstock.ui.ProductCardDataSource
import n6.TagCategoryApi
import n6.TagCategoryLocalCache
import n6.TagCategoryRepository

@Suppress("UNCHECKED_CAST")
class TagCategoryViewModelFactory(
    private val context: Context,
    private val tags: ArrayList<String>,
    private val productCardDataSource: ProductCardDataSource,
    private val withCache: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts TagCategoryViewModel and any of its supertypes, and the
        // unchecked cast to T holds for those.
        if (modelClass.isAssignableFrom(TagCategoryViewModel::class.java)) {
            val tagCategoryApi = TagCategoryApi(context = context)
            val localDataSource = TagCategoryLocalCache(context)
            val repository = TagCategoryRepository(
                productCardDataSource = productCardDataSource,
                api = tagCategoryApi,
                localCache = localDataSource,
                withCache = withCache
            )
            return TagCategoryViewModel(
                tags = tags,
                repository = repository
            ) as T
        }

        // Any other requested class throws. Repositories are never shared, because each successful
        // call makes its own.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
