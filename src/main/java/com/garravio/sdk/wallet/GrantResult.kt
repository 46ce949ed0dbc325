package com.garravio.sdk.wallet

import app.wallet.ui.ErrorEnvelope
import app.wallet.ui.WalletErrorResult

/**
 * Outcome of a wallet server call: its answer ([Success]), the error the server answered with
 * ([ApiError], info is its [ErrorEnvelope]), an answer that could not be understood ([SystemError])
 * or no answer at all ([Failure]).
 */
sealed class GrantResult<out T> {
    data class Success<T>(val data: T) : GrantResult<T>()
    data class ApiError(val error: WalletErrorResult<ErrorEnvelope>) : GrantResult<Nothing>()
    data class SystemError(val error: WalletErrorResult<Int>) : GrantResult<Nothing>()
    data class Failure(val exception: Exception) : GrantResult<Nothing>()
}
