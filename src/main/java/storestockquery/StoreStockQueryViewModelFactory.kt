/*
 * Lets a ViewModel provider create the view model with a repository argument, which the default
 * no-argument creation cannot supply.
 */
package storestockquery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the [StoreStockQueryViewModel] over [repository]. */
class StoreStockQueryViewModelFactory(private val repository: StoreStockRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StoreStockQueryViewModel::class.java)) {
            // The unchecked cast holds because the class check above has passed.
            return StoreStockQueryViewModel(repository) as T
        }
        // A request for any other class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
