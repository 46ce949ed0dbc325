package app.util

import retrofit2.HttpException

/** A failed API call as the API error log takes it: the answer's status, the call's url and method, the answer's body and the error shown. */
object ApiErrorEventMapper {
    class ApiErrorEvent(
        val responseStatus: Int,
        val url: String,
        val method: String,
        val responseBody: String,
        val errorCode: String,
    )

    @JvmStatic
    fun map(exception: HttpException, errorCode: String?): ApiErrorEvent {
        val response = exception.response()
        val request = response?.raw()?.request
        return ApiErrorEvent(
            exception.code(),
            request?.url?.toString().orEmpty(),
            request?.method.orEmpty(),
            response?.errorBody()?.string().orEmpty(),
            errorCode.orEmpty(),
        )
    }
}
