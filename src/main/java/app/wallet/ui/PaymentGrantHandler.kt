/*
 * Stores a grant code read from a Bundle and uses it, with the access token and the user's uuid,
 * to fetch or refresh grant state through IoDispatcher. saveState must run first, because
 * fetchState and refreshState throw IllegalArgumentException while no code is stored. get does not
 * read saved state: it maps a server error-code name to a PaymentError.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.GrantResult
import com.garravio.sdk.wallet.IoDispatcher
import com.garravio.sdk.wallet.User

class PaymentGrantHandler(private val repo: WalletRepo, private val accessToken: String, private val user: User) :
    SavedStateStore<Any?> {
    private var grantCode: String? = null

    override fun get(key: String): Any? {
        val errorCodeString = key
        // The key is matched against ServerErrorCode names, ignoring case, so "passcodeincorrect"
        // gives PasscodeIncorrect. An unknown key falls back to SystemError and ends as
        // UncaughtError, as does any matched code without its own branch.
        val errorCode = ServerErrorCode.values().find { it.name.equals(errorCodeString, ignoreCase = true) }
            ?: ServerErrorCode.SystemError
        return when (errorCode) {
            ServerErrorCode.UserStatusIncorrect -> PaymentError.UserStatusIncorrect
            ServerErrorCode.PasscodeIncorrect -> PaymentError.PasscodeIncorrect
            ServerErrorCode.PasscodeConfirmedIncorrect -> PaymentError.PasscodeConfirmedIncorrect
            ServerErrorCode.PasscodeInvalid -> PaymentError.PasscodeInvalid
            else -> PaymentError.UncaughtError
        }
    }

    override fun saveState(bundle: Bundle) {
        // A bundle without a "grantCode" string throws here. Calling this again replaces the
        // stored code.
        grantCode = bundle.getString("grantCode") ?: throw Exception("argument should have grant in it")
    }

    override suspend fun fetchState(nextStep: String): GrantResult<*> {
        val grantCode = this.grantCode ?: throw IllegalArgumentException("should parse argument first to get grant")
        return IoDispatcher.execute(
            FetchStateBlock(
                repo,
                accessToken,
                user.uuid,
                nextStep,
                grantCode,
                null
            )
        )
    }

    /**
     * Works like fetchState but builds a RefreshStateBlock. Both pass null as the last block
     * argument.
     */
    override suspend fun refreshState(nextStep: String): GrantResult<*> {
        val grantCode = this.grantCode ?: throw IllegalArgumentException("should parse argument first to get grant")
        return IoDispatcher.execute(
            RefreshStateBlock(
                repo,
                accessToken,
                user.uuid,
                nextStep,
                grantCode,
                null
            )
        )
    }
}
