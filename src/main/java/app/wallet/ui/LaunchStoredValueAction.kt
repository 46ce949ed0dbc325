/*
 * Zero-argument action that launches a stored-value wallet request through the host's launcher,
 * with the reference, both flags, user info and analytics fixed at construction.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.AnalyticsMeta
import com.garravio.sdk.wallet.WalletMode

private class LaunchStoredValueAction(
    private val host: LocaleAwareLauncher,
    private val sdkReference: String,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val userInfo: String,
    private val analyticsMeta: AnalyticsMeta
) : () -> Unit {
    override fun invoke() {
        // lateinit: throws UninitializedPropertyAccessException when not yet registered
        val launcher = host.launcher
        // The wallet mode is always StoredValue; only the captured values vary.
        launcher.launch(
            LaunchRequest(
                sdkReference = sdkReference,
                walletMode = WalletMode.StoredValue,
                flagA = flagA,
                flagB = flagB,
                userInfo = userInfo,
                analyticsMeta = analyticsMeta
            )
        )
    }
}
