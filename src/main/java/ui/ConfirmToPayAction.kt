package ui

import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.ConfirmToPayFragment

/** Goes on from the activation success page to confirm the payment the wallet was opened for. */
class ConfirmToPayAction(private val fragment: ActivateSuccessFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(fragment.requireActivity(), ConfirmToPayFragment(), null, NavigationMode.PopStackAndAdd)
    }
}
