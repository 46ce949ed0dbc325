/*
 * Launches WalletActivity with extras taken from a WalletPanelState and turns the extras it
 * returns into a WalletResult.
 */
package app.wallet.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garravio.sdk.wallet.WalletActivity

/**
 * Contract for starting a wallet to a result
 */
class WalletResultContract(): ActivityResultContract<WalletPanelState, WalletResult>() {
    override fun createIntent(context: Context, input: WalletPanelState): Intent {
        return Intent(context,WalletActivity::class.java).apply {
            putExtra("walletMultiPass", input.title)
            putExtra("walletLanding", input.account.key)
            putExtra("shouldWalletVerify", input.isLoading)
            putExtra("shouldWalletWelcome", input.isEnabled)
            // Payment inputs add paymentUrl only when it is non-empty, so an empty URL adds no
            // extra.
            if( input is PaymentWalletState ) with(input.paymentUrl) {
                if( isNotEmpty() )  putExtra(
                    "paymentUrl", this )
            }
            // Stored-value inputs add the id and the name of its id type.
            if( input is StoredValueWalletState ) {
                putExtra("storedValueId", input.storedValueId )
                putExtra("storedValueIdType", input.storedValueIdType.name )
            }
        }
    }

    /**
     * The resultCode is not read; each field falls back to an empty string when the intent or the
     * extra is absent, so a result with no data gives all-empty fields.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): WalletResult {
        return WalletResult(
            walletResult = intent?.getStringExtra("walletResultCode") ?: "",
            redirectUrl = intent?.getStringExtra("walletRedirectUrl") ?: "",
            errorMessage = intent?.getStringExtra("walletErrorMessage") ?: ""
        )
    }
}
