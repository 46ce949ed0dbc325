/*
 * Builds StoreStockQueryResultViewModel instances around the given repository for
 * ViewModelProvider, and throws IllegalArgumentException for any other requested class.
 */
package storestock.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for [StoreStockQueryResultViewModel] instances.
 */
class StoreStockQueryResultViewModelFactory (
    private val repo: StoreStockRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches supertypes such as ViewModel, because isAssignableFrom tests whether this
        // class can be assigned to modelClass.
        if (modelClass.isAssignableFrom(StoreStockQueryResultViewModel::class.java)) {
            return StoreStockQueryResultViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
