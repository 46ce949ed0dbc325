package app.cart

import errors.MemberZoneErrorCode

/** Told a cart call failed: where, its code and the failure. */
interface ErrorCallback {
    fun handleError(errorCode: MemberZoneErrorCode.ApiErrorInfo?, message: String?, error: Throwable?)
}
