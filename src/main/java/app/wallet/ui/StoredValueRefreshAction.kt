/*
 * Adds the offline pay fragment to the back stack with a fixed destination argument, then
 * refreshes the wallet fragment's view model.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.PayOfflineFragment as PayResultFragment
import com.garravio.sdk.wallet.WalletFragment as WalletFragment2

class StoredValueRefreshAction(
    private val walletFragment: WalletFragment2
) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        val fragment = PayResultFragment()
        val args = Bundle().apply {
            putString("passcode.destination", DESTINATION)
        }
        navigate(activity, fragment, args, NavigationMode.AddStack)
        // This runs straight after the navigate call, not when the pay fragment closes.
        walletFragment.viewModel.value.refresh()
    }

    companion object {
        private const val DESTINATION = "StoredValueRefresh"
    }
}
