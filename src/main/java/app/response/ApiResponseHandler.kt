package app.response

import retrofit2.HttpException
import retrofit2.Response

/** Unwraps a Retrofit response into the type the caller names, unchecked. */
object ApiResponseHandler {
    @Suppress("UNCHECKED_CAST")
    fun <T> handle(response: Response<*>): T =
        (if (response.isSuccessful) response.body() else throw HttpException(response)) as T
}
