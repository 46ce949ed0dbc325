/*
 * Builds ScanViewModel with the given repository; a requested class that is neither ScanViewModel
 * nor one of its supertypes makes create throw.
 */
package app.scan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScanViewModelFactory(
    val repo: ScanResultStability
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(cls: Class<T>): T {
        if (cls.isAssignableFrom(ScanViewModel::class.java)) {
            return ScanViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
