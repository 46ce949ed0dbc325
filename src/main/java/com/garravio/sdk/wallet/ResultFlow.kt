package com.garravio.sdk.wallet

import androidx.lifecycle.ViewModel
import app.wallet.ui.WalletErrorResult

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

        /** [handle] for a view model that loads: [onLoaded] gets the server's error, [onFatal] one not understood, [onError] no answer. */
        @Suppress("UNUSED_PARAMETER")
        fun <T> handle(
            store: ResultFlow,
            response: GrantResult<T>,
            onLoaded: (WalletErrorResult<*>) -> Unit,
            onFatal: (WalletErrorResult<*>) -> Unit,
            onError: (Exception) -> Unit,
            reply: (T) -> Unit,
        ) = when (response) {
            is GrantResult.Success -> reply(response.data)
            is GrantResult.ApiError -> onLoaded(response.error)
            is GrantResult.SystemError -> onFatal(response.error)
            is GrantResult.Failure -> onError(response.exception)
        }
    }
}
