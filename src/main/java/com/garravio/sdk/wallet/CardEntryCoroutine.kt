/*
 * Runs one card entry request and sends its response through a shared result pipeline. The
 * repository, access token and user uuid come from the view model, and the pay type and provider
 * come from the request. The call runs inside ResponseErrorParser.safeApiCall, and its response is
 * passed to ResultFlow.handle with separate handlers for loaded, fatal and error outcomes plus a
 * reply continuation.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.AddCardEntry
import walletui.AddCreditCardBottomSheetViewModel
import walletui.ErrorHandler
import app.wallet.ui.FatalErrorHandler
import app.wallet.ui.HandleCreditCardResultContinuation
import app.wallet.ui.LoadResultHandler
import app.wallet.ui.NoOpAction

class CardEntryCoroutine(
    private val store: AddCreditCardBottomSheetViewModel,
    private val request: AddCardEntry
) {
    /**
     * This is a suspend function, so it must be called from a coroutine; it returns nothing and
     * reports its outcome through the handlers.
     */
    suspend fun getCardEntry() {
        val repo = store.repo
        val token = store.accessToken
        val merchantId = store.user.uuid
        val payType = request.payType
        val provider = request.provider

        val response = ResponseErrorParser.safeApiCall { repo.runRequest(token, merchantId, payType, provider) }

        // Every handler shares the same store and the no-op action. The reply continuation writes
        // the message of whatever it receives into store.errorMessage.
        ResultFlow.handle(
            store = store,
            response = response,
            onLoaded = LoadResultHandler(store, CardEntryMapper, NoOpAction.NO_OP),
            onFatal = FatalErrorHandler(store, NoOpAction.NO_OP),
            onError = ErrorHandler(store, NoOpAction.NO_OP),
            reply = HandleCreditCardResultContinuation(
                store,
                { store.errorMessage.value = it.message },
                NoOpAction.NO_OP,
            )
        )
    }
}
