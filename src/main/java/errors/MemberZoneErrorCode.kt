package errors

import tasks.ErrorCodes

/** Error codes of the member zone: where a failing call went ([ApiErrorInfo]) plus a numeric code. */
object MemberZoneErrorCode {
    enum class ApiErrorInfo { ApiServer, CDN, BFF }

    /** What kind of page a failed call served. */
    enum class ErrorCategory { SalePage }

    /** The code a member is shown for a failed call: category, where it went, the call's number and the failure's (e.g. "SalePage-BFF-001-05"). */
    fun create(info: ApiErrorInfo, apiCode: String, code: String, category: ErrorCategory): String =
        "${category.name}-${info.name}-$apiCode-$code"

    /** A failed member-zone call; its message is the code the member is shown (e.g. "ApiServer-003"). */
    class ApiException(val info: ApiErrorInfo, val code: String) : Exception("${info.name}-$code")

    /** The code shown for a failed call: where it went, the call's and the failure's numbers, the screen it came from. */
    fun getErrorCode(info: ApiErrorInfo, api: String, code: String, context: ErrorCodes.MemberZoneErrorCode): String =
        "${info.name}-$api-$code-${context.name}"
}
