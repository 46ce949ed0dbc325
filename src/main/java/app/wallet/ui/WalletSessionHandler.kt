/*
 * Implements SavedStateStore by passing refresh and fetch calls to the repo's passcode check and
 * set, with the access token and user uuid bound at construction, and by mapping error-code
 * strings to WalletUiError.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.User
import app.wallet.ui.WalletRepo
import com.garravio.sdk.wallet.WalletErrorCode

internal class WalletSessionHandler(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val user: User,
): SavedStateStore<WalletUiError> {
    override suspend fun refreshState(key: String) = repo.checkPasscode(accessToken, user.uuid, key)

    override suspend fun fetchState(key: String) = repo.setPasscode(accessToken, user.uuid, key)

    override fun get(key: String): WalletUiError {
        // Matches the key against WalletErrorCode names ignoring case; an unknown key becomes
        // SystemError, which then maps to UncaughtError.
        val errorKey = WalletErrorCode.values().firstOrNull {
            it.name.equals( key, true)
        } ?: WalletErrorCode.SystemError
        return when( errorKey ) {
            WalletErrorCode.UserStatusIncorrect -> WalletUiError.UserStatusIncorrect
            WalletErrorCode.PasscodeInvalid -> WalletUiError.PasscodeInvalid
            WalletErrorCode.PasscodeConfirmedIncorrect -> WalletUiError.PasscodeConfirmedIncorrect
            else -> WalletUiError.UncaughtError
        }
    }

    override fun saveState(bundle: Bundle) {}
}
