/*
 * ViewModel factory that creates a WalletActivityViewModel from the wallet arguments and both
 * repositories; any other requested class throws IllegalArgumentException.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wallet.history.PaymentUrlHistoryRepo
import com.garravio.sdk.wallet.WalletActivityViewModel

class WalletViewModelFactory2(
    private val walletArgs: WalletInfo?,
    private val repo: WalletRepo,
    private val paymentUrlHistoryRepo: PaymentUrlHistoryRepo
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype of WalletActivityViewModel, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(WalletActivityViewModel::class.java)) {
            return WalletActivityViewModel(walletArgs, repo, paymentUrlHistoryRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
