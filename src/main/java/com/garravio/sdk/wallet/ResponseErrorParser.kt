package com.garravio.sdk.wallet

import app.wallet.ui.ErrorEnvelope
import com.google.gson.Gson
import retrofit2.Response

/** Calls the wallet server and reads the message of its error answers. */
object ResponseErrorParser {
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): GrantResult<T> = IoDispatcher.execute(call)

    /** The message of the response's error body ({error: {code, message}}), or null when it has none. */
    fun parseMessage(response: Response<*>): String? =
        runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorEnvelope::class.java) }.getOrNull()?.error?.message

    fun parseError(response: Response<*>): String? = parseMessage(response)
}
