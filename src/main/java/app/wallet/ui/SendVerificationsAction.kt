/*
 * Confirms a verification code for a user through the wallet API, sending target as the code.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.VerificationCallback

class SendVerificationsAction(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val userUuid: String,
    private val target: String
) {
    suspend operator fun invoke() = repo.api.walletApi2.confirmVerification(
        accessToken,
        userUuid,
        VerificationCallback(code = target),
    )

    /**
     * Same as invoke, for callers that prefer a named call.
     */
    suspend fun execute() = invoke()
}
