package callback

import app.error.ApiError

/** Told a call failed: the API group it went to, its error code and the failure. */
interface ErrorCallback {
    fun onError(apiErrorInfo: ApiError.ApiErrorInfo?, errorCode: String?, throwable: Throwable?)
}
