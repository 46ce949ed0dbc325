/*
 * A function object that shows the WalletError.InitialFail alert over the given activity via
 * NavigationHelper.showAlert.
 */
package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.WalletError

private object InitialFailAlert : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        NavigationHelper.showAlert(
            activity = activity,
            WalletError.InitialFail
        )
    }
}
