package com.garravio.sdk.wallet

import retrofit2.Response

/** Calls the wallet server and reads the message of its error answers. */
object ResponseErrorParser {
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): GrantResult<T> = IoDispatcher.execute(call)
}
