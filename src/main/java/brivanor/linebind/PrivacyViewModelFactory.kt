/*
 * Builds LineBindingPrivacyViewModel around the given repository; asking for a class that is
 * neither it nor one of its supertypes throws IllegalArgumentException.
 */
package brivanor.linebind

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PrivacyViewModelFactory(
        private val repo: LineBindingPrivacyRepo
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LineBindingPrivacyViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LineBindingPrivacyViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
