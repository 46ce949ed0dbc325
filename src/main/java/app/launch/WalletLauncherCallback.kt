/*
 * Passes every ActionEvent to ActionReducer.dispatch together with the wrapped walletLauncher
 * reducer.
 */
package app.launch

import app.wallet.ActionEvent
import app.wallet.ActionListener
import app.wallet.ActionReducer

class WalletLauncherCallback(
    val walletLauncher: ActionReducer
) : ActionListener {
    override fun onAction(action: ActionEvent) {
        ActionReducer.dispatch(walletLauncher, action)
    }
}
