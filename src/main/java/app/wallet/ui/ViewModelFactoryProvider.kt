/*
 * Builds a WalletViewModelFactory2 on each call from wallet arguments read from the hosting
 * activity's intent, a WalletRepo from WalletSetup and a UrlHistoryRepo.
 */
package app.wallet.ui

import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.WalletSetup
import app.wallet.history.PaymentUrlHistoryRepo as UrlHistoryRepo

internal class ViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> WalletViewModelFactory2 {
    
    override fun invoke(): WalletViewModelFactory2 {
        // requireActivity and requireContext throw IllegalStateException when the fragment is not
        // attached, so invoke only while attached.
        val walletArgs: WalletArgs = WalletSetup.walletInfo(
            fragment.requireActivity().intent
        )
        
        val walletRepo: WalletRepo = WalletSetup.walletRepo(
            context = fragment.requireContext()
        )
        
        val urlHistoryRepo: UrlHistoryRepo = UrlHistoryRepo(
            context = fragment.requireContext()
        )
        
        // A new UrlHistoryRepo and factory are built on every call; nothing here is cached.
        return WalletViewModelFactory2(
            walletArgs,
            walletRepo,
            urlHistoryRepo
        )
    }
}
