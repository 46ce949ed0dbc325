package app.wallet.ui

import androidx.core.os.bundleOf
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.PayOfflineFragment

/** Goes on from the activation success page to pay offline, the page the wallet was opened for. */
class CardSubmitAction(private val fragment: ActivateSuccessFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(
            fragment.requireActivity(),
            PayOfflineFragment(),
            bundleOf("passcode.destination" to "PayOffline"),
            NavigationMode.PopStackAndAdd,
        )
    }
}
