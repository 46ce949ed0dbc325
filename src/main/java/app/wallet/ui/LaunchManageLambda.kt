/*
 * No-argument callable that, on each call, launches the owner's launcher with a WalletInfo built
 * from the held values in WalletMode.Manage.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletMode

class LaunchManageLambda(private val launcherOwner: LocaleAwareLauncher, private val navState: String, private val navGo: Boolean, private val payTypeGo: Boolean) : Function0<Unit> {
    override fun invoke() = launcherOwner.launcher.launch(WalletInfo(navState, WalletMode.Manage, navGo, payTypeGo))
}
