package app.wallet.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import walletconfig.SdkLocale

/**
 * Starts WalletActivity in the wallet's [locale] through the launcher its host registered, and
 * hands the result to [resultListener].
 */
class LocaleAwareLauncher(val locale: SdkLocale) {
    lateinit var context: Context
    lateinit var launcher: ActivityResultLauncher<WalletPanelState>
    var resultListener: ((WalletResult) -> Unit)? = null

    fun onResult(result: WalletResult) {
        resultListener?.invoke(result)
    }
}
