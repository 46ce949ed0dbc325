/*
 * When run, opens the pay-offline wallet page through the host's launcher.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletPage

class PayOfflineLaunchAction(
    private val host: LocaleAwareLauncher,
    private val walletId: String,
    private val withBiometrics: Boolean,
    private val withPin: Boolean
) : () -> Unit {
    override fun invoke() {
        // walletId is passed as multipassToken, while the biometrics and PIN flags fill
        // isExpertMode and isForceUpdate respectively.
        host.launcher.launch(
            WalletInfo(
                multipassToken = walletId,
                walletPage = WalletPage.PayOffline,
                isExpertMode = withBiometrics,
                isForceUpdate = withPin
            )
        )
    }
}
