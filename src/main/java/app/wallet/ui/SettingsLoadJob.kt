/*
 * Loads wallet settings by setting the loading flag, then running GetSettingsJob wrapped by
 * IoDispatcher.safeResultCall. The result goes to the view model's handleResult with
 * SettingsFallback.DEFAULT.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.GrantResult
import com.garravio.sdk.wallet.IoDispatcher
import com.garravio.sdk.wallet.WalletActivityViewModel
import com.garravio.sdk.wallet.WalletState

class SettingsLoadJob(
    private val viewModel: WalletActivityViewModel
) {

    suspend fun execute() {
        viewModel.isLoading.value = true
        val repo = viewModel.repo
        val result: GrantResult<WalletState> = IoDispatcher.safeResultCall {
            GetSettingsJob(repo).execute()
        }
        viewModel.handleResult(result, SettingsFallback.DEFAULT, SettingsCallback(viewModel))
    }

    class SettingsCallback(
        private val viewModel: WalletActivityViewModel
    ) : (WalletState) -> Unit {

        /**
         * On success the loaded state replaces the view model's settings value.
         */
        override fun invoke(settings: WalletState) {
            viewModel.settings.value = settings
        }
    }
}
