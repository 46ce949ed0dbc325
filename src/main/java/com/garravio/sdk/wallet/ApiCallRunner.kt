package com.garravio.sdk.wallet

import retrofit2.Response

/** A wallet server call, which [ApiCallRunner] makes off the main thread. */
fun interface ApiCall<T> {
    suspend fun call(): Response<T>
}

object ApiCallRunner {
    suspend fun <T> execute(call: ApiCall<T>): GrantResult<T> = IoDispatcher.execute { call.call() }
}
