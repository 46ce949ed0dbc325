/*
 * Builds product card view models whose repository reads the given data source through the
 * application context.
 */
package productcard.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import productcard2.ProductCardDataSource
import productcard2.ProductCardRepository

/** Builds a list's ProductCardViewModel over the list's own cards ([dataSource]). */
class ProductCardViewModelFactory(
    private val context: Context,
    private val dataSource: ProductCardDataSource,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request gets a ProductCardViewModel whatever type it names.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProductCardViewModel(ProductCardRepository(context.applicationContext, dataSource)) as T
}
