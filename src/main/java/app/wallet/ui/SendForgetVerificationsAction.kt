/*
 * Requests passcode verification for a login intent, wrapping the entered code in a
 * VerificationCallback.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.VerificationCallback

class SendForgetVerificationsAction(
    private val repo: WalletRepo,
    private val multipassToken: String,
    private val loginIntentId: String,
    private val code: String
) {
    /**
     * Suspends until the API call returns and passes its result through unchanged.
     */
    suspend operator fun invoke() = repo.api.walletApi2.requestPasscodeVerification(
        multipassToken,
        loginIntentId,
        VerificationCallback(code = code),
    )
}
