/*
 * Builds WelcomePageViewModel for a ViewModelProvider, wiring a CyleTixActions repository, a
 * custom UI use case over its repository, and a currency rate manager, all from the one given
 * context.
 */
package welcomepage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import currency.CurrencyRateManager
import customui.CustomUiRepository
import customui.CustomUiUseCase

class WelcomePageViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WelcomePageViewModel::class.java)) {
            val appContext = context
            return WelcomePageViewModel(
                CyleTixActions(appContext),
                CustomUiUseCase(CustomUiRepository(appContext)),
                CurrencyRateManager(appContext)
            ) as T
        }
        // Any other requested class is rejected instead of being given a mismatched instance.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
