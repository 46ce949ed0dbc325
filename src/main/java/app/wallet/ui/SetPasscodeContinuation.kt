/*
 * Creates a wallet passcode by sending the passcode, its confirmation and a hint to the wallet
 * API, suspending until the call returns its result.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.CreatePasscodeRequest

class SetPasscodeContinuation(
    private val repo: WalletRepo,
    private val passcode: String,
    private val confirmation: String,
    private val passcodeHint: String
) {
    suspend fun invoke() = repo.api.getWalletApi2().createPasscode(passcode, confirmation, CreatePasscodeRequest(passcodeHint, true))
}
