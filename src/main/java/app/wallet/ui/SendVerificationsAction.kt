package app.wallet.ui

import com.garravio.sdk.wallet.VerificationCallback

/**
 * Confirms the entered verification code for the given token and login intent.
 */
class SendVerificationsAction(
    private val repo: WalletRepo,
    private val multipassToken: String,
    private val loginIntentId: String,
    private val code: String
) {
    suspend operator fun invoke() = repo.api.walletApi2.confirmVerification(
        multipassToken,
        loginIntentId,
        VerificationCallback(code = code),
    )
}
