/*
 * When run, opens the confirm-to-pay page through the host's launcher, passing the wallet id, the
 * payment reference and the biometrics and PIN flags unchanged.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletPage

class LaunchConfirmToPayAction(
    private val host: LocaleAwareLauncher,
    private val walletId: String,
    private val reference: String,
    private val withBiometrics: Boolean,
    private val withPin: Boolean
) : () -> Unit {
    override fun invoke() {
        host.launcher.launch(
            ConfirmToPayInfo(
                walletId = walletId,
                page = WalletPage.ConfirmToPay,
                withBiometrics = withBiometrics,
                withPin = withPin,
                reference = reference
            )
        )
    }
}
