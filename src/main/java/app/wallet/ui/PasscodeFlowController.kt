/*
 * Drives a passcode reset that depends on a grant code. saveState reads the grant from a Bundle
 * and must run before refreshState or fetchState, because both throw IllegalArgumentException
 * while the grant is null. Both send the new passcode on the IO dispatcher: refreshState goes
 * through refreshStateRequest, and fetchState calls the reset-passcode endpoint with confirmed set
 * to true. get maps a server error name to a UI error.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.IoDispatcher
import com.garravio.sdk.wallet.PasscodeRequest
import com.garravio.sdk.wallet.PasscodeValue
import com.garravio.sdk.wallet.User
import com.garravio.sdk.wallet.WalletErrorCode

class PasscodeFlowController(
    val repo: WalletRepo,
    val accessToken: String,
    val user: User,
) : SavedStateStore<WalletUiError> {
    /**
     * Set only by saveState and null until then.
     */
    var grant: String? = null

    override fun get(error: String): WalletUiError {
        // Matching ignores case, so "passcodeinvalid" finds PasscodeInvalid. An unknown name falls
        // back to SystemError, which the when below turns into UncaughtError.
        val errorCode = WalletErrorCode.values()
            .find { (it.name).equals(error, true) } ?: WalletErrorCode.SystemError
        return when (errorCode) {
            WalletErrorCode.UserStatusIncorrect -> WalletUiError.UserStatusIncorrect

            WalletErrorCode.PasscodeInvalid -> WalletUiError.PasscodeInvalid

            WalletErrorCode.PasscodeConfirmedIncorrect -> WalletUiError.PasscodeConfirmedIncorrect

            else -> WalletUiError.UncaughtError
        }
    }

    override fun saveState(bundle: Bundle) {
        // A bundle without grantCode throws and leaves any earlier grant unchanged.
        val g = bundle.getString("grantCode") ?: throw Exception("argument should have grant in it")
        this.grant = g
    }

    override suspend fun refreshState(newState: String) =
        (grant ?: throw IllegalArgumentException("should parse argument first to get grant")).let { currentGrant ->
            IoDispatcher.execute {
                refreshStateRequest(
                    repo = repo,
                    accessToken = accessToken,
                    userUuid = user.uuid,
                    newPasscode = newState,
                    grant = currentGrant
                )
            }
        }

    override suspend fun fetchState(newState: String) =
        (grant ?: throw IllegalArgumentException("should parse argument first to get grant")).let { currentGrant ->
            IoDispatcher.execute {
                repo.api.service().resetPasscode(
                    token = accessToken,
                    userUuid = user.uuid,
                    body = PasscodeRequest(
                        passcode = newState,
                        confirmed = true,
                        value =
                        PasscodeValue(grant = currentGrant)
                    )
                )
            }
        }
}
