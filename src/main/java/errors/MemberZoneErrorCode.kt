package errors

/** Error codes of the member zone: where a failing call went ([ApiErrorInfo]) plus a numeric code. */
object MemberZoneErrorCode {
    enum class ApiErrorInfo { ApiServer, CDN }

    /** A failed member-zone call; its message is the code the member is shown (e.g. "ApiServer-003"). */
    class ApiException(val info: ApiErrorInfo, val code: String) : Exception("${info.name}-$code")
}
