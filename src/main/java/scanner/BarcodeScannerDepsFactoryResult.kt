/*
 * Lets ViewModelProvider build the scanner view model, whose repository argument the default
 * factory can't supply.
 */
package scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.scan.ui.BarcodeScannerRepository

/** Makes the scanner's view model with its repository. */
class BarcodeScannerDepsFactoryResult(private val repository: BarcodeScannerRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when a supertype such as ViewModel is requested.
        if (modelClass.isAssignableFrom(BarcodeScannerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BarcodeScannerViewModel(repository) as T
        }
        // Any other class is refused.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
