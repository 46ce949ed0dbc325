package com.garravio.sdk.wallet

import androidx.lifecycle.ViewModel
import app.wallet.ui.ErrorEnvelope
import app.wallet.ui.WalletErrorResult
import retrofit2.Response

/** Base of the wallet screens' view models, which post the outcome of their wallet calls as LiveData. */
open class ResultFlow : ViewModel() {
    companion object {
        /**
         * Hands [result] of a call [viewModel] made to the callback of its kind: the answer to
         * [success], the server's error to [errorAction], an answer not understood to
         * [systemError], no answer to [failedCallBack].
         */
        @Suppress("UNUSED_PARAMETER")
        fun <T> handle(
            viewModel: ResultFlow,
            result: GrantResult<T>,
            errorAction: (WalletErrorResult<*>) -> Unit,
            systemError: (WalletErrorResult<*>) -> Unit,
            failedCallBack: () -> Unit,
            success: (T) -> Unit,
        ) = when (result) {
            is GrantResult.Success -> success(result.data)
            is GrantResult.ApiError -> errorAction(result.error)
            is GrantResult.SystemError -> systemError(result.error)
            is GrantResult.Failure -> failedCallBack()
        }

        /**
         * [handle] for a view model that loads: [onLoaded] gets the server's error, [onFatal] one not understood, [onError] no answer;
         * [reply], a suspend lambda's body, gets the answer and no continuation (it runs at once).
         */
        @Suppress("UNUSED_PARAMETER")
        fun <T> handle(
            store: ResultFlow,
            response: GrantResult<T>,
            onLoaded: (WalletErrorResult<*>) -> Unit,
            onFatal: (WalletErrorResult<*>) -> Unit,
            onError: (Exception) -> Unit,
            reply: (T, Any?) -> Any?,
        ) = when (response) {
            is GrantResult.Success -> reply(response.data, null)
            is GrantResult.ApiError -> onLoaded(response.error)
            is GrantResult.SystemError -> onFatal(response.error)
            is GrantResult.Failure -> onError(response.exception)
        }
    }

    /** Makes a wallet server call off the main thread. */
    suspend fun <T> callApi(call: suspend () -> Response<T>): GrantResult<T> = IoDispatcher.execute(call)

    /**
     * Hands [result] to the callback of its kind: the answer to [onSuccess], the server's error to
     * [onApiError], an answer not understood or none to [onError]; then runs [onComplete].
     */
    suspend fun <T> handleResult(
        result: GrantResult<T>,
        onApiError: (WalletErrorResult<ErrorEnvelope>) -> Unit,
        onError: (WalletErrorResult<*>) -> Unit,
        onComplete: () -> Unit,
        onSuccess: suspend (T) -> Unit,
    ) {
        when (result) {
            is GrantResult.Success -> onSuccess(result.data)
            is GrantResult.ApiError -> onApiError(result.error)
            is GrantResult.SystemError -> onError(result.error)
            is GrantResult.Failure -> onError(WalletErrorResult(result.exception, null))
        }
        onComplete()
    }
}
