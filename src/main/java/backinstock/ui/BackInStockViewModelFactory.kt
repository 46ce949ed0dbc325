/*
 * Builds BackInStockViewModel for ViewModelProvider, wrapping the given data source in a new
 * ProductCardRepository.
 */
package backinstock.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Used ViewModelFactory for injecting data source to ViewModel.
 */
class BackInStockViewModelFactory(
    private val dataSource: ProductCardDataSource
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is BackInStockViewModel or a supertype such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(BackInStockViewModel::class.java)) {
            val repository = ProductCardRepository(dataSource)
            @Suppress("UNCHECKED_CAST")
            return BackInStockViewModel(repository) as T
        } else {
            // Any other class is rejected.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
