package com.garravio.sdk.wallet

import app.wallet.ui.WalletErrorResult

/** A wallet server response as the result mappers hand it on: its body ([Success]) or the error it carried ([Error]). */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val error: WalletErrorResult<ErrorInfo>) : ApiResult<Nothing>()
}
