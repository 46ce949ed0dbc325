/*
 * ViewModel factory that builds a PaymentSendViewModel around the given CardRepository and throws
 * IllegalArgumentException for any other requested class.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UseCaseViewModelFactory2<Send : SendRequest>(
    private val useCase: CardRepository<Send>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype of PaymentSendViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(PaymentSendViewModel::class.java)) {
            return PaymentSendViewModel(useCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
