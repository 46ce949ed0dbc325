package com.garravio.sdk.wallet

import app.wallet.ui.ErrorEnvelope
import app.wallet.ui.WalletErrorResult
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs wallet server calls on the IO dispatcher and turns their responses into [GrantResult]s: an
 * error body with a code becomes an [GrantResult.ApiError] whose wallet error code is the code's
 * [WalletErrorCode] (DEFAULT when it names none).
 */
object IoDispatcher {
    suspend fun <T> execute(call: suspend () -> Response<T>): GrantResult<T> = withContext(Dispatchers.IO) {
        try {
            val response = call()
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                GrantResult.Success(response.body() as T)
            } else {
                val envelope = runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorEnvelope::class.java) }.getOrNull()
                val code = envelope?.error?.code
                if (code == null) GrantResult.SystemError(WalletErrorResult(response.code(), WalletErrorCode.DEFAULT))
                else GrantResult.ApiError(WalletErrorResult(envelope, WalletErrorCode.entries.firstOrNull { it.name.equals(code, true) } ?: WalletErrorCode.DEFAULT))
            }
        } catch (e: Exception) {
            GrantResult.Failure(e)
        }
    }

    suspend fun <T> safeCall(call: suspend () -> Response<T>): GrantResult<T> = execute(call)

    suspend fun <T> safeResultCall(call: suspend () -> Response<T>): GrantResult<T> = execute(call)
}

suspend fun <T> withIo(call: suspend () -> Response<T>): GrantResult<T> = IoDispatcher.execute(call)
