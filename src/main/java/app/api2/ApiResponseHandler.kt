package app.api2

import retrofit2.HttpException
import retrofit2.Response

/** Unwraps a Retrofit response: the body of a successful one, else an HttpException. */
object ApiResponseHandler {
    @JvmStatic
    fun <T : Any> handle(response: Response<T>): T =
        response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)

    @JvmStatic
    fun <T : Any> handleResponse(response: Response<T>): T = handle(response)

    @JvmStatic
    fun <T : Any> convert(response: Response<T>): T = handle(response)
}
