package app.telrinex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the order status panel's view model on [presenter]. */
class TelriNexStatusViewModelFactory(private val presenter: CheckoutPresenter) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TelriNexStatusViewModel(presenter) as T
}
