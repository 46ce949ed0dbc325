/*
 * ViewModel factory that builds a VerificationViewModel around the given verification use case.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class UseCaseViewModelFactory<Resend : ResultBase, Verify : ResultBase>(
    private val useCase: VerificationApi<Resend, Verify>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested class that VerificationViewModel cannot be assigned to is rejected here, so
        // asking for any other ViewModel type fails at once.
        if (!modelClass.isAssignableFrom(VerificationViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return VerificationViewModel(useCase) as T
    }
}
