package app.util

import logging2.ApiErrorEvent
import retrofit2.HttpException

/** Reads the request and answer of a failed HTTP call for the remote log. */
object HttpErrorParser {
    @JvmStatic
    fun parse(error: HttpException, errorMessage: String?): ApiErrorEvent {
        val response = error.response()
        val request = response?.raw()?.request
        return ApiErrorEvent(
            error.code(),
            request?.url?.toString().orEmpty(),
            request?.method.orEmpty(),
            response?.errorBody()?.string().orEmpty(),
            errorMessage.orEmpty(),
        )
    }
}
