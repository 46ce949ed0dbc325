/*
 * Opens the wallet check page through the held launcher, passing the token and both flags in one
 * WalletInfo request.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletPage

/**
 * Launches wallet page with expert-mode check flow.
 */
class LaunchCheckAction(
  private val launcherHolder: LocaleAwareLauncher,
  private val token: String,
  private val isRetry: Boolean,
  private val isForced: Boolean
): () -> Unit {
  override fun invoke() {
    // isRetry fills the isExpertMode field and isForced fills isForceUpdate.
    launcherHolder.launcher.launch(
      WalletInfo(
        multipassToken = token,
        walletPage = WalletPage.Check,
        isExpertMode = isRetry,
        isForceUpdate = isForced,
      )
    )
  }
}
