package app.wallet.ui

import android.util.Log
import com.garravio.sdk.wallet.GrantResult
import com.garravio.sdk.wallet.InstalmentStatus
import com.garravio.sdk.wallet.ApiCall
import com.garravio.sdk.wallet.WalletActivityViewModel
import com.garravio.sdk.wallet.WalletError
import com.garravio.sdk.wallet.WalletEventResult

/** Asks the wallet server for the wallet's settings. */
class GetSettingsJob(private val repo: WalletRepo) {
    suspend fun execute() = repo.api.walletApi2.getSettings()
}

/** What a failed settings load leaves: the settings held stay; with none held the wallet's system error is told. */
object SettingsFallback {
    val DEFAULT: (WalletActivityViewModel) -> Unit = { viewModel ->
        if (viewModel.settings.value == null) viewModel.systemError.value = WalletEventResult(WalletError.SystemError, null)
    }
}

/** Hands a loaded [result] to [onSuccess], a failed one to [onFailure], and clears the loading flag. */
fun <T> WalletActivityViewModel.handleResult(result: GrantResult<T>, onFailure: (WalletActivityViewModel) -> Unit, onSuccess: (T) -> Unit) {
    try {
        if (result is GrantResult.Success) onSuccess(result.data) else onFailure(this)
    } finally {
        isLoading.value = false
    }
}

/** Asks the wallet server for the wallet's theme (its title and colours). */
class WalletThemeFetch(private val repo: WalletRepo) : ApiCall<InstalmentStatus> {
    override suspend fun call() = repo.api.walletApi2.getTheme()
}

/** A theme that could not be loaded leaves the wallet in its default colours; the failure is logged. */
internal val ThemeLoadErrorAction: (WalletActivityViewModel) -> Unit = { Log.w("Wallet", "theme not loaded, the default colours stay") }
