/*
 * Lets a ViewModelProvider build a UseCaseViewModel around the given SavedStateStore and rejects
 * any other class with an exception.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WalletViewModelFactory<R>(val useCase: SavedStateStore<R>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches supertypes of UseCaseViewModel, so the unchecked cast still fits the
        // requested class.
        if (modelClass.isAssignableFrom(UseCaseViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UseCaseViewModel(useCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
