package errors

import tasks.ErrorCodes

/** Error codes of the member zone: where a failing call went ([ApiErrorInfo]) plus a numeric code. */
object MemberZoneErrorCode {
    enum class ApiErrorInfo { ApiServer, CDN }

    /** A failed member-zone call; its message is the code the member is shown (e.g. "ApiServer-003"). */
    class ApiException(val info: ApiErrorInfo, val code: String) : Exception("${info.name}-$code")

    /** The code shown for a failed call: where it went, the call's and the failure's numbers, the screen it came from. */
    fun getErrorCode(info: ApiErrorInfo, api: String, code: String, context: ErrorCodes.MemberZoneErrorCode): String =
        "${info.name}-$api-$code-${context.name}"
}
