/*
 * Sets the activity view model to loading and fetches the wallet theme through ApiCallRunner. On
 * success it stores the theme in the theme state; on error it hands off to ThemeLoadErrorAction.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ApiCallRunner
import com.garravio.sdk.wallet.InstalmentStatus
import com.garravio.sdk.wallet.WalletActivityViewModel

internal class ThemeLoadCoroutine(
    private val viewModel: WalletActivityViewModel,
) {
    suspend fun invoke() {
        viewModel.isLoading.value = true
        viewModel.handleResult(
            ApiCallRunner.execute(WalletThemeFetch(viewModel.repo)),
            ThemeLoadErrorAction,
        ) {
            viewModel.theme.value = it
        }
    }
}
